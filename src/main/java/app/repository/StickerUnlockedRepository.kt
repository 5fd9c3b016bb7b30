/*
 * Records which stickers are unlocked, keyed by their image string, through the app database DAO,
 * offering a Flow of all entries, per-image lookups and a guarded insert.
 */
package app.repository

import android.app.Application
import app.contract.StickerUnlockedRepositoryContract
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.StickerUnlocked
import kotlinx.coroutines.flow.Flow

class StickerUnlockedRepository(application: Application) : StickerUnlockedRepositoryContract {
    private val unlockedStickerDao = AppDatabase.getDatabase(application).stickerUnlockedDao()

    override fun getAll(): Flow<List<StickerUnlocked>> {
        return unlockedStickerDao.getAll()
    }

    override fun observeUnlockedSticker(image: String): Flow<StickerUnlocked?> {
        return unlockedStickerDao.observeStickerUnlockedByImage(image)
    }

    override suspend fun findUnlockedSticker(image: String): StickerUnlocked? {
        return unlockedStickerDao.getStickerUnlockedByImage(image)
    }

    /**
     * Inserts only when no entry with the same image exists, so a second unlock of one image is
     * ignored; the lookup and insert are two separate DAO calls.
     */
    override suspend fun insertUnlockedSticker(sticker: StickerUnlocked) {
        val existedSticker: StickerUnlocked? =
            unlockedStickerDao.getStickerUnlockedByImage(sticker.image)
        if (existedSticker == null) {
            unlockedStickerDao.insertStickerUnlocked(sticker)
        }
    }
}
