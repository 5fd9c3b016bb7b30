// Small working replacement for Firebase Storage (com.google.firebase.storage): there is no Storage
// bucket here. The bucket is a local folder, set by the system property `ralvetra.storage.dir`
// (default: stubs/storage under the working directory, i.e. the project root). A reference is a path
// in that folder; getFile copies the file there to the destination (and fails when it is missing).
// Glide loads a StorageReference from that file (the loader is added to Glide's registry here, as a
// Firebase UI Glide module would). Only the members the project calls.
package com.google.firebase.storage

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.InputStream

class FirebaseStorage private constructor(internal val rootDir: File) {

    /** The bucket's root. */
    val reference: StorageReference
        get() = StorageReference(this, "")

    fun getReference(location: String): StorageReference = reference.child(location)

    companion object {
        const val FOLDER_PROPERTY = "ralvetra.storage.dir"
        private var glideWithLoader: Glide? = null

        @JvmStatic
        fun getInstance(): FirebaseStorage {
            registerGlideLoader(FirebaseApp.getInstance().applicationContext)
            return FirebaseStorage(File(System.getProperty(FOLDER_PROPERTY) ?: "stubs/storage").absoluteFile)
        }

        @Synchronized
        private fun registerGlideLoader(context: Context) {
            val glide = Glide.get(context)
            if (glide === glideWithLoader) return
            glide.registry.append(
                StorageReference::class.java, InputStream::class.java,
                object : ModelLoaderFactory<StorageReference, InputStream> {
                    override fun build(multiFactory: MultiModelLoaderFactory) =
                        StorageReferenceLoader(multiFactory.build(File::class.java, InputStream::class.java))
                    override fun teardown() {}
                }
            )
            glideWithLoader = glide
        }
    }
}

/** A path in the bucket folder; slashes at either end and doubled slashes are dropped, as in Storage paths. */
class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {

    internal val file: File
        get() = File(storage.rootDir, path)

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Copies this object to [destinationFile]; the task fails when the bucket folder has no such file. */
    fun getFile(destinationFile: File): FileDownloadTask = FileDownloadTask.copy(this, file, destinationFile)
}

private class StorageReferenceLoader(private val files: ModelLoader<File, InputStream>) :
    ModelLoader<StorageReference, InputStream> {
    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options) =
        files.buildLoadData(model.file, width, height, options)

    override fun handles(model: StorageReference) = true
}
