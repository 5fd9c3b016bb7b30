/*
 * Stores and reads theme_db rows, each a nullable theme_id string and a long id, in the Room
 * database passed to the constructor. Inserts and deletes use two adapters built once in the
 * constructor, and each runs inside a transaction on Room's coroutine executor. Reads bind their
 * argument into a pooled RoomSQLiteQuery and turn the theme_id and id columns into a new ThemeDb.
 * The two observers return Flows that run the query again after each write to theme_db, while
 * getThemeByName reads once. All queries and adapters share the __db field, so they work on one
 * database and its transaction state.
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

import com.lanbenix.ralvetra.data.model.ThemeDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ThemeDbDaoImpl implements ThemeDao {
  public final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused by every insertTheme call. Its INSERT OR ABORT makes a
   * constraint conflict throw rather than overwrite the existing row.
   */
  public final EntityInsertionAdapter<ThemeDb> __insertAdapterOfThemeDb;

  public final EntityDeletionOrUpdateAdapter<ThemeDb> __deleteAdapterOfThemeDb;

  public ThemeDbDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfThemeDb = new EntityInsertionAdapter<ThemeDb>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity built with id 0 is inserted without
        // a set key, while any other id is written as given.
        return "INSERT OR ABORT INTO `theme_db` (`theme_id`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ThemeDb entity) {
        // A null theme id is bound explicitly as SQL NULL rather than passed to bindString.
        if (entity.getThemeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getThemeId());
        }
        statement.bindLong(2, entity.getId());
      }
    };
    this.__deleteAdapterOfThemeDb = new EntityDeletionOrUpdateAdapter<ThemeDb>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so a ThemeDb whose id is not in the table deletes nothing, whatever
        // its theme_id.
        return "DELETE FROM `theme_db` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ThemeDb entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertTheme(final ThemeDb theme, final Continuation<? super Long> $completion) {
    // The true flag runs the insert in a transaction. setTransactionSuccessful() is reached only if the insert did not
    // throw, while endTransaction() in finally runs on every path.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertAdapterOfThemeDb.insertAndReturnId(theme);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the number of rows deleted by id, which is 0 when none matched.
   */
  @Override
  public Object deleteTheme(final ThemeDb theme, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deleteAdapterOfThemeDb.handle(theme);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The Flow runs the query when it is first collected and again after each write to theme_db
   * through Room, and emits the first matching row or null.
   */
  @Override
  public Flow<ThemeDb> observeThemeByName(final String themeId) {
    final String _sql = "SELECT * FROM theme_db WHERE theme_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null themeId binds NULL, and theme_id = NULL is never true in SQL, so the Flow then emits
    // only null.
    if (themeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, themeId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"theme_db"}, new Callable<ThemeDb>() {
      @Override
      public ThemeDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result has no such column, instead of returning
          // -1.
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ThemeDb _result;
          // Only the first row is read. The query has no ORDER BY, so when several rows share a
          // theme_id, which one comes back is not fixed.
          if (_cursor.moveToFirst()) {
            final String _tmpThemeId;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpThemeId = null;
            } else {
              _tmpThemeId = _cursor.getString(_cursorIndexOfThemeId);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new ThemeDb(_tmpThemeId,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of the Flow's query reuses the same statement, so it goes back to the pool
      // only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of the first row with this theme_id, or null when none matches. The cancellation
   * signal lets a cancelled coroutine stop the running query.
   */
  @Override
  public Object getThemeByName(final String themeId, final Continuation<? super ThemeDb> $completion) {
    final String _sql = "SELECT * FROM theme_db WHERE theme_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (themeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, themeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ThemeDb>() {
      @Override
      public ThemeDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ThemeDb _result;
          if (_cursor.moveToFirst()) {
            final String _tmpThemeId;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpThemeId = null;
            } else {
              _tmpThemeId = _cursor.getString(_cursorIndexOfThemeId);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new ThemeDb(_tmpThemeId,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single read, so it is released as soon as the cursor is
          // closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits every theme_db row, or an empty list when the table is empty, and a new list after each
   * write to the table.
   */
  @Override
  public Flow<List<ThemeDb>> getAll() {
    final String _sql = "SELECT * FROM theme_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"theme_db"}, new Callable<List<ThemeDb>>() {
      @Override
      public List<ThemeDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount() sizes the list to the row count up front, so it does not grow while it is
          // filled.
          final List<ThemeDb> _result = new ArrayList<ThemeDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeDb _item;
            final String _tmpThemeId;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpThemeId = null;
            } else {
              _tmpThemeId = _cursor.getString(_cursorIndexOfThemeId);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new ThemeDb(_tmpThemeId,_tmpId);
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
   * Returns an empty list because none of these queries uses a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
