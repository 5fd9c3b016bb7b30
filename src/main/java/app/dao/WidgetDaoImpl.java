/*
 * Stores and reads widget rows in a Room database and joins them with their widget_added rows. The
 * constructor builds each reusable statement holder once against the shared RoomDatabase. Each
 * suspend write runs its holder inside an explicit transaction through CoroutinesRoom.execute, so
 * the caller suspends until the work is done on a database executor. One-shot reads acquire a
 * pooled query, run it once and release it. The LiveData and Flow readers keep their pooled query
 * and re-run it whenever the invalidation tracker reports a change to the tables they name; two of
 * them load child rows in batches and pair them with each widget in a second pass over the cursor.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbenix.ralvetra.data.model.WidgetAdded;
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo;
import com.lanbenix.ralvetra.data.model.WidgetDb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps no mutable state of its own. Every field is final and set in the constructor, and per-call
 * state lives in locals or in pooled statements acquired and released inside each call, so one
 * instance can serve any number of calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDaoImpl implements WidgetDbDao {
  // Every query, transaction and invalidation registration in this class goes through this
  // database. Each statement holder below is built against it, so they all compile and run on its
  // connections.
  public final RoomDatabase __db;

  // Upsert holder, used only by insertAndReturnId. INSERT OR REPLACE means that when a row with
  // the same key already exists, SQLite deletes that row and writes the new one in its place
  // instead of failing.
  public final EntityInsertionAdapter<WidgetDb> __insertionAdapterOfWidgetDb;

  // Strict insert holder, used only by insertAll. INSERT OR ABORT makes a key conflict throw, and
  // because insertAll wraps the batch in one transaction, the throw undoes every row already
  // inserted in that batch.
  public final EntityInsertionAdapter<WidgetDb> __insertionAdapterOfWidgetDb_1;

  // Delete holder that matches on the id column alone. The other fields of the WidgetDb it
  // receives are never read, so a stale object with the right id still deletes the stored row.
  public final EntityDeletionOrUpdateAdapter<WidgetDb> __deletionAdapterOfWidgetDb;

  // Update holder that finds the row by id and then overwrites all twelve columns, including id
  // itself, with the object's current values.
  public final EntityDeletionOrUpdateAdapter<WidgetDb> __updateAdapterOfWidgetDb;

  // Reusable single-row statement that sets the isBought flag by id. setApplied is its only
  // caller, and it borrows it with acquire and returns it with release around each use.
  public final SharedSQLiteStatement __preparedStmtOfSetBought;

  // Only records each holder's SQL and binding code. Each holder compiles its statement when it is
  // first acquired, so building this object runs no SQL.
  public WidgetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetDb = new EntityInsertionAdapter<WidgetDb>(__db) {
      @Override
      public String createQuery() {
        // The twelve column names and the twelve placeholders line up by position, and bind fills
        // them as 1 to 12 in the same order. nullif(?, 0) turns an id of 0 into NULL, so an object
        // that has no id yet is not stored with the literal key 0 and the table's own key handling
        // picks the id.
        return "INSERT OR REPLACE INTO `Widget` (`idWidget`,`collection`,`folder`,`zipName`,`smallPreview`,`mediumPreview`,`bigPreview`,`widgetSmallData`,`widgetMediumData`,`widgetBigData`,`isBought`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetDb value) {
        // Each of the ten text columns follows the same rule: a null field is bound as SQL NULL
        // and any other value as text. Positions 1 to 10 must stay in the same order as the column
        // list in createQuery.
        if (value.getIdWidget() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdWidget());
        }
        if (value.getCollection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollection());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolder());
        }
        if (value.getZipName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZipName());
        }
        if (value.getSmallPreview() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSmallPreview());
        }
        if (value.getMediumPreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediumPreview());
        }
        if (value.getBigPreview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBigPreview());
        }
        if (value.getWidgetSmallData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWidgetSmallData());
        }
        if (value.getWidgetMediumData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWidgetMediumData());
        }
        if (value.getWidgetBigData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWidgetBigData());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as the integer 1 for true and 0 for
        // false. The readers below turn any non-zero value back into true.
        _tmp = value.isBought() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Bound as a plain long. The nullif in the SQL does the 0-to-NULL step, so an id of 0
        // reaches the table as NULL while, for example, 42 is stored as 42.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__insertionAdapterOfWidgetDb_1 = new EntityInsertionAdapter<WidgetDb>(__db) {
      @Override
      public String createQuery() {
        // Same column order and 0-to-NULL rule as the upsert holder. The only difference is OR
        // ABORT, which makes a key conflict throw instead of replacing the stored row.
        return "INSERT OR ABORT INTO `Widget` (`idWidget`,`collection`,`folder`,`zipName`,`smallPreview`,`mediumPreview`,`bigPreview`,`widgetSmallData`,`widgetMediumData`,`widgetBigData`,`isBought`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetDb value) {
        // Binding is the same as in the upsert holder, position by position. Any change to the
        // column list has to be made in both holders and in the update holder.
        if (value.getIdWidget() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdWidget());
        }
        if (value.getCollection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollection());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolder());
        }
        if (value.getZipName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZipName());
        }
        if (value.getSmallPreview() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSmallPreview());
        }
        if (value.getMediumPreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediumPreview());
        }
        if (value.getBigPreview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBigPreview());
        }
        if (value.getWidgetSmallData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWidgetSmallData());
        }
        if (value.getWidgetMediumData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWidgetMediumData());
        }
        if (value.getWidgetBigData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWidgetBigData());
        }
        final int _tmp;
        _tmp = value.isBought() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getId());
      }
    };
    this.__deletionAdapterOfWidgetDb = new EntityDeletionOrUpdateAdapter<WidgetDb>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound. If no stored row has that id, the statement changes
        // nothing and reports 0 affected rows.
        return "DELETE FROM `Widget` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetDb value) {
        // The id is the only value this holder reads from the object.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWidgetDb = new EntityDeletionOrUpdateAdapter<WidgetDb>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve for the SET list in column order, then a thirteenth for
        // the WHERE id match. OR ABORT makes a constraint conflict throw instead of skipping the
        // row.
        return "UPDATE OR ABORT `Widget` SET `idWidget` = ?,`collection` = ?,`folder` = ?,`zipName` = ?,`smallPreview` = ?,`mediumPreview` = ?,`bigPreview` = ?,`widgetSmallData` = ?,`widgetMediumData` = ?,`widgetBigData` = ?,`isBought` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetDb value) {
        // Positions 1 to 12 mirror the insert holders so that the SET list gets the same values an
        // insert would write.
        if (value.getIdWidget() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdWidget());
        }
        if (value.getCollection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollection());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolder());
        }
        if (value.getZipName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZipName());
        }
        if (value.getSmallPreview() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSmallPreview());
        }
        if (value.getMediumPreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediumPreview());
        }
        if (value.getBigPreview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBigPreview());
        }
        if (value.getWidgetSmallData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWidgetSmallData());
        }
        if (value.getWidgetMediumData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWidgetMediumData());
        }
        if (value.getWidgetBigData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWidgetBigData());
        }
        final int _tmp;
        _tmp = value.isBought() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Position 12 writes id back into the row and position 13 picks the row to change. Both
        // take the same value, so the row keeps its key; if they were bound differently, the
        // update would move the row to a new id.
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfSetBought = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still reaches the table the other holders write as `Widget`,
        // because SQLite compares identifiers without regard to case.
        final String _query = "UPDATE widget SET isBought = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list as one all-or-nothing batch. The true flag has the coroutine helper run
  // the work as a transaction, and the callable also opens its own transaction. An empty list
  // commits an empty transaction and changes nothing.
  @Override
  public Object insertAll(final List<WidgetDb> widgets, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the abort holder once per element in list order. The first key conflict throws,
          // which skips setTransactionSuccessful below.
          __insertionAdapterOfWidgetDb_1.insert(widgets);
          // Reached only when every insert succeeded. If it is skipped, endTransaction in the
          // finally block rolls back the rows already written in this call.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed; whether it
          // commits depends only on the line above.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a LiveData with every widget row, in whatever order SQLite returns them, since the
  // query has no ORDER BY. The invalidation tracker re-runs the callable each time the widget
  // table changes while the LiveData is observed.
  @Override
  public LiveData<List<WidgetDb>> observeAllLiveData() {
    final String _sql = "SELECT * FROM widget";
    // The pooled query has no arguments and is held for the whole life of the LiveData. It is not
    // released inside call because call runs again on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each refresh without a transaction. The table list names only widget, so
    // changes to other tables do not trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"widget"}, false, new Callable<List<WidgetDb>>() {
      @Override
      public List<WidgetDb> call() throws Exception {
        // The false flag asks for the plain cursor with no in-memory copy, which is enough because
        // it is read in one forward pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. A
          // missing column throws here, before any row is read.
          final int _cursorIndexOfIdWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "idWidget");
          final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "zipName");
          final int _cursorIndexOfSmallPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPreview");
          final int _cursorIndexOfMediumPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumPreview");
          final int _cursorIndexOfBigPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPreview");
          final int _cursorIndexOfWidgetSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSmallData");
          final int _cursorIndexOfWidgetMediumData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetMediumData");
          final int _cursorIndexOfWidgetBigData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBigData");
          final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount presizes the list to the number of rows, so, for example, 40 rows fill the
          // list without resizing it.
          final List<WidgetDb> _result = new ArrayList<WidgetDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WidgetDb _item;
            final String _tmpIdWidget;
            // Nullable text columns map SQL NULL to a null field. The same check repeats for each
            // of the ten text columns.
            if (_cursor.isNull(_cursorIndexOfIdWidget)) {
              _tmpIdWidget = null;
            } else {
              _tmpIdWidget = _cursor.getString(_cursorIndexOfIdWidget);
            }
            final String _tmpCollection;
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null;
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpZipName;
            if (_cursor.isNull(_cursorIndexOfZipName)) {
              _tmpZipName = null;
            } else {
              _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
            }
            final String _tmpSmallPreview;
            if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
              _tmpSmallPreview = null;
            } else {
              _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
            }
            final String _tmpMediumPreview;
            if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
              _tmpMediumPreview = null;
            } else {
              _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
            }
            final String _tmpBigPreview;
            if (_cursor.isNull(_cursorIndexOfBigPreview)) {
              _tmpBigPreview = null;
            } else {
              _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
            }
            final String _tmpWidgetSmallData;
            if (_cursor.isNull(_cursorIndexOfWidgetSmallData)) {
              _tmpWidgetSmallData = null;
            } else {
              _tmpWidgetSmallData = _cursor.getString(_cursorIndexOfWidgetSmallData);
            }
            final String _tmpWidgetMediumData;
            if (_cursor.isNull(_cursorIndexOfWidgetMediumData)) {
              _tmpWidgetMediumData = null;
            } else {
              _tmpWidgetMediumData = _cursor.getString(_cursorIndexOfWidgetMediumData);
            }
            final String _tmpWidgetBigData;
            if (_cursor.isNull(_cursorIndexOfWidgetBigData)) {
              _tmpWidgetBigData = null;
            } else {
              _tmpWidgetBigData = _cursor.getString(_cursorIndexOfWidgetBigData);
            }
            final boolean _tmpIsBought;
            final int _tmp;
            // isBought is read as an int and any non-zero value counts as true. For example, 1
            // gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final long _tmpId;
            // The id column is read with no null check, so a NULL id would come back as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The constructor arguments are positional in the same order as the column indexes
            // above. Reordering one side without the other would put values in the wrong fields.
            _item = new WidgetDb(_tmpIdWidget,_tmpCollection,_tmpFolder,_tmpZipName,_tmpSmallPreview,_tmpMediumPreview,_tmpBigPreview,_tmpWidgetSmallData,_tmpWidgetMediumData,_tmpWidgetBigData,_tmpIsBought,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws partway through the
          // list.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable itself is finalized, because the same
      // query is reused for every refresh until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend lookup by the text column idWidget, not by the numeric id. Resumes with the
  // matching widget, or with null when no row matches.
  @Override
  public Object getById(final String id, final Continuation<? super WidgetDb> $completion) {
    final String _sql = "Select * FROM widget WHERE idWidget = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and idWidget = NULL is never true in SQL. A null argument
    // therefore always resolves to null, even if rows with a null idWidget exist.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal is created here, before the work starts, and handed to the coroutine helper along
    // with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WidgetDb>() {
      @Override
      public WidgetDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "idWidget");
          final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "zipName");
          final int _cursorIndexOfSmallPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPreview");
          final int _cursorIndexOfMediumPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumPreview");
          final int _cursorIndexOfBigPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPreview");
          final int _cursorIndexOfWidgetSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSmallData");
          final int _cursorIndexOfWidgetMediumData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetMediumData");
          final int _cursorIndexOfWidgetBigData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBigData");
          final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final WidgetDb _result;
          // Only the first row is read. If several rows share the same idWidget, the rest are
          // ignored, and which one comes first is up to SQLite since there is no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpIdWidget;
            if (_cursor.isNull(_cursorIndexOfIdWidget)) {
              _tmpIdWidget = null;
            } else {
              _tmpIdWidget = _cursor.getString(_cursorIndexOfIdWidget);
            }
            final String _tmpCollection;
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null;
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpZipName;
            if (_cursor.isNull(_cursorIndexOfZipName)) {
              _tmpZipName = null;
            } else {
              _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
            }
            final String _tmpSmallPreview;
            if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
              _tmpSmallPreview = null;
            } else {
              _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
            }
            final String _tmpMediumPreview;
            if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
              _tmpMediumPreview = null;
            } else {
              _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
            }
            final String _tmpBigPreview;
            if (_cursor.isNull(_cursorIndexOfBigPreview)) {
              _tmpBigPreview = null;
            } else {
              _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
            }
            final String _tmpWidgetSmallData;
            if (_cursor.isNull(_cursorIndexOfWidgetSmallData)) {
              _tmpWidgetSmallData = null;
            } else {
              _tmpWidgetSmallData = _cursor.getString(_cursorIndexOfWidgetSmallData);
            }
            final String _tmpWidgetMediumData;
            if (_cursor.isNull(_cursorIndexOfWidgetMediumData)) {
              _tmpWidgetMediumData = null;
            } else {
              _tmpWidgetMediumData = _cursor.getString(_cursorIndexOfWidgetMediumData);
            }
            final String _tmpWidgetBigData;
            if (_cursor.isNull(_cursorIndexOfWidgetBigData)) {
              _tmpWidgetBigData = null;
            } else {
              _tmpWidgetBigData = _cursor.getString(_cursorIndexOfWidgetBigData);
            }
            final boolean _tmpIsBought;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new WidgetDb(_tmpIdWidget,_tmpCollection,_tmpFolder,_tmpZipName,_tmpSmallPreview,_tmpMediumPreview,_tmpBigPreview,_tmpWidgetSmallData,_tmpWidgetMediumData,_tmpWidgetBigData,_tmpIsBought,_tmpId);
          } else {
            // An empty result becomes null, which the caller has to handle.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the observing readers, because this query
          // is never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sets the stored isBought flag of one row, picked by its numeric id, through the shared
  // statement, inside a transaction.
  @Override
  public Object setApplied(final long id, final boolean applied,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. It must be handed back with release, which the
        // finally block below does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetBought.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Converted to the same 1-or-0 encoding the insert and update holders use, so the isBought
        // = 1 filters elsewhere match rows set here.
        _tmp = applied ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Position 2 is the WHERE id placeholder; position 1 above was the new flag value.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected-row count is not returned. If no row has that id, the table stays the
          // same and no error is raised.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs after the transaction ends, on success or failure, so the shared statement always
          // goes back to its holder for the next call.
          __preparedStmtOfSetBought.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes one widget with the replace-on-conflict holder and resumes with the row id SQLite
  // reports for the written row. An id of 0 becomes NULL through nullif, so the stored key is
  // picked by the table, and that picked value is what comes back.
  @Override
  public Object insertAndReturnId(final WidgetDb widget, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the REPLACE statement and returns the new row id. When a row
          // with the same key already existed, that row is first removed and the new values are
          // written under the key.
          long _result = __insertionAdapterOfWidgetDb.insertAndReturnId(widget);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the stored row whose id matches the given object and resumes with the number of rows
  // removed: 0 when nothing matched.
  @Override
  public Object delete(final WidgetDb widget, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and takes the row count from handle, so the caller gets that count as
        // the result.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE, returning how many rows it removed.
          _total +=__deletionAdapterOfWidgetDb.handle(widget);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // LiveData counterpart of observeAllLiveData that only returns rows whose stored flag equals 1.
  @Override
  public LiveData<List<WidgetDb>> observeLiveData() {
    // Every writer in this class stores the flag as exactly 1 or 0, so this filter matches every
    // row they marked as bought.
    final String _sql = "SELECT * FROM widget WHERE isBought = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Still watches the whole widget table, so any change to a widget re-runs this filtered query,
    // even a change to a row the filter excludes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"widget"}, false, new Callable<List<WidgetDb>>() {
      @Override
      public List<WidgetDb> call() throws Exception {
        // Single forward pass, so the plain cursor is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "idWidget");
          final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "zipName");
          final int _cursorIndexOfSmallPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPreview");
          final int _cursorIndexOfMediumPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumPreview");
          final int _cursorIndexOfBigPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPreview");
          final int _cursorIndexOfWidgetSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSmallData");
          final int _cursorIndexOfWidgetMediumData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetMediumData");
          final int _cursorIndexOfWidgetBigData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBigData");
          final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the filtered row count, not to the size of the whole table.
          final List<WidgetDb> _result = new ArrayList<WidgetDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WidgetDb _item;
            final String _tmpIdWidget;
            if (_cursor.isNull(_cursorIndexOfIdWidget)) {
              _tmpIdWidget = null;
            } else {
              _tmpIdWidget = _cursor.getString(_cursorIndexOfIdWidget);
            }
            final String _tmpCollection;
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null;
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpZipName;
            if (_cursor.isNull(_cursorIndexOfZipName)) {
              _tmpZipName = null;
            } else {
              _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
            }
            final String _tmpSmallPreview;
            if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
              _tmpSmallPreview = null;
            } else {
              _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
            }
            final String _tmpMediumPreview;
            if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
              _tmpMediumPreview = null;
            } else {
              _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
            }
            final String _tmpBigPreview;
            if (_cursor.isNull(_cursorIndexOfBigPreview)) {
              _tmpBigPreview = null;
            } else {
              _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
            }
            final String _tmpWidgetSmallData;
            if (_cursor.isNull(_cursorIndexOfWidgetSmallData)) {
              _tmpWidgetSmallData = null;
            } else {
              _tmpWidgetSmallData = _cursor.getString(_cursorIndexOfWidgetSmallData);
            }
            final String _tmpWidgetMediumData;
            if (_cursor.isNull(_cursorIndexOfWidgetMediumData)) {
              _tmpWidgetMediumData = null;
            } else {
              _tmpWidgetMediumData = _cursor.getString(_cursorIndexOfWidgetMediumData);
            }
            final String _tmpWidgetBigData;
            if (_cursor.isNull(_cursorIndexOfWidgetBigData)) {
              _tmpWidgetBigData = null;
            } else {
              _tmpWidgetBigData = _cursor.getString(_cursorIndexOfWidgetBigData);
            }
            final boolean _tmpIsBought;
            final int _tmp;
            // The same non-zero rule as the other readers. Every row returned here was selected
            // with the value 1.
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new WidgetDb(_tmpIdWidget,_tmpCollection,_tmpFolder,_tmpZipName,_tmpSmallPreview,_tmpMediumPreview,_tmpBigPreview,_tmpWidgetSmallData,_tmpWidgetMediumData,_tmpWidgetBigData,_tmpIsBought,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Held until the callable is finalized, for the same reason as in observeAllLiveData.
        _statement.release();
      }
    });
  }

  // Flow version of getById. It re-runs the query whenever the widget table is invalidated and
  // emits the first matching widget, or null while no row has that idWidget.
  @Override
  public Flow<WidgetDb> observeById(final String id) {
    final String _sql = "Select * FROM widget WHERE idWidget = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, so, as in getById, this Flow only ever emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query argument is bound once, above, and reused on every re-run, so the Flow always
    // tracks the idWidget it was created with.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"widget"}, new Callable<WidgetDb>() {
      @Override
      public WidgetDb call() throws Exception {
        // Each emission opens a fresh cursor on the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "idWidget");
          final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "zipName");
          final int _cursorIndexOfSmallPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPreview");
          final int _cursorIndexOfMediumPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumPreview");
          final int _cursorIndexOfBigPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPreview");
          final int _cursorIndexOfWidgetSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSmallData");
          final int _cursorIndexOfWidgetMediumData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetMediumData");
          final int _cursorIndexOfWidgetBigData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBigData");
          final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final WidgetDb _result;
          // Only the first matching row is mapped, as in getById.
          if(_cursor.moveToFirst()) {
            final String _tmpIdWidget;
            if (_cursor.isNull(_cursorIndexOfIdWidget)) {
              _tmpIdWidget = null;
            } else {
              _tmpIdWidget = _cursor.getString(_cursorIndexOfIdWidget);
            }
            final String _tmpCollection;
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null;
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpZipName;
            if (_cursor.isNull(_cursorIndexOfZipName)) {
              _tmpZipName = null;
            } else {
              _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
            }
            final String _tmpSmallPreview;
            if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
              _tmpSmallPreview = null;
            } else {
              _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
            }
            final String _tmpMediumPreview;
            if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
              _tmpMediumPreview = null;
            } else {
              _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
            }
            final String _tmpBigPreview;
            if (_cursor.isNull(_cursorIndexOfBigPreview)) {
              _tmpBigPreview = null;
            } else {
              _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
            }
            final String _tmpWidgetSmallData;
            if (_cursor.isNull(_cursorIndexOfWidgetSmallData)) {
              _tmpWidgetSmallData = null;
            } else {
              _tmpWidgetSmallData = _cursor.getString(_cursorIndexOfWidgetSmallData);
            }
            final String _tmpWidgetMediumData;
            if (_cursor.isNull(_cursorIndexOfWidgetMediumData)) {
              _tmpWidgetMediumData = null;
            } else {
              _tmpWidgetMediumData = _cursor.getString(_cursorIndexOfWidgetMediumData);
            }
            final String _tmpWidgetBigData;
            if (_cursor.isNull(_cursorIndexOfWidgetBigData)) {
              _tmpWidgetBigData = null;
            } else {
              _tmpWidgetBigData = _cursor.getString(_cursorIndexOfWidgetBigData);
            }
            final boolean _tmpIsBought;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new WidgetDb(_tmpIdWidget,_tmpCollection,_tmpFolder,_tmpZipName,_tmpSmallPreview,_tmpMediumPreview,_tmpBigPreview,_tmpWidgetSmallData,_tmpWidgetMediumData,_tmpWidgetBigData,_tmpIsBought,_tmpId);
          } else {
            // Emitted as null, so collectors see the row disappear after a delete or before an
            // insert.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only once the Flow's callable is finalized, because it runs
        // again for every emission.
        _statement.release();
      }
    });
  }

  // Overwrites the stored row that has the object's id with all of its fields and resumes with the
  // number of rows changed: 0 when no row has that id.
  @Override
  public Object update(final WidgetDb widget, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the thirteen values and runs the UPDATE. A constraint conflict throws
          // because of OR ABORT, and the transaction is then rolled back.
          _total +=__updateAdapterOfWidgetDb.handle(widget);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Flow counterpart of observeAllLiveData: it emits the full widget list again on every
  // invalidation of the widget table.
  @Override
  public Flow<List<WidgetDb>> observeAllFlow() {
    final String _sql = "SELECT * FROM widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"widget"}, new Callable<List<WidgetDb>>() {
      @Override
      public List<WidgetDb> call() throws Exception {
        // Single-pass read, so the plain cursor is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "idWidget");
          final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "zipName");
          final int _cursorIndexOfSmallPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPreview");
          final int _cursorIndexOfMediumPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumPreview");
          final int _cursorIndexOfBigPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPreview");
          final int _cursorIndexOfWidgetSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSmallData");
          final int _cursorIndexOfWidgetMediumData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetMediumData");
          final int _cursorIndexOfWidgetBigData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBigData");
          final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized from the cursor's row count for each emission.
          final List<WidgetDb> _result = new ArrayList<WidgetDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WidgetDb _item;
            final String _tmpIdWidget;
            if (_cursor.isNull(_cursorIndexOfIdWidget)) {
              _tmpIdWidget = null;
            } else {
              _tmpIdWidget = _cursor.getString(_cursorIndexOfIdWidget);
            }
            final String _tmpCollection;
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null;
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpZipName;
            if (_cursor.isNull(_cursorIndexOfZipName)) {
              _tmpZipName = null;
            } else {
              _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
            }
            final String _tmpSmallPreview;
            if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
              _tmpSmallPreview = null;
            } else {
              _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
            }
            final String _tmpMediumPreview;
            if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
              _tmpMediumPreview = null;
            } else {
              _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
            }
            final String _tmpBigPreview;
            if (_cursor.isNull(_cursorIndexOfBigPreview)) {
              _tmpBigPreview = null;
            } else {
              _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
            }
            final String _tmpWidgetSmallData;
            if (_cursor.isNull(_cursorIndexOfWidgetSmallData)) {
              _tmpWidgetSmallData = null;
            } else {
              _tmpWidgetSmallData = _cursor.getString(_cursorIndexOfWidgetSmallData);
            }
            final String _tmpWidgetMediumData;
            if (_cursor.isNull(_cursorIndexOfWidgetMediumData)) {
              _tmpWidgetMediumData = null;
            } else {
              _tmpWidgetMediumData = _cursor.getString(_cursorIndexOfWidgetMediumData);
            }
            final String _tmpWidgetBigData;
            if (_cursor.isNull(_cursorIndexOfWidgetBigData)) {
              _tmpWidgetBigData = null;
            } else {
              _tmpWidgetBigData = _cursor.getString(_cursorIndexOfWidgetBigData);
            }
            final boolean _tmpIsBought;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final long _tmpId;
            // id is read without a null check, as in every reader here.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new WidgetDb(_tmpIdWidget,_tmpCollection,_tmpFolder,_tmpZipName,_tmpSmallPreview,_tmpMediumPreview,_tmpBigPreview,_tmpWidgetSmallData,_tmpWidgetMediumData,_tmpWidgetBigData,_tmpIsBought,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Held for the whole life of the Flow's callable, then released.
        _statement.release();
      }
    });
  }

  // Emits every widget whose flag equals 1, each paired with its widget_added rows. Building the
  // pairs takes two passes over the same cursor with a batched child query between them.
  @Override
  public Flow<List<WidgetAddedAndInfo>> observeAddedWidgetsList() {
    final String _sql = "SELECT * FROM widget WHERE isBought = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so adding or removing a widget_added row also re-runs the query
    // even when no widget row changed.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"widget_added","widget"}, new Callable<List<WidgetAddedAndInfo>>() {
      @Override
      public List<WidgetAddedAndInfo> call() throws Exception {
        // The true flag allows the cursor to be copied into memory, since this cursor is rewound
        // and read twice, unlike the single-pass readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "idWidget");
          final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "zipName");
          final int _cursorIndexOfSmallPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPreview");
          final int _cursorIndexOfMediumPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumPreview");
          final int _cursorIndexOfBigPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPreview");
          final int _cursorIndexOfWidgetSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSmallData");
          final int _cursorIndexOfWidgetMediumData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetMediumData");
          final int _cursorIndexOfWidgetBigData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBigData");
          final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Maps each parent widget id to the list that will collect its child rows. The lists are
          // created empty in the first pass and filled by the relationship helper.
          final LongSparseArray<ArrayList<WidgetAdded>> _collectionWidgetAdded = new LongSparseArray<ArrayList<WidgetAdded>>();
          // First pass: reads only the id column to gather the distinct parent keys.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<WidgetAdded> _tmpRelation = _collectionWidgetAdded.get(_tmpKey);
            // A list is created only the first time a key is seen, so repeated ids share one list
            // rather than replacing it.
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<WidgetAdded>();
              _collectionWidgetAdded.put(_tmpKey, _tmpRelation);
            }
          }
          // Moves back before the first row so that the moveToNext in the second loop lands on row
          // 0 again; without it the second loop would read nothing.
          _cursor.moveToPosition(-1);
          // Fills the lists in place with one or more IN queries on widget_added. This has to run
          // before the second pass, which reads the filled lists.
          WidgetDaoImpl.this.__fetchRelationshipWidgetAddedAscomLanbenixRalvetraDataModelWidgetAdded(_collectionWidgetAdded);
          // Presized to the number of parent rows; the result has exactly one entry per widget
          // row.
          final List<WidgetAddedAndInfo> _result = new ArrayList<WidgetAddedAndInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WidgetAddedAndInfo _item;
            final WidgetDb _tmpWidget;
            final String _tmpIdWidget;
            if (_cursor.isNull(_cursorIndexOfIdWidget)) {
              _tmpIdWidget = null;
            } else {
              _tmpIdWidget = _cursor.getString(_cursorIndexOfIdWidget);
            }
            final String _tmpCollection;
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null;
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpZipName;
            if (_cursor.isNull(_cursorIndexOfZipName)) {
              _tmpZipName = null;
            } else {
              _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
            }
            final String _tmpSmallPreview;
            if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
              _tmpSmallPreview = null;
            } else {
              _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
            }
            final String _tmpMediumPreview;
            if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
              _tmpMediumPreview = null;
            } else {
              _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
            }
            final String _tmpBigPreview;
            if (_cursor.isNull(_cursorIndexOfBigPreview)) {
              _tmpBigPreview = null;
            } else {
              _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
            }
            final String _tmpWidgetSmallData;
            if (_cursor.isNull(_cursorIndexOfWidgetSmallData)) {
              _tmpWidgetSmallData = null;
            } else {
              _tmpWidgetSmallData = _cursor.getString(_cursorIndexOfWidgetSmallData);
            }
            final String _tmpWidgetMediumData;
            if (_cursor.isNull(_cursorIndexOfWidgetMediumData)) {
              _tmpWidgetMediumData = null;
            } else {
              _tmpWidgetMediumData = _cursor.getString(_cursorIndexOfWidgetMediumData);
            }
            final String _tmpWidgetBigData;
            if (_cursor.isNull(_cursorIndexOfWidgetBigData)) {
              _tmpWidgetBigData = null;
            } else {
              _tmpWidgetBigData = _cursor.getString(_cursorIndexOfWidgetBigData);
            }
            final boolean _tmpIsBought;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWidget = new WidgetDb(_tmpIdWidget,_tmpCollection,_tmpFolder,_tmpZipName,_tmpSmallPreview,_tmpMediumPreview,_tmpBigPreview,_tmpWidgetSmallData,_tmpWidgetMediumData,_tmpWidgetBigData,_tmpIsBought,_tmpId);
            // The list is looked up again by the row's id so each widget gets the same list the
            // helper filled for that key.
            ArrayList<WidgetAdded> _tmpCollectionItemsList = null;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpCollectionItemsList = _collectionWidgetAdded.get(_tmpKey_1);
            // Falls back to a fresh empty list so the paired object never receives null, even if a
            // key was somehow not in the map.
            if (_tmpCollectionItemsList == null) {
              _tmpCollectionItemsList = new ArrayList<WidgetAdded>();
            }
            // Each widget is paired with its children. A widget that has no widget_added rows gets
            // an empty list.
            _item = new WidgetAddedAndInfo(_tmpWidget,_tmpCollectionItemsList);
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

  // Same two-pass join as observeAddedWidgetsList but over every widget row, whatever its flag.
  // Both widget and widget_added are watched for changes.
  @Override
  public Flow<List<WidgetAddedAndInfo>> observeAddedWidgets() {
    final String _sql = "SELECT * FROM widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"widget_added","widget"}, new Callable<List<WidgetAddedAndInfo>>() {
      @Override
      public List<WidgetAddedAndInfo> call() throws Exception {
        // Copy allowed for the same reason as in observeAddedWidgetsList: the cursor is rewound
        // with moveToPosition(-1) and read again.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "idWidget");
          final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "zipName");
          final int _cursorIndexOfSmallPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPreview");
          final int _cursorIndexOfMediumPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumPreview");
          final int _cursorIndexOfBigPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPreview");
          final int _cursorIndexOfWidgetSmallData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSmallData");
          final int _cursorIndexOfWidgetMediumData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetMediumData");
          final int _cursorIndexOfWidgetBigData = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBigData");
          final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Keyed by the numeric id column, which is what widget_added rows are matched against in
          // the helper.
          final LongSparseArray<ArrayList<WidgetAdded>> _collectionWidgetAdded = new LongSparseArray<ArrayList<WidgetAdded>>();
          // Collects keys only; the full widget fields are read in the second pass.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<WidgetAdded> _tmpRelation = _collectionWidgetAdded.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<WidgetAdded>();
              _collectionWidgetAdded.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds the cursor for the second pass.
          _cursor.moveToPosition(-1);
          // Loads every child row for the collected keys before any pair is built.
          WidgetDaoImpl.this.__fetchRelationshipWidgetAddedAscomLanbenixRalvetraDataModelWidgetAdded(_collectionWidgetAdded);
          final List<WidgetAddedAndInfo> _result = new ArrayList<WidgetAddedAndInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WidgetAddedAndInfo _item;
            final WidgetDb _tmpWidget;
            final String _tmpIdWidget;
            if (_cursor.isNull(_cursorIndexOfIdWidget)) {
              _tmpIdWidget = null;
            } else {
              _tmpIdWidget = _cursor.getString(_cursorIndexOfIdWidget);
            }
            final String _tmpCollection;
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null;
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection);
            }
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final String _tmpZipName;
            if (_cursor.isNull(_cursorIndexOfZipName)) {
              _tmpZipName = null;
            } else {
              _tmpZipName = _cursor.getString(_cursorIndexOfZipName);
            }
            final String _tmpSmallPreview;
            if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
              _tmpSmallPreview = null;
            } else {
              _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
            }
            final String _tmpMediumPreview;
            if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
              _tmpMediumPreview = null;
            } else {
              _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
            }
            final String _tmpBigPreview;
            if (_cursor.isNull(_cursorIndexOfBigPreview)) {
              _tmpBigPreview = null;
            } else {
              _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
            }
            final String _tmpWidgetSmallData;
            if (_cursor.isNull(_cursorIndexOfWidgetSmallData)) {
              _tmpWidgetSmallData = null;
            } else {
              _tmpWidgetSmallData = _cursor.getString(_cursorIndexOfWidgetSmallData);
            }
            final String _tmpWidgetMediumData;
            if (_cursor.isNull(_cursorIndexOfWidgetMediumData)) {
              _tmpWidgetMediumData = null;
            } else {
              _tmpWidgetMediumData = _cursor.getString(_cursorIndexOfWidgetMediumData);
            }
            final String _tmpWidgetBigData;
            if (_cursor.isNull(_cursorIndexOfWidgetBigData)) {
              _tmpWidgetBigData = null;
            } else {
              _tmpWidgetBigData = _cursor.getString(_cursorIndexOfWidgetBigData);
            }
            final boolean _tmpIsBought;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBought);
            _tmpIsBought = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWidget = new WidgetDb(_tmpIdWidget,_tmpCollection,_tmpFolder,_tmpZipName,_tmpSmallPreview,_tmpMediumPreview,_tmpBigPreview,_tmpWidgetSmallData,_tmpWidgetMediumData,_tmpWidgetBigData,_tmpIsBought,_tmpId);
            ArrayList<WidgetAdded> _tmpCollectionItemsList = null;
            final long _tmpKey_1;
            // The key is read again from the current row rather than kept from the first pass,
            // since both passes walk the rows in the same order.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpCollectionItemsList = _collectionWidgetAdded.get(_tmpKey_1);
            if (_tmpCollectionItemsList == null) {
              _tmpCollectionItemsList = new ArrayList<WidgetAdded>();
            }
            // An empty table gives an empty map, no child query and an empty emitted list.
            _item = new WidgetAddedAndInfo(_tmpWidget,_tmpCollectionItemsList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled parent query only when the Flow's callable is finalized.
        _statement.release();
      }
    });
  }

  // Fills the lists already stored in the given map with the widget_added rows whose id_widget
  // equals each key. It changes only the list contents, not the map. Maps with more than 999 keys
  // are handled by calling itself on slices of at most 999 keys.
  public final void __fetchRelationshipWidgetAddedAscomLanbenixRalvetraDataModelWidgetAdded(
      final LongSparseArray<ArrayList<WidgetAdded>> _map) {
    // With no keys there is nothing to look up, and an IN list with zero placeholders would be
    // empty, so it returns before building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Each key becomes one bound argument, and 999 is SQLite's long-standing default limit on
    // bound parameters. For example, 2,500 keys become three queries of 999, 999 and 502 keys.
    if (_map.size() > 999) {
      // Split the keys into batches of 999 and fetch each batch recursively
      LongSparseArray<ArrayList<WidgetAdded>> _tmpInnerMap = new LongSparseArray<ArrayList<WidgetAdded>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The slice holds the same list objects as the full map, so child rows added while a slice
        // is processed end up in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full slice of 999 is sent right away and replaced with a fresh one, so no query ever
        // carries more than 999 arguments.
        if (_tmpIndex == 999) {
          __fetchRelationshipWidgetAddedAscomLanbenixRalvetraDataModelWidgetAdded(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<WidgetAdded>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial slice; in the 2,500-key example this is the final 502 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipWidgetAddedAscomLanbenixRalvetraDataModelWidgetAdded(_tmpInnerMap);
      }
      // Returns here because every key has already been handled by the recursive calls.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The four selected columns are read below by fixed positions 0 to 3, so this column order
    // must not change without changing those positions.
    _stringBuilder.append("SELECT `id_widget`,`size`,`id_app_widget`,`id` FROM `widget_added` WHERE `id_widget` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, separated by commas. For example, 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, so the pooled query has exactly as many slots as
    // there are placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order; LongSparseArray keeps its keys sorted, so the ids go in
    // ascending order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The child rows are read in a single pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The match column is looked up by name. If it is absent, the lists stay empty and the
      // method returns; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_widget");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above: id_widget, size, id_app_widget, id.
      final int _cursorIndexOfIdWidget = 0;
      final int _cursorIndexOfSize = 1;
      final int _cursorIndexOfIdAppWidget = 2;
      final int _cursorIndexOfId = 3;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each child is attached to the list of its parent key. A row whose key is not in the map
        // is skipped rather than given a new list.
        final ArrayList<WidgetAdded> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final WidgetAdded _item_1;
          final long _tmpIdWidget;
          _tmpIdWidget = _cursor.getLong(_cursorIndexOfIdWidget);
          final int _tmpSize;
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
          final int _tmpIdAppWidget;
          _tmpIdAppWidget = _cursor.getInt(_cursorIndexOfIdAppWidget);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          // Children are appended in the order the query returns them; there is no ORDER BY, so
          // their order within a list is whatever SQLite yields.
          _item_1 = new WidgetAdded(_tmpIdWidget,_tmpSize,_tmpIdAppWidget,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally, so a failure while reading children still frees the cursor and the
      // exception reaches the calling Flow.
      _cursor.close();
    }
  }

  // Returns an empty list: every column here uses only text, integer and boolean-as-integer
  // mappings handled in the code above, so no type converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
