/*
 * A WorkManager job that logs one app-open analytics event on each run and always reports success,
 * reading no input data and never asking for a retry.
 */
package com.lanbenix.ralvetra.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger

class DailyQuoteWorker(val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    override fun doWork(): Result {
        AnalyticsLogger.logEvent(AnalyticsEvent.AppOpenEvent())
        return Result.success()
    }
}
