/*
 * Reads a JSON file of icon collections and publishes the parsed list, with a Downloaded status,
 * on the view model.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.DownloadStatus
import com.lanbenix.ralvetra.model.IconCollection
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * Đọc [file] JSON thành danh sách `IconCollection` và đẩy vào LiveData.
 */
internal class ReadIconCollectionFile(
    private val file: File,
    private val viewModel: MainViewModel
) {

    /**
     * The list type is resolved once per instance, so Gson can build List<IconCollection> despite
     * type erasure.
     */
    private val type = IconCollectionListType().type

    suspend operator fun invoke() {
        // The reader is opened outside the try, so a missing or unreadable file throws to the
        // caller instead of being logged.
        val reader = BufferedReader(InputStreamReader(FileInputStream(file)))
        try {
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // readLine drops line terminators, so all lines are joined into one string.
            while ({ line = reader.readLine(); line }() != null) {
                stringBuilder.append(line)
            }
            val json = stringBuilder.toString()
            val gson = Gson()
            val iconCollections = try {
                // Malformed JSON yields null, and nothing is posted.
                gson.fromJson<List<IconCollection>>(json, type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            // Gson also returns null for empty input, so an empty file posts nothing.
            if (iconCollections != null) {
                viewModel.getDownloadStatusLiveDataOf().postValue(DownloadStatus.Downloaded)
                viewModel.getIconCollectionsLiveData().postValue(iconCollections)
            } else {
                Exception()
            }
        } catch (e: Exception) {
            // Other exceptions are printed and not rethrown, so the caller cannot tell that the
            // read failed.
            e.printStackTrace()
        } finally {
            reader.close()
        }
    }
}
