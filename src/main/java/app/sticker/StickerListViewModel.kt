/*
 * Loads the sticker list from a JSON file in app storage, downloading it through WorkManager when
 * the file is missing, and exposes the result as LiveData of BaseState. On creation it starts
 * observing work tagged DOWNLOAD_TAG, then either parses the existing file or enqueues a download.
 * Work states map to Loading, Queuing or Error, and a successful download triggers the same parse
 * that posts Success or Error. Updates use postValue because they run on IO threads.
 */
package app.sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import base.BaseInput
import base.BaseViewModel
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.DownloadAndUnzipWorker
import com.lanbenix.ralvetra.model.Sticker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class StickerListViewModel(private val input: BaseInput.StickerInput) : BaseViewModel(input) {

    companion object {
        const val DOWNLOAD_TAG = "DOWNLOAD_FILE_DATA"
    }

    /**
     * The download request's input data names this same folder and file, and loadStickersFromFile
     * reads only this path.
     */
    private val stickerFile = File(input.application.filesDir, "sticker/sticker_v2.json")
    private val _state: MutableLiveData<BaseState<List<Sticker>>> = MutableLiveData(BaseState.Loading())
    private val workManager by lazy { WorkManager.getInstance(input.application) }
    val state: LiveData<BaseState<List<Sticker>>> = _state

    init {
        observeDownloadWork()
        loadStickers()
    }

    private fun loadStickers() {
        if (stickerFile.exists()) {
            loadStickersFromFile()
        } else {
            enqueueDownload()
        }
    }

    fun enqueueDownload() {
        val downloadConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        // The tag set below must equal DOWNLOAD_TAG, since observeDownloadWork finds this request
        // only by that tag; the request waits until a network connection is available.
        val data = Data.Builder().putString("folder", "sticker").putString("file", "sticker_v2.json").build()
        val requestBuilder: OneTimeWorkRequest.Builder = OneTimeWorkRequestBuilder<DownloadAndUnzipWorker>()
            .setInputData(data)
            .addTag("DOWNLOAD_FILE_DATA")
            .setConstraints(downloadConstraints)
        val downloadRequest = requestBuilder.build()
        workManager.enqueue(downloadRequest)
    }

    fun observeDownloadWork() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission picks one WorkInfo: the first unfinished one, else the first
            // SUCCEEDED, else the first in the list. For example, [SUCCEEDED, RUNNING] gives
            // RUNNING and posts Loading, [FAILED, SUCCEEDED] gives SUCCEEDED and reads the file,
            // and [FAILED, CANCELLED] gives FAILED and posts an error.
            workManager.getWorkInfosByTagLiveData(DOWNLOAD_TAG).asFlow()
                .collectLatest { listWorkInfo ->
                    listWorkInfo?.let { list ->
                        list.firstOrNull { !it.state.isFinished }
                            ?: list.firstOrNull { it.state == WorkInfo.State.SUCCEEDED }
                            ?: list.firstOrNull()
                    }?.let { workInfo ->
                        when (workInfo.state) {
                            // Any SUCCEEDED entry with this tag, including one from an earlier
                            // enqueue, triggers a read, so at start the file may be parsed both
                            // here and by loadStickers.
                            WorkInfo.State.SUCCEEDED -> {
                                loadStickersFromFile()
                            }

                            WorkInfo.State.RUNNING -> {
                                _state.postValue(BaseState.Loading())
                            }

                            WorkInfo.State.ENQUEUED -> {
                                _state.postValue(BaseState.Queuing())
                            }

                            // CANCELLED and BLOCKED reach the empty else branch and leave the
                            // state as it is.
                            WorkInfo.State.FAILED -> {
                                _state.postValue(BaseState.Error("Download Failed"))
                            }

                            else -> {}
                        }
                    }
                }
        }
    }

    fun loadStickersFromFile() {
        viewModelScope.launch(Dispatchers.IO) {
            // If the file is missing, the method returns without changing state.
            if (stickerFile.exists()) {
                withContext(Dispatchers.IO){
                    val bufferedReader = BufferedReader(InputStreamReader(stickerFile.inputStream()))
                    try {
                        val stringBuilder = StringBuilder()
                        // This starts as an empty string only so that the loop body runs. Each
                        // line is appended without its line break, and null from readLine ends the
                        // loop.
                        var readLine: String? = ""
                        while (readLine != null) {
                            stringBuilder.append(readLine)
                            readLine = bufferedReader.readLine()
                        }
                        val json = stringBuilder.toString()
                        val gson = Gson()
                        val type = object : TypeToken<List<Sticker>>() {}.type

                        var listStickers: List<Sticker>? = null
                        try {
                            // Malformed JSON is only logged, and an empty file makes fromJson
                            // return null. In both cases listStickers stays null and _state is set
                            // to an error.
                            listStickers = gson.fromJson<List<Sticker>>(json, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                        if (listStickers != null) {
                            _state.postValue(BaseState.Success(listStickers))
                        }
                        else {
                            _state.postValue(BaseState.Error("Load Failed"))
                        }
                    } catch (e: Exception) {
                        // Any other failure, such as an IOException while reading, is only printed
                        // and leaves the state as it was, for example still Loading.
                        e.printStackTrace()
                    } finally {
                        bufferedReader.close()
                    }
                }
            }
        }
    }
}
