// Stand-in for Firebase Storage's task types (StorageTask, FileDownloadTask, OnProgressListener), part
// of the Storage replacement in FirebaseStorage.kt: a real play-services Task (from a
// TaskCompletionSource) does the work; these add the Storage members the project calls.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executor

fun interface OnProgressListener<ProgressT> {
    fun onProgress(snapshot: ProgressT)
}

abstract class StorageTask<ResultT : Any> internal constructor() : Task<ResultT>() {
    internal val source = TaskCompletionSource<ResultT>()
    private val task: Task<ResultT> get() = source.task

    /** Progress is reported once, when the transfer has finished. */
    fun addOnProgressListener(listener: OnProgressListener<in ResultT>): StorageTask<ResultT> {
        // A failed transfer reports no progress at all.
        task.addOnSuccessListener { listener.onProgress(it) }
        return this
    }

    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
    override fun isCanceled() = task.isCanceled
    override fun getResult(): ResultT = task.result
    override fun <X : Throwable> getResult(exceptionType: Class<X>): ResultT = task.getResult(exceptionType)
    override fun getException(): Exception? = task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in ResultT>) = apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in ResultT>) =
        apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in ResultT>) =
        apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) =
        apply { task.addOnFailureListener(executor, listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) =
        apply { task.addOnFailureListener(activity, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<ResultT>) =
        apply { task.addOnCompleteListener { listener.onComplete(this) } }
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<ResultT>) =
        apply { task.addOnCompleteListener(executor) { listener.onComplete(this) } }
    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<ResultT>) =
        apply { task.addOnCompleteListener(activity) { listener.onComplete(this) } }
    override fun <C> continueWith(continuation: Continuation<ResultT, C>): Task<C> = task.continueWith(continuation)
    override fun <C> continueWith(executor: Executor, continuation: Continuation<ResultT, C>): Task<C> =
        task.continueWith(executor, continuation)
    override fun <C> continueWithTask(continuation: Continuation<ResultT, Task<C>>): Task<C> =
        task.continueWithTask(continuation)
    override fun <C> continueWithTask(executor: Executor, continuation: Continuation<ResultT, Task<C>>): Task<C> =
        task.continueWithTask(executor, continuation)
    override fun <C> onSuccessTask(continuation: SuccessContinuation<ResultT, C>): Task<C> = task.onSuccessTask(continuation)
    override fun <C> onSuccessTask(executor: Executor, continuation: SuccessContinuation<ResultT, C>): Task<C> =
        task.onSuccessTask(executor, continuation)
}

class FileDownloadTask private constructor() : StorageTask<FileDownloadTask.TaskSnapshot>() {

    inner class TaskSnapshot internal constructor(val bytesTransferred: Long, val totalByteCount: Long) {
        val task: FileDownloadTask get() = this@FileDownloadTask
    }

    internal companion object {
        /**
         * The copy runs on the calling thread while getFile is still running, so the task is
         * already complete when it is returned; Firebase Storage downloads in the background
         * instead.
         */
        fun copy(reference: StorageReference, from: File, to: File) = FileDownloadTask().apply {
            try {
                // A missing object fails the task with FileNotFoundException here, whereas
                // Firebase Storage fails it with a StorageException whose code is
                // object-not-found.
                if (!from.isFile) throw FileNotFoundException("Object does not exist at location: ${reference.path}")
                to.absoluteFile.parentFile?.mkdirs()
                val size = from.copyTo(to, overwrite = true).length()
                source.setResult(TaskSnapshot(size, size))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
    }
}
