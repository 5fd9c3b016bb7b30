/*
 * Persists sticker rows behind the StickerDao calls. Each row has name, image and background
 * strings, four int values (horizontal, vertical, size and rotate) and a long id. The constructor
 * prepares an insert adapter that turns an id of 0 into NULL and a delete adapter matched on id.
 * insertSticker returns the new rowid and deleteSticker the count of removed rows. getAllStickers
 * reads the table once, and observeAllStickers returns a Flow that reruns the same read whenever
 * the sticker table changes. Both reads build each StickerDb from columns found by name.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lanbenix.ralvetra.data.model.StickerDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Writes follow the same order as the icon DAO: __db.beginTransaction(), then the statement, then __db.setTransactionSuccessful(), with
 * __db.endTransaction() in finally.
 */
public final class StickerDao_Impl implements StickerDao {
  public final RoomDatabase __db;

  /**
   * This adapter is used only by insertSticker, which needs the new row's id back.
   */
  public final EntityInsertionAdapter<StickerDb> __insertionAdapterOfStickerDb;

  /**
   * This adapter is used only by deleteSticker. It matches on id alone.
   */
  public final EntityDeletionOrUpdateAdapter<StickerDb> __deletionAdapterOfStickerDb;

  public StickerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerDb = new EntityInsertionAdapter<StickerDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a key conflict raises a constraint exception, so setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back. nullif(?, 0) stores NULL in place of a
        // bound id of 0. Example: id 0 is inserted as NULL, and id 7 is inserted as 7.
        return "INSERT OR ABORT INTO `sticker` (`name`,`image`,`background`,`horizontal`,`vertical`,`size`,`rotate`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerDb entity) {
        // Placeholders 1 to 8 follow the column list in createQuery. The three strings may bind
        // NULL, and the five numbers are always bound as longs, so an int such as a rotate of -90
        // is stored unchanged.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        if (entity.getBackground() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBackground());
        }
        statement.bindLong(4, entity.getHorizontal());
        statement.bindLong(5, entity.getVertical());
        statement.bindLong(6, entity.getSize());
        statement.bindLong(7, entity.getRotate());
        // The id is bound last, as the placeholder wrapped in nullif.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__deletionAdapterOfStickerDb = new EntityDeletionOrUpdateAdapter<StickerDb>(__db) {
      @Override
      public String createQuery() {
        // Rows are removed by id only, and every other field of the entity is ignored.
        return "DELETE FROM `sticker` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerDb entity) {
        // A StickerDb that carries only the right id is enough to delete the stored row.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertSticker(final StickerDb stickerDb,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite rowid of the new row. The value is kept in _result
          // and returned after the commit in finally.
          final Long _result = __insertionAdapterOfStickerDb.insertAndReturnId(stickerDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSticker(final StickerDb stickerDb,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the delete touched: 0 when no row has this id.
          final int _total = __deletionAdapterOfStickerDb.handle(stickerDb);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllStickers(final Continuation<? super List<StickerDb>> $completion) {
    final String _sql = "SELECT * FROM sticker";
    // No placeholders, so zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read, so no transaction wraps the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StickerDb>>() {
      @Override
      public List<StickerDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All eight column indexes are resolved by name before the loop. A missing column throws
          // instead of returning -1.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontal");
          final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the row count, so an empty table gives an empty list, not null.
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
            // The four ints and the id are read without an isNull check, unlike the three strings.
            // They land in primitive fields, which cannot hold null.
            _tmpHorizontal = _cursor.getInt(_cursorIndexOfHorizontal);
            final int _tmpVertical;
            _tmpVertical = _cursor.getInt(_cursorIndexOfVertical);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Constructor arguments follow the insert's column order: name, image, background,
            // horizontal, vertical, size, rotate, id.
            _item = new StickerDb(_tmpName,_tmpImage,_tmpBackground,_tmpHorizontal,_tmpVertical,_tmpSize,_tmpRotate,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The read runs once, so the pooled query is released right after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<StickerDb>> observeAllStickers() {
    final String _sql = "SELECT * FROM sticker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow emits the full list first and again after every write Room reports on the sticker
    // table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sticker"}, new Callable<List<StickerDb>>() {
      @Override
      public List<StickerDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontal");
          final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
          // Only the cursor is closed on each run, and the statement stays bound for later reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing in finalize, not in call, keeps the query usable for every rerun of the flow.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column maps directly to a String, int or long.
    return Collections.emptyList();
  }
}
