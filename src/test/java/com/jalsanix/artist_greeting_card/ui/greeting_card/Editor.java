/*
 * Resets the statics the card editor reads on start, installs a WorkManager instance and storage
 * permissions, then builds GreetingCardActivity through Robolectric and runs its startup work on
 * the main looper. Tests call start first. They then drive the activity through click,
 * clickInDialog and the dialog lookups, each of which performs a click and then drains the main
 * looper. close must run after each test, because the WorkManager delegate and the shared database
 * instance outlive the activity.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.ads2.AdManager;
import app.gesture.ScrollGestureListener;
import app.model.ImageState;
import app.ui.user.UserHelper;

import com.jalsanix.base_library.db.ProjectDatabase;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the card editor as the launcher does, on fresh app-wide state, and clicks its views. */
final class Editor {

    /**
     * Kept so tests can drive the lifecycle themselves, for example pause().resume() to make the
     * activity reread a setting.
     */
    final ActivityController<GreetingCardActivity> controller;
    final GreetingCardActivity activity;

    private Editor(ActivityController<GreetingCardActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /**
     * Passes a null intent straight on to Robolectric's buildActivity.
     */
    static Editor start() {
        return start(null);
    }

    /** Starts the editor with this intent, as the sketch screens do to edit a sketch. */
    static Editor start(Intent intent) {
        // Building a new activity does not reset these statics, so each one is cleared here;
        // otherwise views, bitmaps, scroll offsets or the user from an earlier test would still be
        // in place when this activity starts.
        Canvas_MainView_Syntaxia_GreetingCard.imageViewList = null;
        Canvas_MainView_Syntaxia_GreetingCard.textViewList = null;
        GreetingCardActivity.pictureViews = null;
        ImageState.backgroundPictureBitmap = null;
        ImageState.topPictureBitmap = null;
        ImageState.topPictureLeft = ImageState.topPictureTop = ImageState.pendingBackgroundColor = 0;
        ScrollGestureListener.scrollOffsetX = ScrollGestureListener.scrollOffsetY = 0;
        ScrollGestureListener.offsetX = ScrollGestureListener.offsetY = 0;
        UserHelper.isAdsFreeUser = false;
        UserHelper.userDetailsPending = false;
        UserHelper.currentUser = null;
        AdManager.interstitialAd = null;
        // what the manifest's WorkManagerInitializer does on a device (Robolectric starts no providers)
        Configuration configuration = new Configuration.Builder().build();
        // setDelegate makes WorkManager's getInstance return this instance, so startup code that
        // schedules work finds one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // Granted before the build so the activity sees both permissions from its first lifecycle
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs create, start and resume and makes the activity visible, so views are
        // measured and laid out before any test touches them.
        Editor editor = new Editor(Robolectric.buildActivity(GreetingCardActivity.class, intent).setup());
        // Advances the paused main looper by 2 seconds, so delayed posts due within that window
        // run before the editor is handed back.
        editor.idle(2);
        return editor;
    }

    /**
     * Static, so a test can call it between two starts as well as from tearDown; the null check
     * lets it run when no database was opened.
     */
    static void close() {
        WorkManagerImpl.setDelegate(null);
        if (ProjectDatabase.instance != null) {
            ProjectDatabase.instance.close();
            ProjectDatabase.instance = null;
        }
    }

    /**
     * idleFor moves the looper clock forward and runs every task due by then; idle(0) runs only
     * what is already due.
     */
    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks the activity's view with this id and lets posted work run. */
    void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** Clicks a view of the dialog shown last. */
    void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(0);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A pixel counts as drawn when its alpha is non-zero; getPixel throws if x or y lies outside
     * the sketch bitmap.
     */
    boolean marked(int x, int y) {
        return Color.alpha(activity.greetingCardCanvas.sketchBitmap.getPixel(x, y)) != 0;
    }

    /**
     * Polls at most 250 times with 20 ms sleeps, about 5 seconds, running due main-looper tasks
     * each round; on timeout it returns silently, so the caller must assert the condition itself.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static View view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }
}
