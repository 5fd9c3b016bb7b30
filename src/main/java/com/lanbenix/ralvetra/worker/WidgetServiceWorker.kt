/*
 * Starts WidgetService as a foreground service from a background job. When AppUtils.isAtLeastS()
 * holds, a refused start is caught and the job asks WorkManager to retry later; otherwise the
 * start is attempted directly and reported as success.
 */
package com.lanbenix.ralvetra.worker

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.service.WidgetService

class WidgetServiceWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {
    /**
     * A service started this way must call startForeground soon after it starts.
     */
    fun startWidgetService(context: Context) {
        val myService = Intent(context, WidgetService::class.java)
        ContextCompat.startForegroundService(context, myService)
    }

    override fun doWork(): Result {
        // The catch is limited to this branch because ForegroundServiceStartNotAllowedException
        // exists only from API 31.
        if (AppUtils.isAtLeastS()) {
            try {
                startWidgetService(context)
                return Result.success()
            } catch (e: ForegroundServiceStartNotAllowedException) {
                // App not in a valid state to start foreground service
                // (e.g., started from bg)
                return Result.retry()
            }
        } else {
            startWidgetService(context)
            return Result.success()
        }
    }
}
