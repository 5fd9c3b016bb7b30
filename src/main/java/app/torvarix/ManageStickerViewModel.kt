package app.torvarix

import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import base.BaseInput
import base.BaseViewModel
import app.repository.StickerRepository
import app.ralvetra.StickerOverlayUtils
import com.lanbenix.ralvetra.data.model.StickerDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageStickerViewModel(private val viewModelInput: BaseInput.StickerInput) :
    BaseViewModel(viewModelInput) {
    private val stickerRepo = StickerRepository(viewModelInput.application)

    private val windowManager = ContextCompat.getSystemService(
        viewModelInput.application, WindowManager::class.java
    )

    fun getStickers(): Flow<List<StickerDb>> {
        return stickerRepo.observeStickers()
    }

    fun removeSticker(stickerDb: StickerDb, onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The record is deleted before any overlay is touched, so it goes even when no
            // window manager or view is found.
            stickerRepo.deleteSticker(stickerDb)
            // Without a window manager, onSuccess is never called.
            if (windowManager == null) return@launch
            // Overlay views must be removed on the main thread
            withContext(Dispatchers.Main) {
                val view = StickerOverlayUtils.findSticker(windowManager, stickerDb.id)

                if (view != null) {
                    windowManager.removeView(view)
                }
                // Runs on the main thread whether or not a matching overlay view existed.
                onSuccess()
            }
        }
    }

}
