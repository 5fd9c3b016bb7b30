/*
 * Downloads a widget's zip archive from Firebase Storage into app-private storage, unpacks it, and
 * records the widget in the local database. The job reads its parameters from its input Data under
 * the companion keys, checks connectivity and the required fields, then calls downloadAndUnzip.
 * Only after a successful unpack does it clean earlier data for the widget id, charge coins for a
 * bought widget and insert the WidgetDb row. Each failing step returns failure, never retry.
 */
package com.lanbenix.ralvetra.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.extensions.themeRepository
import app.repository.WidgetRepository
import app.ralvetra.AppUtils
import app.ralvetra.ThemeStorageRefs
import app.ralvetra.BitmapLoader
import widget.WidgetCleaner
import com.lanbenix.ralvetra.data.model.WidgetDb
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class DownloadWidgetItemWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // make sure internet connected
        if (!AppUtils.isInternetConnected(context)) {
            // Failure rather than retry, so WorkManager does not rerun this request on its own
            // once the device is back online.
            return Result.failure()
        }

        // get widget info
        val widgetId = inputData.getString(KEY_WIDGET_ID)
        // Optional fields fall back to empty strings, while the id, folder and zip name stay
        // nullable so the check below can reject a missing value.
        val widgetCollection = inputData.getString(KEY_WIDGET_COLLECTION).orEmpty()
        val folder = inputData.getString(KEY_FOLDER_PARAM)
        val fileName = inputData.getString(KEY_ZIP_FILE_PARAM)
        val smallPreview = inputData.getString(KEY_SMALL_PREVIEW).orEmpty()
        val mediumPreview = inputData.getString(KEY_MEDIUM_PREVIEW).orEmpty()
        val bigPreview = inputData.getString(KEY_BIG_PREVIEW).orEmpty()
        val smallData = inputData.getString(KEY_SMALL_DATA).orEmpty()
        val mediumData = inputData.getString(KEY_MEDIUM_DATA).orEmpty()
        val bigData = inputData.getString(KEY_BIG_DATA).orEmpty()
        val isBought = inputData.getBoolean(KEY_IS_BOUGHT, false)

        val repository = WidgetRepository(context)

        // validate input params
        if (folder == null || fileName == null || widgetId == null) {
            // A blank but non-null widget id passes this check; it only causes the cleanup step
            // further down to be skipped.
            return Result.failure()
        }

        // download file to local
        val downloaded = downloadAndUnzip(context, folder, fileName)

        // return result
        if (!downloaded) {
            return Result.failure()
        }

        // clean old data
        if (widgetId.isNotBlank()) WidgetCleaner.clean(widgetId)

        // check coin and insert widget to local db
        if (isBought) {
            // A bought widget costs 50 coins: with 30 coins the job returns failure and no row is
            // inserted, while with 120 coins the balance drops to 70 before the insert.
            if (context.themeRepository.coins < 50) return Result.failure()
            context.themeRepository.coins -= 50
        }

        // The database insert runs on the IO dispatcher, keeping the write off the thread that
        // runs doWork.
        withContext(Dispatchers.IO) {
            repository.insertWidget(
                WidgetDb(
                    idWidget = widgetId,
                    collection = widgetCollection,
                    folder = folder,
                    zipName = fileName,
                    smallPreview = smallPreview,
                    mediumPreview = mediumPreview,
                    bigPreview = bigPreview,
                    widgetSmallData = smallData,
                    widgetMediumData = mediumData,
                    widgetBigData = bigData,
                    isBought = isBought
                )
            )
        }
        return Result.success()
    }

    companion object {
        const val KEY_WIDGET_COLLECTION = "widget_collection"
        const val KEY_WIDGET_ID = "WIDGET_ID"
        const val KEY_FOLDER_PARAM = "folder"
        const val KEY_ZIP_FILE_PARAM = "file"
        const val KEY_SMALL_PREVIEW = "small_preview"
        const val KEY_MEDIUM_PREVIEW = "medium_preview"
        const val KEY_BIG_PREVIEW = "big_preview"
        const val KEY_SMALL_DATA = "small_data"
        const val KEY_MEDIUM_DATA = "medium_data"
        const val KEY_BIG_DATA = "big_data"
        const val KEY_IS_BOUGHT = "is_bought"

        /**
         * Returns true only when the storage download reports success and BitmapLoader.unzip then
         * returns true; all of its work runs on Dispatchers.IO.
         */
        suspend fun downloadAndUnzip(context: Context, folder: String, file: String): Boolean {
            return withContext(Dispatchers.IO) {
                // init
                BitmapLoader.createFolder(context.filesDir, folder)

                // The archive is saved at filesDir/folder/file, so folder "w1" and file "a.zip"
                // give filesDir/w1/a.zip, which is then unpacked into filesDir/w1/.
                val zipFile = File(context.filesDir, "$folder/$file")

                // download file from firebase storage
                val fileTask = ThemeStorageRefs.child("$folder/$file").getFile(zipFile).await()

                // await() suspends until the download finishes, and the snapshot's task is checked
                // for success before anything is unzipped.
                if (fileTask.task.isSuccessful) {
                    BitmapLoader.unzip(zipFile, "${context.filesDir.path}/$folder/")
                } else {
                    false
                }
            }
        }
    }
}
