/*
 * Records unlocked stickers in sticker_unlocked, each an image string and a long id, behind
 * StickerUnlockedDao. Insert and delete are blocking calls that run their own transaction on the
 * caller's thread and return the new rowid or the count of removed rows. Image lookups come as a
 * one-shot suspending read and as a Flow. Both keep only the first matching row and give null when
 * no row matches. getAll emits the whole table again each time it changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lanbenix.ralvetra.data.model.StickerUnlocked;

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

public final class StickerUnlockedDao_Impl implements StickerUnlockedDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StickerUnlocked> __insertionAdapterOfStickerUnlocked;

  /**
   * Matches rows on id alone.
   */
  public final EntityDeletionOrUpdateAdapter<StickerUnlocked> __deletionAdapterOfStickerUnlocked;

  public StickerUnlockedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerUnlocked = new EntityInsertionAdapter<StickerUnlocked>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored. Any other id, for example
        // 12, is inserted as given, and a clash on it aborts the insert.
        return "INSERT OR ABORT INTO `sticker_unlocked` (`image`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerUnlocked entity) {
        if (entity.getImage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getImage());
        }
        statement.bindLong(2, entity.getId());
      }
    };
    this.__deletionAdapterOfStickerUnlocked = new EntityDeletionOrUpdateAdapter<StickerUnlocked>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sticker_unlocked` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerUnlocked entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public long insertStickerUnlocked(final StickerUnlocked sticker) {
    // This runs on the calling thread. __db.assertNotSuspendingTransaction() comes before __db.beginTransaction() here, which the suspending
    // writes in this package do not do.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid of the new row is returned once the transaction has been marked successful.
      final long _result = __insertionAdapterOfStickerUnlocked.insertAndReturnId(sticker);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteStickerUnlocked(final StickerUnlocked sticker) {
    // As in the insert, the assertion runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the number of rows removed: 0 when no row has the entity's id.
      final int _total = __deletionAdapterOfStickerUnlocked.handle(sticker);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getStickerUnlockedByImage(final String image,
      final Continuation<? super StickerUnlocked> $completion) {
    final String _sql = "SELECT * FROM sticker_unlocked WHERE image = ?";
    // One bound argument, the image to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null image binds NULL, and "image = NULL" matches no row, so the result is null.
    if (image == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, image);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StickerUnlocked>() {
      @Override
      public StickerUnlocked call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final StickerUnlocked _result;
          // Only the first row is read. If several rows share the image the rest are ignored, and
          // if none match the cursor is empty.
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
            // The method returns null rather than throwing when nothing matches.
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
  public Flow<StickerUnlocked> observeStickerUnlockedByImage(final String image) {
    final String _sql = "SELECT * FROM sticker_unlocked WHERE image = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (image == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, image);
    }
    // The flow reruns on each change to sticker_unlocked, so it can emit null and later a row once
    // a matching sticker is inserted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sticker_unlocked"}, new Callable<StickerUnlocked>() {
      @Override
      public StickerUnlocked call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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

      @Override
      public void finalize() {
        // The bound query is kept for every rerun of the flow and returned to the pool only on
        // finalize.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<StickerUnlocked>> getAll() {
    final String _sql = "SELECT * FROM sticker_unlocked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The full table is re-emitted after each write Room reports on sticker_unlocked.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sticker_unlocked"}, new Callable<List<StickerUnlocked>>() {
      @Override
      public List<StickerUnlocked> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
        // As above, the statement outlives single runs and is released only here.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because image and id are read and bound directly as a String and a long.
    return Collections.emptyList();
  }
}
