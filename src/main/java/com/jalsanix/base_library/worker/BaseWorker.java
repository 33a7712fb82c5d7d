/*
 * WorkManager job whose doWork, run on a background thread, reports success straight away; its
 * try/catch has the same shape as the other workers, where an exception becomes a failure that is
 * not retried.
 */
package com.jalsanix.base_library.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class BaseWorker extends Worker
{
    public BaseWorker(Context context, WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @Override
    public Result doWork()
    {
        try
        {
            return Result.success();
        }
        catch (Exception exception)
        {
            // reported as failure below
        }

        return Result.failure();
    }
}
