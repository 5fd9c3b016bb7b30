/*
 * Contract for the record of unlocked stickers, keyed by image string: a Flow of all or of one, a
 * nullable suspend lookup, and an insert.
 */
package app.contract

import com.lanbenix.ralvetra.data.model.StickerUnlocked
import kotlinx.coroutines.flow.Flow

interface StickerUnlockedRepositoryContract {
    fun getAll(): Flow<List<StickerUnlocked>>
    fun observeUnlockedSticker(image: String): Flow<StickerUnlocked?>
    suspend fun findUnlockedSticker(image: String): StickerUnlocked?
    suspend fun insertUnlockedSticker(sticker: StickerUnlocked)
}
