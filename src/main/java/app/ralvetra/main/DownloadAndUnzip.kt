/*
 * Downloads one zip archive from the theme storage reference into app-private storage, optionally
 * unpacks it, and reports the outcome through caller-supplied callbacks. run must be called from a
 * coroutine, and it signals through exactly one of onSuccess or onFailure, unless cancelled.
 * onStart always fires first, before any folder or network work.
 */
package app.ralvetra.main

import app.ralvetra.BitmapLoader
import app.ralvetra.ThemeStorageRefs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import java.io.File

/**
 * Tải một zip từ Storage về filesDir/[folderName]/[zipFileName],
 * sau đó, nếu [checkExisting] = true, giải nén vào filesDir/[unzipFolderName]/.
 */
internal class DownloadAndUnzip(
    private val onStart: () -> Unit,
    private val viewModel: MainViewModel,
    private val folderName: String,
    private val unzipFolderName: String,
    private val zipFileName: String,
    private val checkExisting: Boolean,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) {

    /**
     * Both target folders are created up front, so the download and the unzip each have an
     * existing directory to write into.
     */
    suspend fun run() {
        onStart()
        BitmapLoader.createFolder(viewModel.inputParams.application.filesDir, folderName)
        BitmapLoader.createFolder(viewModel.inputParams.application.filesDir, unzipFolderName)

        // The same relative path is used as both the storage key and the local path. For example,
        // folderName "themes" and zipFileName "a.zip" fetch "themes/a.zip" into
        // filesDir/themes/a.zip.
        val storageFile = "$folderName/$zipFileName"
        val localFile = File(viewModel.inputParams.application.filesDir.toString(), storageFile)

        val task = ThemeStorageRefs.child(storageFile).getFile(localFile)
        val result = try {
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other download error reports failure and returns early, so the success branch
            // below is never reached.
            onFailure()
            return
        }

        if (result.task.isSuccessful) {
            if (checkExisting) {
                // The trailing slash is kept so entries unpacked by BitmapLoader.unzip land inside
                // the folder.
                val unzipFullPath = viewModel.inputParams.application.filesDir.path + "/" + unzipFolderName + "/"
                val success = BitmapLoader.unzip(localFile, unzipFullPath)
                if (!success) {
                    onFailure()
                } else {
                    onSuccess()
                }
            } else {
                onSuccess()
            }
        } else {
            onFailure()
        }
    }
}
