/*
 * Tests the saved-sketch list screen: the empty text, opening a sketch, selecting by long press
 * and checkbox, deleting the selected or all sketches, keeping ticks across scrolling, and editing
 * one sketch. Sketch files come from SketchTestFiles.save into the app's sketch folder before
 * start() builds the activity, because the list reads the folder only after onResume. Deletion
 * runs on WorkManager workers, so setUp installs WorkManager and the tests wait with awaitDeleted
 * before checking files. After a deletion, idling for 700 ms lets the list reload before rows are
 * counted.
 */
package com.jalsanix.artist_greeting_card.ui.sketch;

import static android.os.Looper.getMainLooper;
import static com.jalsanix.artist_greeting_card.ui.sketch.SketchTestFiles.awaitDeleted;
import static com.jalsanix.artist_greeting_card.ui.sketch.SketchTestFiles.save;
import static com.jalsanix.artist_greeting_card.ui.sketch.SketchTestFiles.startWorkManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads2.ImageFileUtil;
import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SketchListActivityTest {

    @Before
    public void setUp() {
        // The delete actions enqueue work, and this installs a WorkManager bound to this test's
        // application before any activity asks for one.
        startWorkManager();
    }

    private static SketchListActivity start() {
        SketchListActivity list = Robolectric.buildActivity(SketchListActivity.class).setup().get();
        // The sketches are loaded 700 ms after onResume.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        return list;
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's positive action and anything it posts to the main looper run
        // before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listShowsTheSavedSketchesOrItsEmptyText() throws Exception {
        // With no saved sketches, the empty text shows.
        assertEquals(View.VISIBLE, start().emptyText.getVisibility());

        // The sketch is saved after the first activity was built, so a second activity is started
        // to see it.
        File sketch = save("a.png");
        SketchListActivity list = start();
        assertEquals(View.GONE, list.emptyText.getVisibility());
        assertEquals(Collections.singletonList(sketch.getPath()), list.sketchAdapter.sketchPaths);
        assertEquals(1, list.recyclerView.getChildCount());
    }

    @Test
    public void tappingASketchOpensItInTheViewer() throws Exception {
        File sketch = save("a.png");
        SketchListActivity list = start();
        list.recyclerView.getChildAt(0).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SketchViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sketch.getPath(), PreferenceStore.getString(list, "currentSketchImageUri", ""));
    }

    @Test
    public void deletingTheSketchesSelectedByLongPressAndCheckboxRemovesTheirFilesAndRows() throws Exception {
        save("a.png");
        save("b.png");
        save("c.png");
        SketchListActivity list = start();
        // The paths are copied because deletion changes the adapter's list. The test reads them
        // from the adapter rather than assuming a, b, c order.
        List<String> paths = new ArrayList<>(list.sketchAdapter.sketchPaths);
        // A long press selects row 0 and the checkbox adds row 1, so the two selection routes feed
        // one selection.
        list.recyclerView.getChildAt(0).performLongClick();
        list.recyclerView.getChildAt(1).findViewById(R.id.chk_box_select_sketch).performClick();

        shadowOf(list).clickMenuItem(R.id.header_menu_delete);
        confirm();
        // The workers delete on their own threads, so the test polls for up to about five seconds
        // before the checks below.
        awaitDeleted(new File(paths.get(0)), new File(paths.get(1)));

        assertFalse(new File(paths.get(0)).exists());
        assertFalse(new File(paths.get(1)).exists());
        assertTrue(new File(paths.get(2)).exists());
        assertEquals(paths.subList(2, 3), list.sketchAdapter.sketchPaths);
        // The row count is checked only after the reload delay, when the view has been laid out
        // again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1, list.recyclerView.getChildCount());
    }

    @Test
    public void aTickedSketchStaysTickedWhenScrolledAwayAndBack() throws Exception {
        // Fourteen sketches are saved so that scrolling to the last one and back makes rows get
        // rebound.
        for (int i = 0; i < 14; i++) {
            save("s" + i + ".png");
        }
        SketchListActivity list = start();
        list.recyclerView.getChildAt(0).findViewById(R.id.chk_box_select_sketch).performClick();
        list.recyclerView.scrollToPosition(13);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        list.recyclerView.scrollToPosition(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View row = list.recyclerView.getChildAt(i);
            boolean ticked = ((CheckBox) row.findViewById(R.id.chk_box_select_sketch)).isChecked();
            // Among the rows on screen, only the one at adapter position 0 may be ticked, so a
            // recycled row must not carry a stale tick.
            assertEquals(list.recyclerView.getChildAdapterPosition(row) == 0, ticked);
        }
        // The selection is kept in the adapter by path, and it must still hold only one sketch.
        assertEquals(1, list.sketchAdapter.selectedPaths.size());
    }

    @Test
    public void deleteAllEmptiesTheSketchFolder() throws Exception {
        File a = save("a.png");
        File b = save("b.png");
        SketchListActivity list = start();

        shadowOf(list).clickMenuItem(R.id.header_menu_delete_all);
        confirm();
        awaitDeleted(a, b);

        // All files in the sketch folder are checked, not only the two saved here.
        assertEquals(0, ImageFileUtil.getSketchFolder(list).listFiles().length);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(0, list.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
    }

    @Test
    public void editWithOneSketchSelectedOpensTheCardEditorOnIt() throws Exception {
        File sketch = save("a.png");
        SketchListActivity list = start();
        // A long press selects the sole sketch, which the edit action needs.
        list.recyclerView.getChildAt(0).performLongClick();

        shadowOf(list).clickMenuItem(R.id.header_menu_edit);
        confirm();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GreetingCardActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the edit flag and the sketch's file path as extras.
        assertTrue(next.getBooleanExtra("isEditingOrNewPage", false));
        assertEquals(sketch.getPath(), next.getStringExtra("currentSketchImageUriExists"));
    }
}
