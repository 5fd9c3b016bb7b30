/*
 * Runs ReadIconCollectionFile for the given file on the IO dispatcher.
 */
package app.ralvetra.main

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetIconCollectionData(
    private val file: File,
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        // The blocking file read and JSON parse are moved off the caller's thread.
        withContext(Dispatchers.IO) {
            ReadIconCollectionFile(file, viewModel).invoke()
        }
    }
}
