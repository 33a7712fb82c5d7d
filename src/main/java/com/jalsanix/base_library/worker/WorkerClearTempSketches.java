/*
 * WorkManager job that empties the tmp folder through ImageFileUtil.clearTmpFolder with the
 * application context, on a background thread. Success is reported only when that call returns;
 * any exception becomes Result.failure, which WorkManager does not retry.
 */
package com.jalsanix.base_library.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads2.ImageFileUtil;

public class WorkerClearTempSketches extends Worker
{
	public WorkerClearTempSketches(Context context, WorkerParameters workerParams)
	{
		super(context, workerParams);
	}

	@Override
	public Result doWork()
	{
        try
        {
            ImageFileUtil.clearTmpFolder(getApplicationContext());
            return Result.success();
        }
        catch (Exception exception)
        {
            // reported as failure below
        }

        return Result.failure();
	}
}
