package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.lanbenix.ralvetra.data.model.IconInstalled;

import ie.n2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import v4.a2_2;
import v4.e2_2;
import v4.l2_2;
import v4.v_2;
import v4.w_2;

/**
 * Every write below runs inside a Callable passed to v4.j_2.c. Each one calls __db.e() first and
 * __db.O() only after the statement succeeds. It calls __db.k() in finally, so that call happens
 * even when the statement throws.
 */
public final class IconInstalledDao_Impl implements InstalledIconDao {
  public final a2_2 __db;

  public final w_2<IconInstalled> __insertionAdapterOfIconInstalled;

  public final v_2<IconInstalled> __deletionAdapterOfIconInstalled;

  public final l2_2 __preparedStmtOfDeleteByPackage;

  public IconInstalledDao_Impl(a2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfIconInstalled = new w_2<IconInstalled>(__db) {
      @Override
      public String e() {
        // With OR REPLACE, a row that clashes with an existing one on a unique key replaces it
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `icon_installed` (`iconName`,`packageName`) VALUES (?,?)";
      }

      @Override
      public void i(f5.i_2 statement, IconInstalled entity) {
        // Placeholder 1 is iconName and 2 is packageName, in the order of the column list in e().
        // If that list is reordered, these indexes must be reordered too. A null field takes the
        // V1 branch instead of g1.
        if (entity.getIconName() == null) {
          statement.V1(1);
        } else {
          statement.g1(1, entity.getIconName());
        }
        if (entity.getPackageName() == null) {
          statement.V1(2);
        } else {
          statement.g1(2, entity.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfIconInstalled = new v_2<IconInstalled>(__db) {
      @Override
      public String e() {
        // This matches on packageName only, so every row of that package is removed, whatever its
        // iconName.
        return "DELETE FROM `icon_installed` WHERE `packageName` = ?";
      }

      @Override
      public void i(f5.i_2 statement, IconInstalled entity) {
        if (entity.getPackageName() == null) {
          statement.V1(1);
        } else {
          statement.g1(1, entity.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteByPackage = new l2_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM icon_installed WHERE packageName = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<IconInstalled> skins,
      final re.d_2<? super n2_2> $completion) {
    return v4.j_2.c(__db, true, new Callable<n2_2>() {
      @Override
      public n2_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfIconInstalled.j(skins);
          __db.O();
          return n2_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final IconInstalled skinInstalled,
      final re.d_2<? super n2_2> $completion) {
    return v4.j_2.c(__db, true, new Callable<n2_2>() {
      @Override
      public n2_2 call() throws Exception {
        __db.e();
        try {
          __deletionAdapterOfIconInstalled.j(skinInstalled);
          __db.O();
          return n2_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPackage(final String packageName,
      final re.d_2<? super n2_2> $completion) {
    return v4.j_2.c(__db, true, new Callable<n2_2>() {
      @Override
      public n2_2 call() throws Exception {
        // The statement is bound before the try block. It is handed back through h() in finally,
        // after __db.k(), whether the delete succeeds or throws.
        final f5.i_2 _stmt = __preparedStmtOfDeleteByPackage.b();
        // A null packageName makes the filter packageName = NULL, which matches no row in SQL, so
        // nothing is deleted.
        if (packageName == null) {
          _stmt.V1(1);
        } else {
          _stmt.g1(1, packageName);
        }
        __db.e();
        try {
          _stmt.H();
          __db.O();
          return n2_2.a;
        } finally {
          __db.k();
          __preparedStmtOfDeleteByPackage.h(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final List<IconInstalled> skins,
      final re.d_2<? super n2_2> $completion) {
    return v4.j_2.c(__db, true, new Callable<n2_2>() {
      @Override
      public n2_2 call() throws Exception {
        __db.e();
        try {
          __deletionAdapterOfIconInstalled.k(skins);
          __db.O();
          return n2_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final IconInstalled skinInstalled,
      final re.d_2<? super n2_2> $completion) {
    return v4.j_2.c(__db, true, new Callable<n2_2>() {
      @Override
      public n2_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfIconInstalled.k(skinInstalled);
          __db.O();
          return n2_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllOnce(final re.d_2<? super List<IconInstalled>> $completion) {
    // This is a one-shot read. The cursor is closed and the statement released in finally, so
    // neither outlives the call.
    final String _sql = "SELECT * FROM icon_installed";
    final e2_2 _statement = e2_2.f(_sql, 0);
    final CancellationSignal _cancellationSignal = b5.b_2.a();
    return v4.j_2.b(__db, false, _cancellationSignal, new Callable<List<IconInstalled>>() {
      @Override
      public List<IconInstalled> call() throws Exception {
        final Cursor _cursor = b5.b_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIconName = b5.a_2.e(_cursor, "iconName");
          final int _cursorIndexOfPackageName = b5.a_2.e(_cursor, "packageName");
          // The list is sized to the row count. An empty table gives an empty list, never null.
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
            // Either field is null when its column holds NULL.
            _item = new IconInstalled(_tmpIconName,_tmpPackageName);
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
  public fg.i_2<List<IconInstalled>> getAll() {
    final String _sql = "SELECT * FROM icon_installed";
    // The statement is not released after a read, only in finalize, so every run of this Callable
    // can use it again.
    final e2_2 _statement = e2_2.f(_sql, 0);
    return v4.j_2.a(__db, false, new String[] {"icon_installed"}, new Callable<List<IconInstalled>>() {
      @Override
      public List<IconInstalled> call() throws Exception {
        final Cursor _cursor = b5.b_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIconName = b5.a_2.e(_cursor, "iconName");
          final int _cursorIndexOfPackageName = b5.a_2.e(_cursor, "packageName");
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because every column here maps to a String with no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
