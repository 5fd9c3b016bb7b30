package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lanbenix.ralvetra.data.model.StickerUnlocked;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import v4.a2_2;
import v4.e2_2;
import v4.v_2;
import v4.w_2;

public final class StickerUnlockedDao_Impl implements StickerUnlockedDao {
  public final a2_2 __db;

  public final w_2<StickerUnlocked> __insertionAdapterOfStickerUnlocked;

  public final v_2<StickerUnlocked> __deletionAdapterOfStickerUnlocked;

  public StickerUnlockedDao_Impl(a2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerUnlocked = new w_2<StickerUnlocked>(__db) {
      @Override
      public String e() {
        // nullif stores an id of 0 as NULL, while any other id is kept. With OR ABORT, a key clash
        // fails the insert rather than overwriting the existing row.
        return "INSERT OR ABORT INTO `sticker_unlocked` (`image`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void i(f5.i_2 statement, StickerUnlocked entity) {
        if (entity.getImage() == null) {
          statement.V1(1);
        } else {
          statement.g1(1, entity.getImage());
        }
        statement.v1(2, entity.getId());
      }
    };
    this.__deletionAdapterOfStickerUnlocked = new v_2<StickerUnlocked>(__db) {
      @Override
      public String e() {
        // Rows are matched by id only, so the image field of the argument is ignored.
        return "DELETE FROM `sticker_unlocked` WHERE `id` = ?";
      }

      @Override
      public void i(f5.i_2 statement, StickerUnlocked entity) {
        statement.v1(1, entity.getId());
      }
    };
  }

  @Override
  public long insertStickerUnlocked(final StickerUnlocked sticker) {
    // This runs on the calling thread. __db.d() comes before __db.e() here, which the suspending
    // writes in this package do not do.
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfStickerUnlocked.m(sticker);
      __db.O();
      return _result;
    } finally {
      __db.k();
    }
  }

  @Override
  public int deleteStickerUnlocked(final StickerUnlocked sticker) {
    __db.d();
    __db.e();
    try {
      final int _total = __deletionAdapterOfStickerUnlocked.j(sticker);
      __db.O();
      return _total;
    } finally {
      __db.k();
    }
  }

  @Override
  public Object getStickerUnlockedByImage(final String image,
      final re.d_2<? super StickerUnlocked> $completion) {
    final String _sql = "SELECT * FROM sticker_unlocked WHERE image = ?";
    final e2_2 _statement = e2_2.f(_sql, 1);
    // A null image makes the filter image = NULL, which matches no row, so the lookup delivers
    // null.
    if (image == null) {
      _statement.V1(1);
    } else {
      _statement.g1(1, image);
    }
    final CancellationSignal _cancellationSignal = b5.b_2.a();
    return v4.j_2.b(__db, false, _cancellationSignal, new Callable<StickerUnlocked>() {
      @Override
      public StickerUnlocked call() throws Exception {
        final Cursor _cursor = b5.b_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = b5.a_2.e(_cursor, "image");
          final int _cursorIndexOfId = b5.a_2.e(_cursor, "id");
          final StickerUnlocked _result;
          // Only the first matching row is read. Further rows with the same image are ignored, and
          // no match gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new StickerUnlocked(_tmpImage,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public fg.i_2<StickerUnlocked> observeStickerUnlockedByImage(final String image) {
    final String _sql = "SELECT * FROM sticker_unlocked WHERE image = ?";
    // The image is bound once, here, so every run of the returned value filters on that same
    // image.
    final e2_2 _statement = e2_2.f(_sql, 1);
    if (image == null) {
      _statement.V1(1);
    } else {
      _statement.g1(1, image);
    }
    return v4.j_2.a(__db, false, new String[] {"sticker_unlocked"}, new Callable<StickerUnlocked>() {
      @Override
      public StickerUnlocked call() throws Exception {
        final Cursor _cursor = b5.b_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = b5.a_2.e(_cursor, "image");
          final int _cursorIndexOfId = b5.a_2.e(_cursor, "id");
          final StickerUnlocked _result;
          if (_cursor.moveToFirst()) {
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new StickerUnlocked(_tmpImage,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release happens only in finalize, so the bound statement stays usable for each run of
      // call().
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public fg.i_2<List<StickerUnlocked>> getAll() {
    final String _sql = "SELECT * FROM sticker_unlocked";
    final e2_2 _statement = e2_2.f(_sql, 0);
    return v4.j_2.a(__db, false, new String[] {"sticker_unlocked"}, new Callable<List<StickerUnlocked>>() {
      @Override
      public List<StickerUnlocked> call() throws Exception {
        final Cursor _cursor = b5.b_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = b5.a_2.e(_cursor, "image");
          final int _cursorIndexOfId = b5.a_2.e(_cursor, "id");
          final List<StickerUnlocked> _result = new ArrayList<StickerUnlocked>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerUnlocked _item;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new StickerUnlocked(_tmpImage,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
