package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lanbenix.ralvetra.data.model.StickerDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import v4.a2_2;
import v4.e2_2;
import v4.v_2;
import v4.w_2;

/**
 * Writes follow the same order as the icon DAO: __db.e(), then the statement, then __db.O(), with
 * __db.k() in finally.
 */
public final class StickerDao_Impl implements StickerDao {
  public final a2_2 __db;

  public final w_2<StickerDb> __insertionAdapterOfStickerDb;

  public final v_2<StickerDb> __deletionAdapterOfStickerDb;

  public StickerDao_Impl(a2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerDb = new w_2<StickerDb>(__db) {
      @Override
      public String e() {
        // nullif(?, 0) stores an id of 0 as NULL, so 0 stands for no id yet. Any other id, such as
        // 7, is inserted as given. With OR ABORT, a key clash fails the insert rather than
        // overwriting the existing row.
        return "INSERT OR ABORT INTO `sticker` (`name`,`image`,`background`,`horizontal`,`vertical`,`size`,`rotate`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void i(f5.i_2 statement, StickerDb entity) {
        if (entity.getName() == null) {
          statement.V1(1);
        } else {
          statement.g1(1, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.V1(2);
        } else {
          statement.g1(2, entity.getImage());
        }
        if (entity.getBackground() == null) {
          statement.V1(3);
        } else {
          statement.g1(3, entity.getBackground());
        }
        // The numeric fields are bound with no null check, so each is always written as a number.
        statement.v1(4, entity.getHorizontal());
        statement.v1(5, entity.getVertical());
        statement.v1(6, entity.getSize());
        statement.v1(7, entity.getRotate());
        statement.v1(8, entity.getId());
      }
    };
    this.__deletionAdapterOfStickerDb = new v_2<StickerDb>(__db) {
      @Override
      public String e() {
        // This matches on id only. Name, image and the rest of the entity are ignored, so any
        // object carrying the right id deletes the row.
        return "DELETE FROM `sticker` WHERE `id` = ?";
      }

      @Override
      public void i(f5.i_2 statement, StickerDb entity) {
        statement.v1(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertSticker(final StickerDb stickerDb,
      final re.d_2<? super Long> $completion) {
    return v4.j_2.c(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.e();
        try {
          // The Long from the insert adapter goes back to the caller unchanged.
          final Long _result = __insertionAdapterOfStickerDb.m(stickerDb);
          __db.O();
          return _result;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSticker(final StickerDb stickerDb,
      final re.d_2<? super Integer> $completion) {
    return v4.j_2.c(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.e();
        try {
          final int _total = __deletionAdapterOfStickerDb.j(stickerDb);
          __db.O();
          return _total;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllStickers(final re.d_2<? super List<StickerDb>> $completion) {
    final String _sql = "SELECT * FROM sticker";
    final e2_2 _statement = e2_2.f(_sql, 0);
    // This is a one-shot read. The cursor and the statement are both closed or released in finally
    // before the call returns.
    final CancellationSignal _cancellationSignal = b5.b_2.a();
    return v4.j_2.b(__db, false, _cancellationSignal, new Callable<List<StickerDb>>() {
      @Override
      public List<StickerDb> call() throws Exception {
        final Cursor _cursor = b5.b_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = b5.a_2.e(_cursor, "name");
          final int _cursorIndexOfImage = b5.a_2.e(_cursor, "image");
          final int _cursorIndexOfBackground = b5.a_2.e(_cursor, "background");
          final int _cursorIndexOfHorizontal = b5.a_2.e(_cursor, "horizontal");
          final int _cursorIndexOfVertical = b5.a_2.e(_cursor, "vertical");
          final int _cursorIndexOfSize = b5.a_2.e(_cursor, "size");
          final int _cursorIndexOfRotate = b5.a_2.e(_cursor, "rotate");
          final int _cursorIndexOfId = b5.a_2.e(_cursor, "id");
          // An empty table gives an empty list, not null.
          final List<StickerDb> _result = new ArrayList<StickerDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerDb _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            // Numeric columns are read with getInt and getLong and no isNull check, unlike the
            // three string columns above.
            final int _tmpHorizontal;
            _tmpHorizontal = _cursor.getInt(_cursorIndexOfHorizontal);
            final int _tmpVertical;
            _tmpVertical = _cursor.getInt(_cursorIndexOfVertical);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new StickerDb(_tmpName,_tmpImage,_tmpBackground,_tmpHorizontal,_tmpVertical,_tmpSize,_tmpRotate,_tmpId);
            _result.add(_item);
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
  public fg.i_2<List<StickerDb>> observeAllStickers() {
    final String _sql = "SELECT * FROM sticker";
    // The statement is kept past each read and only released in finalize, so every run of this
    // Callable can use it again.
    final e2_2 _statement = e2_2.f(_sql, 0);
    return v4.j_2.a(__db, false, new String[] {"sticker"}, new Callable<List<StickerDb>>() {
      @Override
      public List<StickerDb> call() throws Exception {
        final Cursor _cursor = b5.b_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = b5.a_2.e(_cursor, "name");
          final int _cursorIndexOfImage = b5.a_2.e(_cursor, "image");
          final int _cursorIndexOfBackground = b5.a_2.e(_cursor, "background");
          final int _cursorIndexOfHorizontal = b5.a_2.e(_cursor, "horizontal");
          final int _cursorIndexOfVertical = b5.a_2.e(_cursor, "vertical");
          final int _cursorIndexOfSize = b5.a_2.e(_cursor, "size");
          final int _cursorIndexOfRotate = b5.a_2.e(_cursor, "rotate");
          final int _cursorIndexOfId = b5.a_2.e(_cursor, "id");
          final List<StickerDb> _result = new ArrayList<StickerDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerDb _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final int _tmpHorizontal;
            _tmpHorizontal = _cursor.getInt(_cursorIndexOfHorizontal);
            final int _tmpVertical;
            _tmpVertical = _cursor.getInt(_cursorIndexOfVertical);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new StickerDb(_tmpName,_tmpImage,_tmpBackground,_tmpHorizontal,_tmpVertical,_tmpSize,_tmpRotate,_tmpId);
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
   * The list is empty because all columns map to String, int or long with no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
