/*
 * Wraps the theme download from ThemeUtils as a WorkManager job: a true emission becomes success,
 * and false or any error becomes failure.
 */
package com.lanbenix.ralvetra.model

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import app.themes.ThemeUtils

class DownloadZipJsonThemeCollectionWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        return ThemeUtils.downloadThemesObservable(context)
            .map {
                if (it) Result.success()
                else Result.failure()
            }
            .onErrorReturn { Result.failure() }
    }

}
