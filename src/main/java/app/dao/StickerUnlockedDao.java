package app.dao;

import com.lanbenix.ralvetra.data.model.StickerUnlocked;

import java.util.List;

/**
 * Insert and delete run synchronously with no continuation, unlike the two image lookups.
 */
public interface StickerUnlockedDao {

    long insertStickerUnlocked(StickerUnlocked sticker);

    int deleteStickerUnlocked(StickerUnlocked sticker);

    Object getStickerUnlockedByImage(String image, re.d_2<? super StickerUnlocked> continuation);

    fg.i_2<StickerUnlocked> observeStickerUnlockedByImage(String image);

    fg.i_2<List<StickerUnlocked>> getAll();
}
