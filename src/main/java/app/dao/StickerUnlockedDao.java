/*
 * Mixes call styles: insert and delete return their rowid and row count directly, the by-image
 * lookup suspends, and the remaining reads return Flows.
 */
package app.dao;

import com.lanbenix.ralvetra.data.model.StickerUnlocked;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StickerUnlockedDao {

    long insertStickerUnlocked(StickerUnlocked sticker);

    int deleteStickerUnlocked(StickerUnlocked sticker);

    Object getStickerUnlockedByImage(String image, Continuation<? super StickerUnlocked> continuation);

    Flow<StickerUnlocked> observeStickerUnlockedByImage(String image);

    Flow<List<StickerUnlocked>> getAll();
}
