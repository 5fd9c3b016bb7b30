/*
 * Writes widget_added rows, made of four long columns (id_widget, size, id_app_widget and id), to
 * the Room database given to the constructor. Insert and update run inside a transaction on Room's
 * coroutine executor, using adapters built once in the constructor. Deletion by app widget id
 * instead runs on the caller's thread. On each call it acquires a shared statement, binds it, runs
 * it and releases it.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbenix.ralvetra.data.model.WidgetAdded;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WidgetAddedDaoImpl implements WidgetAddedDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WidgetAdded> __insertAdapterOfWidgetAdded;

  public final EntityDeletionOrUpdateAdapter<WidgetAdded> __updateAdapterOfWidgetAdded;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByAppWidgetId;

  public WidgetAddedDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWidgetAdded = new EntityInsertionAdapter<WidgetAdded>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE first deletes any row that clashes with the new one on a unique or primary
        // key, so such a conflict does not throw. nullif sends an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `widget_added` (`id_widget`,`size`,`id_app_widget`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WidgetAdded entity) {
        statement.bindLong(1, entity.getIdWidgetDb());
        statement.bindLong(2, entity.getWidgetSize());
        statement.bindLong(3, entity.getIdAppWidget());
        statement.bindLong(4, entity.getId());
      }
    };
    this.__updateAdapterOfWidgetAdded = new EntityDeletionOrUpdateAdapter<WidgetAdded>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched with the same value, so only the other three columns can
        // change.
        return "UPDATE OR ABORT `widget_added` SET `id_widget` = ?,`size` = ?,`id_app_widget` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WidgetAdded entity) {
        statement.bindLong(1, entity.getIdWidgetDb());
        statement.bindLong(2, entity.getWidgetSize());
        statement.bindLong(3, entity.getIdAppWidget());
        statement.bindLong(4, entity.getId());
        statement.bindLong(5, entity.getId());
      }
    };
    // One compiled DELETE shared by all calls; acquire() hands it out and release() gives it back.
    this.__preparedStmtOfDeleteByAppWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM widget_added WHERE id_app_widget = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAndReturnId(final WidgetAdded widget,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertAdapterOfWidgetAdded.insertAndReturnId(widget);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the number of rows updated, which is 0 when no row has the widget's id.
   */
  @Override
  public Object update(final WidgetAdded widget, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfWidgetAdded.handle(widget);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteByAppWidgetId(final int idAppWidget) {
    // This blocking call throws if it is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppWidgetId.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _stmt.bindLong(_argIndex, idAppWidget);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so no match is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction() in finally, so the shared statement is returned even when the delete
      // throws.
      __preparedStmtOfDeleteByAppWidgetId.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
