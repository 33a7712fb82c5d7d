/*
 * Checks that ImageViewSyntaxia, placed at 100x100 in a FrameLayout, is moved by a drag in the
 * paint mode and resized by a pinch in the zoom-in mode. The modes are set through the
 * "drawingMode" preference.
 */
package com.jalsanix.base_library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ImageViewSyntaxiaTest {

    @Test
    public void pictureIsMovedByTouchAndResizedByPinchInTheZoomModes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        activity.setContentView(card);
        ImageViewSyntaxia picture = new ImageViewSyntaxia(activity, null);
        card.addView(picture, new FrameLayout.LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();
        draw(picture);

        // Lifted at (150,120): the picture is moved so that its centre lies there.
        PreferenceStore.putString(activity, "drawingMode", "drawingModePaint");
        Touch.drag(picture, 10, 10, 150, 120);
        // Idling for a second lets a posted or animated move settle before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The lift point (150,120) minus half of the 100x100 size gives x = 100 and y = 70.
        assertEquals(100f, picture.getX(), 0.5f);
        assertEquals(70f, picture.getY(), 0.5f);

        // A threefold pinch stops at twice the size.
        PreferenceStore.putString(activity, "drawingMode", "screenZoomIn");
        Touch.pinch(picture, 50, 50, 400, 1200);
        draw(picture);
        // The span grows threefold, from 400 to 1200, yet the size stops at 200 px, twice the
        // starting 100.
        assertEquals(200, picture.getLayoutParams().width);
        assertEquals(200, picture.getLayoutParams().height);
    }

    private static void draw(ImageViewSyntaxia picture) {
        picture.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }
}
