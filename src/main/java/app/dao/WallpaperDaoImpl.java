/*
 * Reads and writes wallpapers rows, each a long id, a nullable path and an is_applied flag stored
 * as 1 or 0, in the Room database given to the constructor. Inserts and updates use adapters
 * compiled once in the constructor and run inside a transaction on Room's coroutine executor.
 * Reads bind the path into a pooled RoomSQLiteQuery and turn each cursor row into a new
 * WallpaperDB. getByPath reads once, while observeByPath and observeApplied return Flows that
 * query again after each write to wallpapers.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbenix.ralvetra.data.model.WallpaperDB;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WallpaperDaoImpl implements WallpaperDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WallpaperDB> __insertAdapterOfWallpaperDB;

  public final EntityDeletionOrUpdateAdapter<WallpaperDB> __updateAdapterOfWallpaperDB;

  public WallpaperDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWallpaperDB = new EntityInsertionAdapter<WallpaperDB>(__db) {
      @Override
      public String createQuery() {
        // Here id comes first. nullif makes an id of 0 go in as NULL, and OR ABORT turns a
        // constraint conflict into an exception.
        return "INSERT OR ABORT INTO `wallpapers` (`id`,`path`,`is_applied`) VALUES (nullif(?, 0),?,?)";
      }
      @Override
      public void bind(final SupportSQLiteStatement statement, final WallpaperDB entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        // The flag is stored as an integer, with true as 1 and false as 0.
        final int _tmp = entity.isApplied() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfWallpaperDB = new EntityDeletionOrUpdateAdapter<WallpaperDB>(__db) {
      @Override
      public String createQuery() {
        // Writes every column, id included, to the row whose id equals the entity's id. The same
        // id is bound as the new value and in the WHERE clause, so the key does not change.
        return "UPDATE OR ABORT `wallpapers` SET `id` = ?,`path` = ?,`is_applied` = ? WHERE `id` = ?";
      }
      @Override
      public void bind(final SupportSQLiteStatement statement, final WallpaperDB entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        final int _tmp = entity.isApplied() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // This is the same id as in placeholder 1, so a WallpaperDB whose id is not in the table
        // updates nothing.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  /**
   * Single read of the first row whose path matches, or null. A cancelled caller stops the query
   * through the signal.
   */
  @Override
  public Object getByPath(final String path, final Continuation<? super WallpaperDB> $completion) {
    final String _sql = "SELECT * FROM wallpapers WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and path = NULL never matches in SQL, so getByPath(null) completes
    // with null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WallpaperDB>() {
      @Override
      public WallpaperDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
          final WallpaperDB _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final boolean _tmpIsApplied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
            // Any nonzero stored value reads back as true, not only 1.
            _tmpIsApplied = _tmp != 0;
            _result = new WallpaperDB(_tmpId,_tmpPath,_tmpIsApplied);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this statement serves this one read only.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Completes with Unit and drops the count of updated rows, so a missing id completes normally
   * with nothing changed.
   */
  @Override
  public Object update(final WallpaperDB wallpaper, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWallpaperDB.handle(wallpaper);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Flow form of getByPath: after each write to wallpapers it runs the query again and emits the
   * first match or null.
   */
  @Override
  public Flow<WallpaperDB> observeByPath(final String path) {
    final String _sql = "SELECT * FROM wallpapers WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wallpapers"}, new Callable<WallpaperDB>() {
      @Override
      public WallpaperDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
          final WallpaperDB _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final boolean _tmpIsApplied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
            _tmpIsApplied = _tmp != 0;
            _result = new WallpaperDB(_tmpId,_tmpPath,_tmpIsApplied);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each re-run of the Flow's query reuses this statement, so it is released only when the
      // callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAndReturnId(final WallpaperDB wallpaper,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Completes with the long returned for the new row. endTransaction() in finally still runs when OR
          // ABORT throws.
          final long _result = __insertAdapterOfWallpaperDB.insertAndReturnId(wallpaper);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<WallpaperDB>> observeApplied() {
    // A bare is_applied condition is true for any nonzero value, so rows holding 0 or NULL are
    // left out, which matches how the flag is read back below.
    final String _sql = "SELECT * FROM wallpapers WHERE is_applied";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wallpapers"}, new Callable<List<WallpaperDB>>() {
      @Override
      public List<WallpaperDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
          // Collects every applied row in cursor order, or returns an empty list when none is
          // applied.
          final List<WallpaperDB> _result = new ArrayList<WallpaperDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperDB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final boolean _tmpIsApplied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
            _tmpIsApplied = _tmp != 0;
            _item = new WallpaperDB(_tmpId,_tmpPath,_tmpIsApplied);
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
   * Empty because no column of wallpapers needs a type converter here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
