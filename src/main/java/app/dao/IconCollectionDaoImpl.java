/*
 * Implements icon collection storage on Room: each call becomes SQL on the icon_collection table,
 * and cursor rows are mapped back into IconCollectionDb objects. The constructor builds insert,
 * delete and update adapters plus one shared statement for the applied flag, all tied to the
 * RoomDatabase held in __db. Reads come as an RxJava Single, a Flow that re-runs when the table
 * changes, a suspending one-shot lookup, or blocking boolean checks on the caller's thread.
 * Insert, update and delete run as suspending calls inside a database transaction. Delete and
 * update match rows by the numeric id, while lookups and the applied flag use id_collection.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lanbenix.ralvetra.data.model.IconCollectionDb;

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

import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.core.Single;
import androidx.room.CoroutinesRoom;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

public final class IconCollectionDaoImpl implements IconCollectionDao {
  /**
   * Database that every query, adapter and shared statement in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one entity; only insert() uses it.
   */
  public final EntityInsertionAdapter<IconCollectionDb> __insertionAdapterOfIconCollectionDb;

  /**
   * Only delete() uses it; it binds nothing but the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<IconCollectionDb> __deletionAdapterOfIconCollectionDb;

  /**
   * Rewrites every column of the row found by the entity's id; only update() uses it.
   */
  public final EntityDeletionOrUpdateAdapter<IconCollectionDb> __updateAdapterOfIconCollectionDb;

  /**
   * Reusable UPDATE for the applied flag; setApplied acquires it and hands it back in its finally
   * block.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetApplied;

  public IconCollectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIconCollectionDb = new EntityInsertionAdapter<IconCollectionDb>(__db) {
      @Override
      public String createQuery() {
        // Parameters are bound in column-list order by bind below. nullif(?, 0) turns a bound id
        // of 0 into SQL NULL, while any other id is inserted as given. OR ABORT makes a constraint
        // conflict fail the statement.
        return "INSERT OR ABORT INTO `icon_collection` (`id_collection`,`id`,`name`,`thumb`,`folder`,`icons_collected`,`is_applied`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IconCollectionDb entity) {
        // Each nullable text field gets an explicit bindNull when absent; positions 1 to 6 follow
        // the column list of the query.
        if (entity.getIdCollection() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIdCollection());
        }
        statement.bindLong(2, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumb());
        }
        if (entity.getFolder() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFolder());
        }
        if (entity.getIconsCollected() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconsCollected());
        }
        // The flag is stored as an integer, 1 for true and 0 for false; the read paths turn any
        // non-zero value back into true.
        final int _tmp = entity.isApplied() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfIconCollectionDb = new EntityDeletionOrUpdateAdapter<IconCollectionDb>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so id_collection and the other fields of the passed entity play no
        // part in which row is removed.
        return "DELETE FROM `icon_collection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IconCollectionDb entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfIconCollectionDb = new EntityDeletionOrUpdateAdapter<IconCollectionDb>(__db) {
      @Override
      public String createQuery() {
        // The new id (parameter 2) and the WHERE id (parameter 8) both come from the same entity,
        // so the row keeps its id; an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `icon_collection` SET `id_collection` = ?,`id` = ?,`name` = ?,`thumb` = ?,`folder` = ?,`icons_collected` = ?,`is_applied` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IconCollectionDb entity) {
        if (entity.getIdCollection() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIdCollection());
        }
        statement.bindLong(2, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumb());
        }
        if (entity.getFolder() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFolder());
        }
        if (entity.getIconsCollected() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconsCollected());
        }
        final int _tmp = entity.isApplied() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfSetApplied = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by id_collection rather than id, so every row sharing that id_collection
        // receives the new flag.
        final String _query = "UPDATE icon_collection SET is_applied = ? WHERE id_collection = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: every column here is bound and read directly as text, a long or a 0/1
   * integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<IconCollectionDb>> observeAll() {
    // No ORDER BY, so rows come in whatever order SQLite returns them; an empty table gives an
    // empty list, never null.
    final String _sql = "SELECT * FROM icon_collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query in call() and delivers the mapped list; it does not re-run on later table
    // changes.
    return RxRoom.createSingle(new Callable<List<IconCollectionDb>>() {
      @Override
      public List<IconCollectionDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
          // throws if the result has no such column, instead of reading the wrong field.
          final int _cursorIndexOfIdCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "id_collection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfIconsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_collected");
          final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
          // Pre-sized to the row count so the list does not grow while it is filled.
          final List<IconCollectionDb> _result = new ArrayList<IconCollectionDb>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, the first
          // included; zero rows leaves the list empty.
          while (_cursor.moveToNext()) {
            final IconCollectionDb _item;
            final String _tmpIdCollection;
            // A stored NULL in a text column is kept as a null field.
            if (_cursor.isNull(_cursorIndexOfIdCollection)) {
              _tmpIdCollection = null;
            } else {
              _tmpIdCollection = _cursor.getString(_cursorIndexOfIdCollection);
            }
            final long _tmpId;
            // id is read as a plain long with no NULL check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _tmpThumb = null;
            } else {
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpIconsCollected;
            if (_cursor.isNull(_cursorIndexOfIconsCollected)) {
              _tmpIconsCollected = null;
            } else {
              _tmpIconsCollected = _cursor.getString(_cursorIndexOfIconsCollected);
            }
            final boolean _tmpIsApplied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
            // Any non-zero integer counts as applied: 1 or 5 give true, and only 0 gives false.
            _tmpIsApplied = _tmp != 0;
            // Fields are passed in the same order as the insert's column list: id_collection, id,
            // name, thumb, folder, icons_collected, is_applied.
            _item = new IconCollectionDb(_tmpIdCollection,_tmpId,_tmpName,_tmpThumb,_tmpFolder,_tmpIconsCollected,_tmpIsApplied);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this callable is garbage-collected, not at the end
        // of call(), so it stays bound for as long as call() can still be invoked.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<IconCollectionDb>> observeAllFlow() {
    final String _sql = "SELECT * FROM icon_collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same query as observeAll, but createFlow watches the icon_collection table, so call() runs
    // again after each write to it and a fresh list is emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"icon_collection"}, new Callable<List<IconCollectionDb>>() {
      @Override
      public List<IconCollectionDb> call() throws Exception {
        // Row mapping is identical in observeAll, observeAllFlow, findById, observeApplied and
        // observeById; a column change has to be made in all five copies.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "id_collection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfIconsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_collected");
          final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
          final List<IconCollectionDb> _result = new ArrayList<IconCollectionDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IconCollectionDb _item;
            final String _tmpIdCollection;
            if (_cursor.isNull(_cursorIndexOfIdCollection)) {
              _tmpIdCollection = null;
            } else {
              _tmpIdCollection = _cursor.getString(_cursorIndexOfIdCollection);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _tmpThumb = null;
            } else {
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpIconsCollected;
            if (_cursor.isNull(_cursorIndexOfIconsCollected)) {
              _tmpIconsCollected = null;
            } else {
              _tmpIconsCollected = _cursor.getString(_cursorIndexOfIconsCollected);
            }
            final boolean _tmpIsApplied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
            _tmpIsApplied = _tmp != 0;
            _item = new IconCollectionDb(_tmpIdCollection,_tmpId,_tmpName,_tmpThumb,_tmpFolder,_tmpIconsCollected,_tmpIsApplied);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only on finalize because the Flow calls call() again on every table change and
        // needs the bound statement each time.
        _statement.release();
      }
    });
  }

  @Override
  public Object findById(final String idCollection,
      final Continuation<? super IconCollectionDb> $completion) {
    // Suspends until the lookup finishes, then resumes with the first matching row or null.
    final String _sql = "SELECT * FROM icon_collection WHERE id_collection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idCollection binds NULL, and id_collection = NULL is never true in SQL, so the lookup
    // then returns null.
    if (idCollection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCollection);
    }
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IconCollectionDb>() {
      @Override
      public IconCollectionDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "id_collection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfIconsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_collected");
          final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
          final IconCollectionDb _result;
          // Only the first row is mapped; if several rows share the id_collection the rest are
          // ignored, and with no row the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpIdCollection;
            if (_cursor.isNull(_cursorIndexOfIdCollection)) {
              _tmpIdCollection = null;
            } else {
              _tmpIdCollection = _cursor.getString(_cursorIndexOfIdCollection);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _tmpThumb = null;
            } else {
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpIconsCollected;
            if (_cursor.isNull(_cursorIndexOfIconsCollected)) {
              _tmpIconsCollected = null;
            } else {
              _tmpIconsCollected = _cursor.getString(_cursorIndexOfIconsCollected);
            }
            final boolean _tmpIsApplied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
            _tmpIsApplied = _tmp != 0;
            _result = new IconCollectionDb(_tmpIdCollection,_tmpId,_tmpName,_tmpThumb,_tmpFolder,_tmpIconsCollected,_tmpIsApplied);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the query here, unlike in the Single and Flow readers, because
          // this callable runs just once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public boolean exists(final String idCollection) {
    // Blocks on the calling thread. SELECT EXISTS yields one row holding 1 or 0, so a null
    // idCollection or an unknown one gives false.
    final String _sql = "SELECT EXISTS(SELECT * FROM icon_collection WHERE id_collection = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCollection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCollection);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 holds the EXISTS value; non-zero means a row matched.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Fallback for a cursor that returns no row at all.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isApplied(final String idCollection) {
    // True only when a row with this id_collection exists and its is_applied is non-zero; a
    // missing row, an unapplied row and a null idCollection all give false.
    final String _sql = "SELECT EXISTS(SELECT * FROM icon_collection WHERE id_collection = ? AND is_applied != 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCollection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCollection);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setApplied(final boolean newStatus, final String idCollection) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which must go back through release in the finally below so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetApplied.acquire();
    int _argIndex = 1;
    // true is bound as 1 and false as 0, matching how insert and update store the flag.
    final int _tmp = newStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (idCollection == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idCollection);
    }
    // endTransaction() sits in finally, so it runs whether executeUpdateDelete() throws or not. setTransactionSuccessful() is reached only when executeUpdateDelete()
    // completes.
    __db.beginTransaction();
    try {
      // The affected-row count is not returned; an unknown id_collection completes without error
      // and changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetApplied.release(_stmt);
    }
  }

  @Override
  public Single<List<IconCollectionDb>> observeApplied() {
    // Selects only rows with a non-zero is_applied, so every item delivered has isApplied true;
    // none applied gives an empty list. Being a Single, it delivers one snapshot and does not
    // follow later setApplied calls.
    final String _sql = "SELECT * FROM icon_collection WHERE is_applied != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<IconCollectionDb>>() {
      @Override
      public List<IconCollectionDb> call() throws Exception {
        // Unlike observeAll, this read runs between __db.beginTransaction() and __db.endTransaction(). setTransactionSuccessful() is called only
        // after the whole list is built, so a throw while reading skips it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfIdCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "id_collection");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfIconsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_collected");
            final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
            final List<IconCollectionDb> _result = new ArrayList<IconCollectionDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final IconCollectionDb _item;
              final String _tmpIdCollection;
              if (_cursor.isNull(_cursorIndexOfIdCollection)) {
                _tmpIdCollection = null;
              } else {
                _tmpIdCollection = _cursor.getString(_cursorIndexOfIdCollection);
              }
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              }
              final String _tmpFolder;
              if (_cursor.isNull(_cursorIndexOfFolder)) {
                _tmpFolder = null;
              } else {
                _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
              }
              final String _tmpIconsCollected;
              if (_cursor.isNull(_cursorIndexOfIconsCollected)) {
                _tmpIconsCollected = null;
              } else {
                _tmpIconsCollected = _cursor.getString(_cursorIndexOfIconsCollected);
              }
              final boolean _tmpIsApplied;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
              _tmpIsApplied = _tmp != 0;
              _item = new IconCollectionDb(_tmpIdCollection,_tmpId,_tmpName,_tmpThumb,_tmpFolder,_tmpIconsCollected,_tmpIsApplied);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<IconCollectionDb> observeById(final String idCollection) {
    // Emits the first row for this id_collection, or null when there is none, and queries again
    // each time icon_collection changes; a null idCollection always yields null.
    final String _sql = "SELECT * FROM icon_collection WHERE id_collection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCollection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCollection);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"icon_collection"}, new Callable<IconCollectionDb>() {
      @Override
      public IconCollectionDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "id_collection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfIconsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_collected");
          final int _cursorIndexOfIsApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_applied");
          final IconCollectionDb _result;
          if (_cursor.moveToFirst()) {
            final String _tmpIdCollection;
            if (_cursor.isNull(_cursorIndexOfIdCollection)) {
              _tmpIdCollection = null;
            } else {
              _tmpIdCollection = _cursor.getString(_cursorIndexOfIdCollection);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
              _tmpThumb = null;
            } else {
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpIconsCollected;
            if (_cursor.isNull(_cursorIndexOfIconsCollected)) {
              _tmpIconsCollected = null;
            } else {
              _tmpIconsCollected = _cursor.getString(_cursorIndexOfIconsCollected);
            }
            final boolean _tmpIsApplied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplied);
            _tmpIsApplied = _tmp != 0;
            _result = new IconCollectionDb(_tmpIdCollection,_tmpId,_tmpName,_tmpThumb,_tmpFolder,_tmpIconsCollected,_tmpIsApplied);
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
        _statement.release();
      }
    });
  }

  @Override
  public Object update(final IconCollectionDb collectionDb,
      final Continuation<? super Integer> $completion) {
    // The true argument marks this call as a transactional write for CoroutinesRoom.execute.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same beginTransaction(), setTransactionSuccessful(), endTransaction() order as setApplied: setTransactionSuccessful() runs only after the write returns, and endTransaction()
        // always runs.
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, 0 when no row has the entity's id, and that
          // count resumes the caller.
          final int _total = __updateAdapterOfIconCollectionDb.handle(collectionDb);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final IconCollectionDb collectionDb,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count from handle is dropped; deleting an entity whose id is absent still
          // finishes normally with Unit.
          __deletionAdapterOfIconCollectionDb.handle(collectionDb);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final IconCollectionDb collectionDb,
      final Continuation<? super Long> $completion) {
    // Resumes the caller with the row id returned by insertAndReturnId.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the INSERT aborts on a conflict, setTransactionSuccessful() is skipped and endTransaction() still runs in finally.
          final long _result = __insertionAdapterOfIconCollectionDb.insertAndReturnId(collectionDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
