/*
 * Checks that the card background view paints the colour stored under "currentBackGroundColor".
 * Once a picture path is stored under "currentBackGroundPicture", it paints that asset picture
 * stretched over the view instead. Each check builds a fresh view through drawn, so it reads the
 * preferences as they stand at that moment.
 */
package com.jalsanix.base_library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ads2.ImageFileUtil;
import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Canvas_SupportView_Syntaxia_BgTest {

    @Test
    public void paintsTheChosenColourAndPicture() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceStore.putInt(activity, "currentBackGroundColor", Color.RED);
        // The default blank picture lets the colour show.
        assertEquals(Color.RED, drawn(activity).getPixel(30, 20));

        String path = "greeting_card_images/backgrounds/sky_blue.png";
        PreferenceStore.putString(activity, "currentBackGroundPicture", path);
        // The expected pixel comes from the same asset loaded directly, and the twofold stretch
        // maps view pixel (30,20) to picture pixel (15,10).
        Bitmap picture = ImageFileUtil.loadAssetBitmap(activity, path);
        // The 32x18 picture is stretched over the 64x36 view.
        assertEquals(picture.getPixel(15, 10), drawn(activity).getPixel(30, 20));
    }

    /**
     * Builds a new background view, makes it the 64x36 content of the activity, idles so layout
     * runs, and draws it into a bitmap of the same size.
     */
    private static Bitmap drawn(AppCompatActivity activity) {
        Canvas_SupportView_Syntaxia_Bg background = new Canvas_SupportView_Syntaxia_Bg(activity, null);
        background.setActivity(activity);
        activity.setContentView(background, new ViewGroup.LayoutParams(64, 36));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap screen = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(screen));
        return screen;
    }
}
