/*
 * Sticker storage contract: a one-off suspend fetch, a Flow of the list, and suspend insert and
 * delete of one sticker.
 */
package app.contract

import com.lanbenix.ralvetra.data.model.StickerDb
import kotlinx.coroutines.flow.Flow

interface StickerRepositoryContract {
    suspend fun fetchStickers(): List<StickerDb>
    fun observeStickers(): Flow<List<StickerDb>>
    suspend fun insertSticker(sticker: StickerDb): Long
    suspend fun deleteSticker(sticker: StickerDb): Int
}
