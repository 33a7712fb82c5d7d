/*
 * Runs three sketch workers through a real WorkManager. Sketches are saved with ImageFileUtil. The
 * delete-selected worker removes only the file listed under "selectedSketchImageUris", the
 * delete-all worker empties the sketch folder, and the clear-temp worker removes a saved temp
 * image. setUp installs a WorkManagerImpl for this test's application and tearDown removes it, and
 * run enqueues each worker and polls until it reports success.
 */
package com.jalsanix.base_library.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.ads2.ImageFileUtil;
import app.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SketchWorkersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * What the manifest's WorkManagerInitializer does on a device (Robolectric starts no providers),
     * for this test's application: WorkManager's statics outlive each test's application.
     */
    @Before
    public void setUp() {
        Configuration configuration = new Configuration.Builder().build();
        // The default configuration's executor runs work on background threads, so run polls
        // instead of expecting the result at once.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @After
    public void tearDown() {
        // Clearing the delegate keeps a later test from getting this WorkManager, which is bound
        // to an application that no longer exists.
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void savedSketchesAreDeletedBySelectionThenAllAndTempFilesCleared() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File kept = new File(ImageFileUtil.saveCurrentSketch(app, bitmap, false, false));
        Thread.sleep(5); // sketch files are named by the millisecond
        File selected = new File(ImageFileUtil.saveCurrentSketch(app, bitmap, false, false));
        assertEquals(ImageFileUtil.getSketchFolder(app), selected.getParentFile());

        PreferenceStore.putStringSet(app, "selectedSketchImageUris", Collections.singleton(selected.getPath()));
        run(WorkerDeleteSelectedSketches.class);
        assertFalse(selected.exists());
        assertTrue(kept.exists());

        run(WorkerDeleteAllSketches.class);
        // The file kept by the selective delete is removed here too, so the folder ends with no
        // files.
        assertEquals(0, ImageFileUtil.getSketchFolder(app).listFiles().length);

        File tmp = new File(ImageFileUtil.saveTmpImage(app, bitmap));
        assertTrue(tmp.exists());
        run(WorkerClearTempSketches.class);
        assertFalse(tmp.exists());
    }

    /** Enqueues the worker as the app does and waits until WorkManager reports it finished. */
    private void run(Class<? extends ListenableWorker> worker) throws Exception {
        WorkRequest request = OneTimeWorkRequest.from(worker);
        WorkManager.getInstance(app).enqueue(request);
        // Polls up to 250 times, 20 ms apart, which is about five seconds, and idles the main
        // looper each round. A worker that finishes in any state other than SUCCEEDED fails the
        // test at once.
        for (int i = 0; i < 250; i++) {
            WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
            if (info != null && info.getState().isFinished()) {
                assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        fail(worker.getSimpleName() + " did not finish");
    }
}
