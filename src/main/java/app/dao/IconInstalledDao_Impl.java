/*
 * Stores and reads rows of icon_installed, each an iconName and a packageName, for the suspending
 * InstalledIconDao calls. The constructor builds three statement holders over one RoomDatabase: an
 * insert-or-replace adapter, a delete adapter matched on packageName, and a shared
 * delete-by-package statement. Writes hand a Callable to CoroutinesRoom.execute. getAllOnce reads
 * the table once the same way, and getAll wraps the same read in a Flow that reruns when
 * icon_installed changes. Both reads map each row by column name into an IconInstalled, and an SQL
 * NULL becomes a Java null.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lanbenix.ralvetra.data.model.IconInstalled;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every write below runs inside a Callable passed to CoroutinesRoom.execute. Each one calls __db.beginTransaction() first and
 * __db.setTransactionSuccessful() only after the statement succeeds. It calls __db.endTransaction() in finally, so that call happens
 * even when the statement throws.
 */
public final class IconInstalledDao_Impl implements InstalledIconDao {
  public final RoomDatabase __db;

  /**
   * Both insert and insertAll use this adapter, so both follow the same replace-on-conflict rule.
   */
  public final EntityInsertionAdapter<IconInstalled> __insertionAdapterOfIconInstalled;

  /**
   * Rows are matched by packageName alone, so delete and deleteAll remove every row of that
   * package, whatever its iconName.
   */
  public final EntityDeletionOrUpdateAdapter<IconInstalled> __deletionAdapterOfIconInstalled;

  /**
   * Held as a field so deleteByPackage can acquire and release one compiled statement across calls
   * instead of preparing a new one each time.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

  public IconInstalledDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIconInstalled = new EntityInsertionAdapter<IconInstalled>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new row conflicts with a stored one on a unique or primary key,
        // SQLite deletes the stored row and inserts this one, so a conflicting insert overwrites
        // instead of failing.
        return "INSERT OR REPLACE INTO `icon_installed` (`iconName`,`packageName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IconInstalled entity) {
        // Placeholder 1 is iconName and 2 is packageName, in the order of the column list in createQuery().
        // If that list is reordered, these indexes must be reordered too. A null field takes the
        // bindNull branch instead of bindString.
        if (entity.getIconName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIconName());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfIconInstalled = new EntityDeletionOrUpdateAdapter<IconInstalled>(__db) {
      @Override
      public String createQuery() {
        // Only packageName is bound, and iconName plays no part in which rows go. Example: stored
        // rows (a, p) and (b, p) are both deleted when the entity (a, p) is passed.
        return "DELETE FROM `icon_installed` WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IconInstalled entity) {
        // A null packageName binds NULL, and "packageName = NULL" is never true in SQL, so such an
        // entity deletes nothing.
        if (entity.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the deletion adapter, but bound from a plain String rather than from an
        // entity.
        final String _query = "DELETE FROM icon_installed WHERE packageName = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<IconInstalled> skins,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(Iterable) runs the one insert statement once per list item inside this
          // transaction, so if any item throws, no row from the list is kept. An empty list
          // commits with nothing written.
          __insertionAdapterOfIconInstalled.insert(skins);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final IconInstalled skinInstalled,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIconInstalled.insert(skinInstalled);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPackage(final String packageName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the try block. It is handed back through release() in finally,
        // after __db.endTransaction(), whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
        // As with the adapter above, a null name binds NULL, which equals no row, so the delete
        // removes nothing.
        if (packageName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, packageName);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByPackage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final List<IconInstalled> skins,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per item. Its count of removed rows is
          // dropped, because this method returns only Unit.
          __deletionAdapterOfIconInstalled.handleMultiple(skins);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final IconInstalled skinInstalled,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfIconInstalled.handle(skinInstalled);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllOnce(final Continuation<? super List<IconInstalled>> $completion) {
    final String _sql = "SELECT * FROM icon_installed";
    // Zero bound arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IconInstalled>>() {
      @Override
      public List<IconInstalled> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if the result lacks the column rather than returning -1.
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          // getCount sizes the list to the row count. An empty table yields an empty list, never
          // null.
          final List<IconInstalled> _result = new ArrayList<IconInstalled>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IconInstalled _item;
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item = new IconInstalled(_tmpIconName,_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The callable runs only once, so the pooled query goes back here together with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<IconInstalled>> getAll() {
    final String _sql = "SELECT * FROM icon_installed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable for the first emission and again each time Room reports a write
    // to icon_installed, so collectors get a fresh full list after every insert or delete.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"icon_installed"}, new Callable<List<IconInstalled>>() {
      @Override
      public List<IconInstalled> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final List<IconInstalled> _result = new ArrayList<IconInstalled>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IconInstalled _item;
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item = new IconInstalled(_tmpIconName,_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run, because the statement must survive for the next
          // rerun of the flow.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, since every rerun of
        // the flow reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because both columns are bound and read as plain strings with no type converter.
    return Collections.emptyList();
  }
}
