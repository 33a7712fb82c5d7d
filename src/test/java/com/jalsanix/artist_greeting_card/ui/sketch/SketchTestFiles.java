package com.jalsanix.artist_greeting_card.ui.sketch;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads2.ImageFileUtil;

/** Saved sketches for the sketch screens' tests, and a wait for the delete workers. */
final class SketchTestFiles {

    /**
     * What the manifest's WorkManagerInitializer does on a device (Robolectric starts no
     * providers), for this test's application: WorkManager's statics outlive each test's application.
     */
    static void startWorkManager() {
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    static File save(String name) throws IOException {
        File sketch = new File(ImageFileUtil.getSketchFolder(RuntimeEnvironment.getApplication()), name);
        try (FileOutputStream out = new FileOutputStream(sketch)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return sketch;
    }

    /** WorkManager runs the worker on its own threads and reports to the main looper. */
    static void awaitDeleted(File... files) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            boolean left = false;
            for (File f : files) left |= f.exists();
            if (!left) return;
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
