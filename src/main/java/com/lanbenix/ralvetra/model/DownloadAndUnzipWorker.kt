/*
 * Downloads one file from the remote theme storage into the app's files folder as a WorkManager
 * job, and unpacks it there when the input says it is a zip. createWork reads the folder, file and
 * zip flag from the input data and then subscribes to downloadFileSingle. That Single turns the
 * download task's success, progress and failure callbacks into one result. True maps to
 * Result.success, while false, an error or missing input all end as Result.failure, so the work
 * never ends with an exception.
 */
package com.lanbenix.ralvetra.model

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import app.ralvetra.BitmapLoader
import app.ralvetra.ThemeStorageRefs
import java.io.File

class DownloadAndUnzipWorker(private val context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    private fun downloadFileSingle(
        context: Context,
        folderPath: String,
        fileName: String,
        isZipFile: Boolean
    ): Single<Boolean> {
        // Single.create turns the listener-based download task into one emission, a Boolean on
        // success or an error on failure.
        return Single.create<Boolean> { emitter ->
            BitmapLoader.createFolder(context.filesDir, folderPath)
            // The local path mirrors the remote path under filesDir, so the folder made just above
            // must exist before the file is written.
            val localFile = File(context.filesDir, "$folderPath/$fileName")
            val downloadTask = ThemeStorageRefs.child(
                "$folderPath/$fileName"
            ).getFile(localFile)
            downloadTask.addOnSuccessListener {
                if (isZipFile) {
                    // Unzip on a separate thread, outside the download callback
                    Thread {
                        val isSuccess =
                            BitmapLoader.unzip(localFile, "${context.filesDir.path}/$folderPath/")
                        // Once unpacked the zip goes, so the folder holds only what it unpacked.
                        localFile.delete()
                        // The result is whatever unzip returned, and the zip is deleted before it
                        // is reported either way.
                        emitter.onSuccess(isSuccess)
                    }.start()
                } else
                    emitter.onSuccess(true)
            }.addOnProgressListener {
                // Progress is a whole percentage, so 512 of 2048 bytes gives 25, published under
                // "key_progress" for observers of the work.
                val progress =
                    (100.0 * it.bytesTransferred.toFloat() / it.totalByteCount.toFloat()).toInt()
                setCompletableProgress(
                    Data.Builder()
                        .putInt("key_progress", progress)
                        .build()
                )
            }.addOnFailureListener { error ->
                emitter.onError(error)
            }
        }
    }

    override fun createWork(): Single<Result> {
        val folderPath = inputData.getString("folder")
        val fileName = inputData.getString("file")
        val isZipFile = inputData.getBoolean("zip_file", false)
        // Both keys are required; without either one the work still completes, but as a failure.
        return if (folderPath != null && fileName != null) {
            downloadFileSingle(context, folderPath, fileName, isZipFile)
                .map {
                    if (it) Result.success()
                    else Result.failure()
                }
                .onErrorReturn { Result.failure() }
        } else {
            Single.create<Result> {
                it.onError(Throwable("Input data not found"))
            }.onErrorReturn { Result.failure() }
        }
    }

}
