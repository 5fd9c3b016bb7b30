/*
 * Forwards sticker reads and writes to the sticker DAO of the app database, offering a one-shot
 * list, a Flow of all stickers, and insert and delete that pass back the DAO's Long and Int
 * results.
 */
package app.repository

import android.content.Context
import app.contract.StickerRepositoryContract
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.StickerDb
import kotlinx.coroutines.flow.Flow

class StickerRepository(context: Context) : StickerRepositoryContract {

    private val database = AppDatabase.getDatabase(context)
    private val stickerDao = database.stickerDao()

    override suspend fun fetchStickers(): List<StickerDb> {
        return stickerDao.getAllStickers()
    }

    override fun observeStickers(): Flow<List<StickerDb>> {
        return stickerDao.observeAllStickers()
    }

    override suspend fun insertSticker(sticker: StickerDb): Long {
        return stickerDao.insertSticker(sticker)
    }

    override suspend fun deleteSticker(sticker: StickerDb): Int {
        return stickerDao.deleteSticker(sticker)
    }
}
