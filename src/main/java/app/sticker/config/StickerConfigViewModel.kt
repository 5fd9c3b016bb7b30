/*
 * Holds the placement of a sticker being configured (x, y, size and rotation) as private
 * MutableLiveData exposed read-only, and the setters use setValue, so they must be called on the
 * main thread. Unlock state joins a stored unlock record with the subscription flag, and coin
 * unlocks write that record in the background. downloadSticker returns early when the sticker's
 * file already exists; otherwise it enqueues a WorkManager job that needs a network connection.
 * saveSticker takes a snapshot of the current placement values, inserts a row on the IO dispatcher
 * and reports the result on the main thread.
 */
package app.sticker.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import base.BaseInput
import base.BaseViewModel
import app.extensions.themeRepository
import app.prefs.SubscriptionPrefs
import app.repository.StickerRepository
import app.repository.StickerUnlockedRepository
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.data.model.StickerDb
import com.lanbenix.ralvetra.data.model.StickerUnlocked
import com.lanbenix.ralvetra.model.DownloadAndUnzipWorker
import com.lanbenix.ralvetra.model.Sticker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StickerConfigViewModel(private val input: BaseInput.StickerInput) : BaseViewModel(input) {
    private val stickerRepository: StickerRepository = StickerRepository(input.application)
    private val unlockRepository: StickerUnlockedRepository =
        StickerUnlockedRepository(input.application)
    private val positionX: MutableLiveData<Int> = MutableLiveData(0)
    private val positionY: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts at 200, the same value getStickerSize falls back to.
     */
    private val stickerSize: MutableLiveData<Int> = MutableLiveData(200)
    private val rotation: MutableLiveData<Int> = MutableLiveData(0)
    private var sticker: Sticker? = null

    val positionXLive: LiveData<Int> get() = positionX
    val positionYLive: LiveData<Int> get() = positionY
    val stickerSizeLive: LiveData<Int> get() = stickerSize
    val rotationLive: LiveData<Int> get() = rotation

    /**
     * Maps each emission to true when an unlock row exists for image or the user is subscribed;
     * the subscription flag is only read when the repository emits.
     */
    fun observeStickerUnlocked(image: String): Flow<Boolean> {
        return unlockRepository.observeUnlockedSticker(image).map {
            it != null || SubscriptionPrefs.isSubscribed(application = input.application)
        }
    }

    fun unlockSticker(image: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            unlockRepository.insertUnlockedSticker(
                sticker = StickerUnlocked(image = image)
            )
        }
    }

    fun tryUnlockSticker(image: String) {
        val themeRepository = input.application.themeRepository
        // Example: 150 coins unlocks the sticker and leaves 30, while 119 does nothing. The insert
        // is launched asynchronously, so the coins are taken before the record is written.
        if (themeRepository.getCoins() >= 120) {
            unlockSticker(image = image)
            themeRepository.setCoins(themeRepository.getCoins() - 120)
        }
    }

    fun downloadSticker(sticker: Sticker) {
        viewModelScope.launch(context = Dispatchers.IO + ErrorHandler()) {
            // An existing file means the sticker is already available, so no work is enqueued.
            val file = AppUtils.resolveFile(input.application, sticker.stickerFilePath)
            if (file.exists()) {
                return@launch
            }
            val dest = File(input.application.filesDir, sticker.name)
            if (dest.parentFile?.exists() == false) {
                dest.parentFile?.mkdirs()
            }
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // These keys and values are the worker's only input: folder "sticker" and the
            // sticker's image as the file.
            val data = Data.Builder().also {
                it.putString("folder", "sticker")
                it.putString("file", sticker.image)
            }

            val unzip = OneTimeWorkRequest.Builder(DownloadAndUnzipWorker::class.java)
                .setInputData(data.build())
                .setConstraints(constraints)
                .build()
            // Plain enqueue, not unique work, so each call made before the file exists adds
            // another job.
            WorkManager.getInstance(input.application).enqueue(unzip)
        }
    }

    fun setSticker(sticker: Sticker) {
        this.sticker = sticker
    }

    fun setPositionY(count: Int) {
        positionY.value = count
    }

    fun setPositionX(point: Int) {
        positionX.value = point
    }

    fun getPositionX(): Int {
        return positionX.value ?: 0
    }

    fun getPositionY(): Int {
        return positionY.value ?: 0
    }

    fun saveSticker(
        sticker: Sticker,
        onSuccess: (StickerDb) -> Unit,
        onError: () -> Unit
    ) {
        // LiveData.value can be read from any thread, so the four getters run on IO and take the
        // values current when the coroutine starts.
        viewModelScope.launch(context = Dispatchers.IO) {
            val s = sticker.toStickerDb(
                horizontal = getPositionX(),
                vertical = getPositionY(),
                size = getStickerSize(),
                rotate = getRotation()
            )
            val id = stickerRepository.insertSticker(
                sticker = s
            )
            withContext(context = Dispatchers.Main) {
                // An id of 0 counts as a failed insert. Any other id is written into s before
                // onSuccess gets it.
                if (id != 0L) {
                    s.id = id
                    onSuccess(s)
                } else {
                    onError()
                }
            }
        }
    }


    fun getStickerSize(): Int {
        // Falls back to 200, the same as the initial value of stickerSize.
        return stickerSize.value ?: 200
    }

    fun setStickerSize(count: Int) {
        stickerSize.value = count
    }

    fun getRotation(): Int {
        return rotation.value ?: 0
    }

    fun setRotation(count: Int) {
        rotation.value = count
    }


    // handle error
    private class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Only prints the stack trace. It is attached only in downloadSticker, so exceptions from
         * that coroutine are logged instead of reaching the default handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
