/*
 * Runs like a test but serves as a launcher. It asks the package manager for the MAIN/LAUNCHER
 * activity of the app's own package and builds that activity through setup. It then lets the main
 * looper run for five seconds and draws the decor view into a bitmap, which it saves as a PNG. The
 * NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.jalsanix.artist_greeting_card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README "## Start"): launches the activity the manifest marks MAIN/LAUNCHER
 * and writes a picture of its window to target/start-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits the lookup to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // asSubclass fails at once if the resolved class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The launch intent is passed along, so the activity receives the same intent as on a real
        // launch.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Five seconds of looper time lets delayed posted work run before the window is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        View window = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view after setup has laid it out.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File("target", "start-app.png");
        // The relative target folder is created under the working directory if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the result.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getName() + ", picture of its window: " + png.getAbsolutePath());
    }
}
