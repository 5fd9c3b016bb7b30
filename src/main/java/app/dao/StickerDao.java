package app.dao;

import com.lanbenix.ralvetra.data.model.StickerDb;

import java.util.List;

/**
 * deleteSticker matches rows by id alone. The other fields of stickerDb play no part.
 */
public interface StickerDao {

    Object insertSticker(StickerDb stickerDb, re.d_2<? super Long> continuation);

    Object deleteSticker(StickerDb stickerDb, re.d_2<? super Integer> continuation);

    Object getAllStickers(re.d_2<? super List<StickerDb>> continuation);

    fg.i_2<List<StickerDb>> observeAllStickers();
}
