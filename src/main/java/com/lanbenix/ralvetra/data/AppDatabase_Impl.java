/*
 * Defines the Room database that owns eight tables and hands out one data-access object for each
 * of them. The open helper's delegate covers the whole lifecycle: it creates the tables and
 * records the schema hash, drops them on a destructive migration, and checks the live schema
 * against hard-coded expectations on every open. createInvalidationTracker() tells Room which
 * tables to watch for changes, and clearAllTables() empties all of them in a single transaction.
 * Each accessor builds its data-access object on first use and caches it in a volatile field,
 * which stays shared for the life of this database instance.
 */
package com.lanbenix.ralvetra.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.IconCollectionDao;
import app.dao.IconCollectionDaoImpl;
import app.dao.InstalledIconDao;
import app.dao.IconInstalledDao_Impl;
import app.dao.StickerDao;
import app.dao.StickerDao_Impl;
import app.dao.StickerUnlockedDao;
import app.dao.StickerUnlockedDao_Impl;
import app.dao.ThemeDao;
import app.dao.ThemeDbDaoImpl;
import app.dao.WallpaperDao;
import app.dao.WallpaperDaoImpl;
import app.dao.WidgetAddedDao;
import app.dao.WidgetAddedDaoImpl;
import app.dao.WidgetDbDao;
import app.dao.WidgetDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation over eight tables. Three things must agree table for table: the
 * CREATE statements in createAllTables(), the expected TableInfo built in onValidateSchema(), and the names given to the
 * InvalidationTracker in createInvalidationTracker(). No table declares a foreign key, so the order of creates, drops and
 * deletes does not matter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until iconCollectionDao() first runs, and set at most once under the lock on this
  // instance. Being volatile, an instance written by one thread is seen fully built by any other
  // thread that reads the field without the lock.
  public volatile IconCollectionDao iconCollectionDao;

  // Cached by widgetDbDao(). It follows the same lazy, set-once rule as the other data-access
  // fields.
  public volatile WidgetDbDao widgetDbDao;

  // Cached by widgetAddedDao(). It stays null until that accessor is first called.
  public volatile WidgetAddedDao widgetAddedDao;

  // Cached by wallpaperDao(). It stays null until that accessor is first called.
  public volatile WallpaperDao wallpaperDao;

  // Cached by themeDao(). It stays null until that accessor is first called.
  public volatile ThemeDao themeDao;

  // Cached by installedIconDao(). It stays null until that accessor is first called.
  public volatile InstalledIconDao installedIconDao;

  // Cached by stickerDao(). It stays null until that accessor is first called.
  public volatile StickerDao stickerDao;

  // Cached by stickerUnlockedDao(). It stays null until that accessor is first called.
  public volatile StickerUnlockedDao stickerUnlockedDao;

  // Wraps the schema delegate in a RoomOpenHelper, puts that in a SupportSQLiteOpenHelper
  // configuration under the database name, and lets the configured factory build the helper. The
  // integer 6 passed to the delegate is the schema version that the open helper checks against the
  // stored version when it decides whether to migrate.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string passed after this delegate is the same text that createAllTables() writes into
    // room_master_table. Any schema change has to update both strings together with the DDL in createAllTables()
    // and the expectations in onValidateSchema().
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Every statement uses IF NOT EXISTS, so running this method on a file that already has some
      // of these tables skips those tables instead of failing. Existing rows are left as they are.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The DEFAULT '' on icons_collected must stay byte-for-byte equal to the "''" default
        // expected in onValidateSchema(); otherwise every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `icon_collection` (`id_collection` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `folder` TEXT NOT NULL, `icons_collected` TEXT NOT NULL DEFAULT '', `is_applied` INTEGER NOT NULL)");
        // The Widget table has two ways to find a row: id is its autoincrement key, and idWidget
        // is a separate text identifier that the index below keeps unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Widget` (`idWidget` TEXT NOT NULL, `collection` TEXT NOT NULL, `folder` TEXT NOT NULL, `zipName` TEXT NOT NULL, `smallPreview` TEXT NOT NULL, `mediumPreview` TEXT NOT NULL, `bigPreview` TEXT NOT NULL, `widgetSmallData` TEXT NOT NULL, `widgetMediumData` TEXT NOT NULL, `widgetBigData` TEXT NOT NULL, `isBought` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index means no two Widget rows can share an idWidget. Its name and column
        // must match the Index built in onValidateSchema().
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Widget_idWidget` ON `Widget` (`idWidget`)");
        // Each widget_added row stores the integers id_widget, size and id_app_widget. Its own
        // autoincrement id is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_added` (`id_widget` INTEGER NOT NULL, `size` INTEGER NOT NULL, `id_app_widget` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Only one widget_added row may exist per id_app_widget value. The index name is checked
        // again in onValidateSchema().
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_added_id_app_widget` ON `widget_added` (`id_app_widget`)");
        // Wallpapers keep only a path and an is_applied integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallpapers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `is_applied` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_db` (`theme_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike the other seven tables, icon_installed uses a TEXT primary key with no
        // AUTOINCREMENT. Inserting a second row with the same packageName therefore conflicts with
        // the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `icon_installed` (`iconName` TEXT NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`name` TEXT NOT NULL, `image` TEXT NOT NULL, `background` TEXT NOT NULL, `horizontal` INTEGER NOT NULL, `vertical` INTEGER NOT NULL, `size` INTEGER NOT NULL, `rotate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_unlocked` (`image` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table has an integer primary key. Combined with INSERT OR REPLACE on a fixed
        // id, this keeps the table at one row: running createAllTables() again overwrites the
        // stored hash rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13ccbf63f03dbd94f8a966c526c3ba42')");
      }

      // Each DROP carries IF EXISTS, so a database missing some tables is still cleared without an
      // error. The drop list must name the same eight tables as createAllTables().
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // dropAllTables() drops every table, then hands the same database to each callback in mCallbacks. A null mCallbacks is
        // skipped.
        _db.execSQL("DROP TABLE IF EXISTS `icon_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `Widget`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_added`");
        _db.execSQL("DROP TABLE IF EXISTS `wallpapers`");
        _db.execSQL("DROP TABLE IF EXISTS `theme_db`");
        _db.execSQL("DROP TABLE IF EXISTS `icon_installed`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker_unlocked`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // onCreate() creates nothing itself; it only forwards the database to each callback's onCreate().
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored in field mDatabase before internalInitInvalidationTracker(_db) and the callbacks run, so all of
        // them run after the field is already set.
        AppDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing runs after migrations finish. The empty body is an explicit no-op override.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run. createAllTables() makes
        // no FTS table, so a schema it built has none of these triggers to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // onValidateSchema() compares the expected shape of each table with what TableInfo.read reads from the live
      // database. It stops at the first mismatch and returns false with the table, its model class
      // and both descriptions. Tables after that one are not checked. It returns true only when
      // all eight match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared type, the not-null flag, the position in the
        // primary key (0 means not a key column), a default value as SQL text, and a trailing 1
        // that every column here shares. For example, "id" with position 1 is the first and only
        // key column. The map capacity of 7 only sizes the map to the column count.
        final HashMap<String, TableInfo.Column> _columnsIconCollection = new HashMap<String, TableInfo.Column>(7);
        _columnsIconCollection.put("id_collection", new TableInfo.Column("id_collection", "TEXT", true, 0, null, 1));
        _columnsIconCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIconCollection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsIconCollection.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
        _columnsIconCollection.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, 1));
        // The default is given as the SQL literal with its quotes, two single quotes for an empty
        // string. Every other column passes null, meaning it declares no default.
        _columnsIconCollection.put("icons_collected", new TableInfo.Column("icons_collected", "TEXT", true, 0, "''", 1));
        _columnsIconCollection.put("is_applied", new TableInfo.Column("is_applied", "INTEGER", true, 0, null, 1));
        // These sets are part of TableInfo.equals as well. If an index or foreign key were added
        // to the DDL without also being added here, the comparison would fail and the open would
        // be rejected.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIconCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIconCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIconCollection = new TableInfo("icon_collection", _columnsIconCollection, _foreignKeysIconCollection, _indicesIconCollection);
        // Reads the table's current columns, keys and indices from the open database by table
        // name. This gives a TableInfo in the same shape as the expected one, so equals can
        // compare the two directly.
        final TableInfo _existingIconCollection = TableInfo.read(_db, "icon_collection");
        if (! _infoIconCollection.equals(_existingIconCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "icon_collection(com.lanbenix.ralvetra.data.model.IconCollectionDb).\n"
                  + " Expected:\n" + _infoIconCollection + "\n"
                  + " Found:\n" + _existingIconCollection);
        }
        // Columns are looked up by name in a map, so the order of these put calls does not need to
        // follow the column order in the CREATE statement. Here id comes last in both.
        final HashMap<String, TableInfo.Column> _columnsWidget = new HashMap<String, TableInfo.Column>(12);
        _columnsWidget.put("idWidget", new TableInfo.Column("idWidget", "TEXT", true, 0, null, 1));
        _columnsWidget.put("collection", new TableInfo.Column("collection", "TEXT", true, 0, null, 1));
        _columnsWidget.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, 1));
        _columnsWidget.put("zipName", new TableInfo.Column("zipName", "TEXT", true, 0, null, 1));
        _columnsWidget.put("smallPreview", new TableInfo.Column("smallPreview", "TEXT", true, 0, null, 1));
        _columnsWidget.put("mediumPreview", new TableInfo.Column("mediumPreview", "TEXT", true, 0, null, 1));
        _columnsWidget.put("bigPreview", new TableInfo.Column("bigPreview", "TEXT", true, 0, null, 1));
        _columnsWidget.put("widgetSmallData", new TableInfo.Column("widgetSmallData", "TEXT", true, 0, null, 1));
        _columnsWidget.put("widgetMediumData", new TableInfo.Column("widgetMediumData", "TEXT", true, 0, null, 1));
        _columnsWidget.put("widgetBigData", new TableInfo.Column("widgetBigData", "TEXT", true, 0, null, 1));
        _columnsWidget.put("isBought", new TableInfo.Column("isBought", "INTEGER", true, 0, null, 1));
        _columnsWidget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidget = new HashSet<TableInfo.Index>(1);
        // The unique flag, the column list and the ASC order must all match the CREATE UNIQUE
        // INDEX in createAllTables(), or the comparison fails.
        _indicesWidget.add(new TableInfo.Index("index_Widget_idWidget", true, Arrays.asList("idWidget"), Arrays.asList("ASC")));
        final TableInfo _infoWidget = new TableInfo("Widget", _columnsWidget, _foreignKeysWidget, _indicesWidget);
        final TableInfo _existingWidget = TableInfo.read(_db, "Widget");
        if (! _infoWidget.equals(_existingWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "Widget(com.lanbenix.ralvetra.data.model.WidgetDb).\n"
                  + " Expected:\n" + _infoWidget + "\n"
                  + " Found:\n" + _existingWidget);
        }
        // widget_added expects four integer columns with id as the key. The one unique index is
        // checked below.
        final HashMap<String, TableInfo.Column> _columnsWidgetAdded = new HashMap<String, TableInfo.Column>(4);
        _columnsWidgetAdded.put("id_widget", new TableInfo.Column("id_widget", "INTEGER", true, 0, null, 1));
        _columnsWidgetAdded.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsWidgetAdded.put("id_app_widget", new TableInfo.Column("id_app_widget", "INTEGER", true, 0, null, 1));
        _columnsWidgetAdded.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetAdded = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetAdded = new HashSet<TableInfo.Index>(1);
        // This must match the unique index on id_app_widget created in createAllTables(): the same
        // name, the unique flag set to true, one column, ascending order.
        _indicesWidgetAdded.add(new TableInfo.Index("index_widget_added_id_app_widget", true, Arrays.asList("id_app_widget"), Arrays.asList("ASC")));
        final TableInfo _infoWidgetAdded = new TableInfo("widget_added", _columnsWidgetAdded, _foreignKeysWidgetAdded, _indicesWidgetAdded);
        final TableInfo _existingWidgetAdded = TableInfo.read(_db, "widget_added");
        if (! _infoWidgetAdded.equals(_existingWidgetAdded)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_added(com.lanbenix.ralvetra.data.model.WidgetAdded).\n"
                  + " Expected:\n" + _infoWidgetAdded + "\n"
                  + " Found:\n" + _existingWidgetAdded);
        }
        // wallpapers expects three columns: an integer key, a TEXT path and an INTEGER is_applied.
        // It has no indices or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsWallpapers = new HashMap<String, TableInfo.Column>(3);
        _columnsWallpapers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWallpapers.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsWallpapers.put("is_applied", new TableInfo.Column("is_applied", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpapers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpapers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpapers = new TableInfo("wallpapers", _columnsWallpapers, _foreignKeysWallpapers, _indicesWallpapers);
        final TableInfo _existingWallpapers = TableInfo.read(_db, "wallpapers");
        if (! _infoWallpapers.equals(_existingWallpapers)) {
          return new RoomOpenHelper.ValidationResult(false, "wallpapers(com.lanbenix.ralvetra.data.model.WallpaperDB).\n"
                  + " Expected:\n" + _infoWallpapers + "\n"
                  + " Found:\n" + _existingWallpapers);
        }
        // theme_db expects only theme_id plus the autoincrement id key.
        final HashMap<String, TableInfo.Column> _columnsThemeDb = new HashMap<String, TableInfo.Column>(2);
        _columnsThemeDb.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 0, null, 1));
        _columnsThemeDb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeDb = new TableInfo("theme_db", _columnsThemeDb, _foreignKeysThemeDb, _indicesThemeDb);
        final TableInfo _existingThemeDb = TableInfo.read(_db, "theme_db");
        if (! _infoThemeDb.equals(_existingThemeDb)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_db(com.lanbenix.ralvetra.data.model.ThemeDb).\n"
                  + " Expected:\n" + _infoThemeDb + "\n"
                  + " Found:\n" + _existingThemeDb);
        }
        // icon_installed expects two TEXT columns, and only packageName holds a non-zero key
        // position.
        final HashMap<String, TableInfo.Column> _columnsIconInstalled = new HashMap<String, TableInfo.Column>(2);
        _columnsIconInstalled.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, 1));
        // packageName is the only key column here, matching PRIMARY KEY(`packageName`) in createAllTables().
        _columnsIconInstalled.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIconInstalled = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIconInstalled = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIconInstalled = new TableInfo("icon_installed", _columnsIconInstalled, _foreignKeysIconInstalled, _indicesIconInstalled);
        final TableInfo _existingIconInstalled = TableInfo.read(_db, "icon_installed");
        if (! _infoIconInstalled.equals(_existingIconInstalled)) {
          return new RoomOpenHelper.ValidationResult(false, "icon_installed(com.lanbenix.ralvetra.data.model.IconInstalled).\n"
                  + " Expected:\n" + _infoIconInstalled + "\n"
                  + " Found:\n" + _existingIconInstalled);
        }
        // sticker expects eight columns. Four of them (horizontal, vertical, size, rotate) are
        // INTEGER and three are TEXT, besides the key.
        final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(8);
        _columnsSticker.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSticker.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsSticker.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
        _columnsSticker.put("horizontal", new TableInfo.Column("horizontal", "INTEGER", true, 0, null, 1));
        _columnsSticker.put("vertical", new TableInfo.Column("vertical", "INTEGER", true, 0, null, 1));
        _columnsSticker.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsSticker.put("rotate", new TableInfo.Column("rotate", "INTEGER", true, 0, null, 1));
        _columnsSticker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSticker = new TableInfo("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
        final TableInfo _existingSticker = TableInfo.read(_db, "sticker");
        if (! _infoSticker.equals(_existingSticker)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker(com.lanbenix.ralvetra.data.model.StickerDb).\n"
                  + " Expected:\n" + _infoSticker + "\n"
                  + " Found:\n" + _existingSticker);
        }
        // sticker_unlocked is the last table checked. If it is reached, the seven tables before it
        // have already matched.
        final HashMap<String, TableInfo.Column> _columnsStickerUnlocked = new HashMap<String, TableInfo.Column>(2);
        _columnsStickerUnlocked.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsStickerUnlocked.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerUnlocked = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerUnlocked = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerUnlocked = new TableInfo("sticker_unlocked", _columnsStickerUnlocked, _foreignKeysStickerUnlocked, _indicesStickerUnlocked);
        final TableInfo _existingStickerUnlocked = TableInfo.read(_db, "sticker_unlocked");
        if (! _infoStickerUnlocked.equals(_existingStickerUnlocked)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_unlocked(com.lanbenix.ralvetra.data.model.StickerUnlocked).\n"
                  + " Expected:\n" + _infoStickerUnlocked + "\n"
                  + " Found:\n" + _existingStickerUnlocked);
        }
        // A true result with a null message lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13ccbf63f03dbd94f8a966c526c3ba42", "7d731825cd4af7aafe1f774e1c360143");
    // The callback passed here is the RoomOpenHelper built above. That is how the delegate's
    // create, open, migrate and validate steps get attached to the underlying SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the concrete SQLite helper is chosen by whoever
    // built that configuration and not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes Room tracks, so that observers can be notified when they change.
  // An observer has to name a table exactly as spelled here, including the capital W in "Widget".
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views. Passing
    // empty maps means no name gets mapped to another table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "icon_collection","Widget","widget_added","wallpapers","theme_db","icon_installed","sticker","sticker_unlocked");
  }

  @Override
  public void clearAllTables() {
    // clearAllTables() empties every table inside a try block. The finally block runs even if one DELETE
    // throws, so the follow-up steps always happen.
    super.assertNotMainThread();
    // Getting the writable database may open the file first. If so, the open-helper callbacks
    // above run before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, if a
      // statement fails, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `icon_collection`");
      _db.execSQL("DELETE FROM `Widget`");
      _db.execSQL("DELETE FROM `widget_added`");
      _db.execSQL("DELETE FROM `wallpapers`");
      _db.execSQL("DELETE FROM `theme_db`");
      _db.execSQL("DELETE FROM `icon_installed`");
      _db.execSQL("DELETE FROM `sticker`");
      _db.execSQL("DELETE FROM `sticker_unlocked`");
      // The transaction is marked successful only after the last delete. If an exception escapes
      // earlier, endTransaction() in the finally block rolls all eight deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside an open transaction. If clearAllTables() was called while
      // an outer transaction was still active, endTransaction() leaves that outer transaction
      // open, and this check skips VACUUM instead of letting it fail.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so pages freed by the deletes are released. It runs only when
        // _db.inTransaction() returns false.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the fast path reads the volatile field without locking. Only when the
  // field is null does it lock this instance and check again, so two racing threads still create
  // just one IconCollectionDaoImpl. The other seven accessors follow the same pattern.
  @Override
  public IconCollectionDao iconCollectionDao() {
    if (iconCollectionDao != null) {
      return iconCollectionDao;
    } else {
      // The lock is the database object itself, shared by all eight accessors. First-time creation
      // of different data-access objects therefore happens one at a time.
      synchronized(this) {
        if(iconCollectionDao == null) {
          iconCollectionDao = new IconCollectionDaoImpl(this);
        }
        return iconCollectionDao;
      }
    }
  }

  @Override
  public WidgetDbDao widgetDbDao() {
    if (widgetDbDao != null) {
      return widgetDbDao;
    } else {
      synchronized(this) {
        if(widgetDbDao == null) {
          widgetDbDao = new WidgetDaoImpl(this);
        }
        return widgetDbDao;
      }
    }
  }

  @Override
  public WidgetAddedDao widgetAddedDao() {
    if (widgetAddedDao != null) {
      return widgetAddedDao;
    } else {
      synchronized(this) {
        if(widgetAddedDao == null) {
          widgetAddedDao = new WidgetAddedDaoImpl(this);
        }
        return widgetAddedDao;
      }
    }
  }

  @Override
  public WallpaperDao wallpaperDao() {
    if (wallpaperDao != null) {
      return wallpaperDao;
    } else {
      synchronized(this) {
        if(wallpaperDao == null) {
          wallpaperDao = new WallpaperDaoImpl(this);
        }
        return wallpaperDao;
      }
    }
  }

  @Override
  public ThemeDao themeDao() {
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        if(themeDao == null) {
          themeDao = new ThemeDbDaoImpl(this);
        }
        return themeDao;
      }
    }
  }

  @Override
  public InstalledIconDao installedIconDao() {
    if (installedIconDao != null) {
      return installedIconDao;
    } else {
      synchronized(this) {
        if(installedIconDao == null) {
          // The cached instance is an IconInstalledDao_Impl built with this database. Later calls
          // return that same object.
          installedIconDao = new IconInstalledDao_Impl(this);
        }
        return installedIconDao;
      }
    }
  }

  @Override
  public StickerDao stickerDao() {
    if (stickerDao != null) {
      return stickerDao;
    } else {
      synchronized(this) {
        if(stickerDao == null) {
          stickerDao = new StickerDao_Impl(this);
        }
        return stickerDao;
      }
    }
  }

  @Override
  public StickerUnlockedDao stickerUnlockedDao() {
    if (stickerUnlockedDao != null) {
      return stickerUnlockedDao;
    } else {
      synchronized(this) {
        if(stickerUnlockedDao == null) {
          stickerUnlockedDao = new StickerUnlockedDao_Impl(this);
        }
        return stickerUnlockedDao;
      }
    }
  }

  // No automatic migrations are declared, so the spec map is not read and an empty list is
  // returned.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, since there are no automatic migrations whose specs would have to be
    // supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each data-access interface to the converter classes its implementation reports as
  // required, one entry for each of the eight interfaces. Room can use this map to check that
  // those converter classes were provided when the database was built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IconCollectionDao.class, IconCollectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WidgetDbDao.class, WidgetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WidgetAddedDao.class, WidgetAddedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ThemeDao.class, ThemeDbDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InstalledIconDao.class, IconInstalledDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerUnlockedDao.class, StickerUnlockedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
