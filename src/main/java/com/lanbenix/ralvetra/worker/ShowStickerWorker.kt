/*
 * Restores sticker overlays: it compares the stickers saved in the local repository with those
 * already attached through the WindowManager and adds each missing one. An overlay counts as shown
 * when its primaryKey equals a sticker's id, so a sticker that is already on screen is not added
 * again.
 */
package com.lanbenix.ralvetra.worker

import android.content.Context
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.repository.StickerRepository
import app.ralvetra.StickerOverlayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowStickerWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val wm = ContextCompat.getSystemService(applicationContext, WindowManager::class.java)

        // Without a WindowManager no overlay can be read or added, so the job fails at once.
        if (wm == null) {
            return Result.failure()
        }
        val repository = StickerRepository(applicationContext)

        withContext(Dispatchers.IO) {
            // get downloaded stickers
            val localStickers = repository.fetchStickers()

            val showingStickers = StickerOverlayUtils.getStickers(wm)

            // skip stickers that are already shown
            val shouldBeInserted = localStickers.filter { sticker ->
                showingStickers.none { it.primaryKey == sticker.id }
            }

            shouldBeInserted.forEach {
                // Each addSticker call switches to the main thread, where window views must be
                // added, while the repository read stays on IO.
                withContext(Dispatchers.Main) {
                    StickerOverlayUtils.addSticker(applicationContext, it)
                }
            }
        }

        return Result.success()
    }
}
