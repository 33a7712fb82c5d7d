/*
 * Tests the single-sketch viewer screen's menu actions: edit, share, delete and print. view()
 * stores the sketch's path under currentSketchImageUri before building the activity, and each test
 * then clicks a menu item and, where a dialog appears, answers it. RecordingPrintManager replaces
 * PrintManager.print, so the print test can inspect the adapter instead of starting a print job.
 * Deletion runs on WorkManager, which setUp installs and awaitDeleted waits on.
 */
package com.jalsanix.artist_greeting_card.ui.sketch;

import static android.os.Looper.getMainLooper;
import static com.jalsanix.artist_greeting_card.ui.sketch.SketchTestFiles.awaitDeleted;
import static com.jalsanix.artist_greeting_card.ui.sketch.SketchTestFiles.save;
import static com.jalsanix.artist_greeting_card.ui.sketch.SketchTestFiles.startWorkManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SketchViewActivityTest.RecordingPrintManager.class)
public class SketchViewActivityTest {

    @Before
    public void setUp() {
        // The delete action enqueues work, so WorkManager must be bound to this test's application
        // first.
        startWorkManager();
    }

    /** Keeps what is handed to the system's print manager. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * The field is static and is not reset between tests; it holds the adapter from the last
         * print call.
         */
        static PrintDocumentAdapter printed;

        @Implementation
        protected PrintJob print(String jobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            printed = adapter;
            // No real print job is made, so the caller receives null.
            return null;
        }
    }

    private static SketchViewActivity view(File sketch) {
        // The path must be stored before the build, because the activity is expected to read the
        // sketch's path as it is set up.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "currentSketchImageUri", sketch.getPath());
        return Robolectric.buildActivity(SketchViewActivity.class).setup().get();
    }

    private static void answer(int button) {
        // Idling after the click lets the dialog's action finish on the main looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void editOpensTheCardEditorOnTheViewedSketch() throws Exception {
        File sketch = save("a.png");
        SketchViewActivity viewer = view(sketch);
        shadowOf(viewer).clickMenuItem(R.id.header_menu_edit);

        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(GreetingCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isEditingOrNewPage", false));
        assertEquals(sketch.getPath(), next.getStringExtra("currentSketchImageUriExists"));
    }

    @Test
    public void shareSendsTheSketchAsAnImageThroughTheFileProvider() throws Exception {
        SketchViewActivity viewer = view(save("a.png"));
        shadowOf(viewer).clickMenuItem(R.id.header_menu_share);

        // The started intent is expected to be a chooser that wraps the real send intent in its
        // EXTRA_INTENT extra.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The uri comes from the app's file provider, which maps the sketch folder to a sketches
        // path, so a.png is reachable by other apps.
        assertEquals("content://com.jalsanix.artist_greeting_card.fileprovider/sketches/a.png", stream.toString());
        // The read grant lets the receiving app open the content uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteRemovesTheSketchAfterConfirmationAndReturnsToTheList() throws Exception {
        File sketch = save("a.png");
        SketchViewActivity viewer = view(sketch);

        shadowOf(viewer).clickMenuItem(R.id.header_menu_delete);
        // Cancelling must leave the file in place and start nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(sketch.exists());
        assertNull(shadowOf(viewer).getNextStartedActivity());

        shadowOf(viewer).clickMenuItem(R.id.header_menu_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Only the confirmed delete reaches the workers, and the test polls until the file is
        // gone.
        awaitDeleted(sketch);
        assertFalse(sketch.exists());
        assertEquals(SketchListActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printHandsTheSketchBitmapToThePrintHelper() throws Exception {
        SketchViewActivity viewer = view(save("a.png"));
        shadowOf(viewer).clickMenuItem(R.id.header_menu_print);
        answer(DialogInterface.BUTTON_POSITIVE);

        // The adapter's private mBitmap field is read by reflection. Its 30 × 20 size matches the
        // bitmap that SketchTestFiles.save writes, so it must be the viewed sketch itself.
        Bitmap printed = ReflectionHelpers.getField(RecordingPrintManager.printed, "mBitmap");
        assertEquals(30, printed.getWidth());
        assertEquals(20, printed.getHeight());
    }
}
