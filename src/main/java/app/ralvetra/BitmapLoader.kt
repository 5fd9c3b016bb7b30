package app.ralvetra

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/** Decodes image files and handles the folders and zips that themes, widgets and icons come in. */
object BitmapLoader {

    /** Decodes [file]; a [scale] below 1 shrinks the result by that factor. */
    fun loadBitmap(context: Context, file: File, scale: Float = 1f): Bitmap {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: throw IOException("Cannot decode $file")
        if (scale == 1f) return bitmap
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
        if (scaled != bitmap) bitmap.recycle()
        return scaled
    }

    fun createFolder(parent: File, name: String): File = File(parent, name).apply { mkdirs() }

    /** Extracts [zipFile] into the folder [destination]; false when the zip cannot be read. */
    fun unzip(zipFile: File, destination: String): Boolean {
        return try {
            ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(destination, entry.name)
                    val root = File(destination).canonicalPath
                    val target = out.canonicalPath
                    if (target != root && !target.startsWith(root + File.separator)) {
                        throw IOException("Zip entry outside destination: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /** The files directly inside [dir], by name; empty when it is not a folder. */
    fun listFiles(dir: File): List<File> = dir.listFiles()?.sortedBy { it.name } ?: emptyList()

    /** Where images the user made are kept. */
    fun storageDir(context: Context): File = createFolder(context.filesDir, "images")

    /** Where images that are only handed on are written. */
    fun cacheDir(context: Context): File = createFolder(context.cacheDir, "images")
}
