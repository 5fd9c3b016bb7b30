/*
 * Declares the suspending sticker calls: insert yields the new row id, delete yields the count of
 * removed rows, and all stickers can be read once or observed as a Flow.
 */
package app.dao;

import com.lanbenix.ralvetra.data.model.StickerDb;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StickerDao {

    Object insertSticker(StickerDb stickerDb, Continuation<? super Long> continuation);

    Object deleteSticker(StickerDb stickerDb, Continuation<? super Integer> continuation);

    Object getAllStickers(Continuation<? super List<StickerDb>> continuation);

    Flow<List<StickerDb>> observeAllStickers();
}
