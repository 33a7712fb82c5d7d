/*
 * WorkManager job that calls ImageFileUtil.deleteSelectedImages with the application context.
 * Nothing is read from the work's input data, so that utility alone decides which images are
 * deleted. Any exception is reported as Result.failure, which is not retried.
 */
package com.jalsanix.base_library.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads2.ImageFileUtil;

public class WorkerDeleteSelectedSketches extends Worker
{
	public WorkerDeleteSelectedSketches(Context context, WorkerParameters workerParams)
	{
		super(context, workerParams);
	}

	@Override
	public Result doWork()
	{
		Context applicationContext = getApplicationContext();

        try
        {
            ImageFileUtil.deleteSelectedImages(applicationContext);
            return Result.success();
        }
        catch (Exception exception)
        {
            // reported as failure below
        }

        return Result.failure();
	}
}
