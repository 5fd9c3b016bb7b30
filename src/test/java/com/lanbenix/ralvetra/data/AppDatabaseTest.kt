/*
 * Checks the app's Room database under Robolectric in two ways. A fresh open should give a version
 * 6 file named database.db that holds all eight tables. A version 1 file built by hand should
 * migrate to 6 and its rows should still read back through the repositories. DbTestSupport.reset
 * runs before and after each test, so no open AppDatabase instance carries over. The migration
 * test therefore writes its old file while nothing holds the database, and AppDatabase first opens
 * it afterwards.
 */
package com.lanbenix.ralvetra.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.repository.IconCollectionRepository
import app.repository.StickerUnlockedRepository
import app.repository.ThemeDbRepository
import app.repository.WallpaperRepository
import app.repository.WidgetRepository
import com.lanbenix.ralvetra.data.model.StickerUnlocked
import com.lanbenix.ralvetra.data.model.ThemeDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The database file is looked up under this context's database directory, both by the test and
     * by AppDatabase.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Resetting first as well as last covers an instance left open by any earlier test class in
     * the same process.
     */
    @Before
    fun resetSingleton() = DbTestSupport.reset()

    /**
     * Closing here releases the file, so a following test can create its own version 1 file at the
     * same path.
     */
    @After
    fun close() = DbTestSupport.reset()

    @Test
    fun opensDatabaseFileAtVersion6WithAllTables() {
        // getDatabase returns the process-wide instance, and reading writableDatabase forces the
        // actual open, which is when Room creates the schema and stamps the version.
        val db = AppDatabase.getDatabase(app)
        val sqlite = db.openHelper.writableDatabase
        assertEquals(6, sqlite.version)
        assertTrue(app.getDatabasePath("database.db").exists())
        // Collects every table name from sqlite_master: generateSequence stops at the first null,
        // which comes when the cursor has no next row, and use closes the cursor.
        val tables = sqlite.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        // containsAll rather than equality, because sqlite_master also lists SQLite's and Room's
        // own bookkeeping tables.
        assertTrue(tables.containsAll(listOf("icon_collection", "Widget", "widget_added", "wallpapers",
            "theme_db", "icon_installed", "sticker", "sticker_unlocked")))
    }

    @Test
    fun migratesVersion1DatabaseTo6KeepingRows() = runBlocking(Dispatchers.IO) {
        val file = app.getDatabasePath("database.db")
        // Makes sure the database directory exists before the raw SQLite open.
        file.parentFile!!.mkdirs()
        // use closes the raw connection before any repository opens the file, so the file on disk
        // carries version 1.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `icon_collection` (`id_collection` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `folder` TEXT NOT NULL, `icons_collected` TEXT NOT NULL DEFAULT '', `is_applied` INTEGER NOT NULL)")
            // The version 1 Widget table has no purchase column, and theme_db, icon_installed,
            // sticker and sticker_unlocked do not exist yet.
            v1.execSQL("CREATE TABLE `Widget` (`idWidget` TEXT NOT NULL, `collection` TEXT NOT NULL, `folder` TEXT NOT NULL, `zipName` TEXT NOT NULL, `smallPreview` TEXT NOT NULL, `mediumPreview` TEXT NOT NULL, `bigPreview` TEXT NOT NULL, `widgetSmallData` TEXT NOT NULL, `widgetMediumData` TEXT NOT NULL, `widgetBigData` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // The unique indexes are created along with the tables, because Room's check after
            // migration compares indexes as well as columns.
            v1.execSQL("CREATE UNIQUE INDEX `index_Widget_idWidget` ON `Widget` (`idWidget`)")
            v1.execSQL("CREATE TABLE `widget_added` (`id_widget` INTEGER NOT NULL, `size` INTEGER NOT NULL, `id_app_widget` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            v1.execSQL("CREATE UNIQUE INDEX `index_widget_added_id_app_widget` ON `widget_added` (`id_app_widget`)")
            v1.execSQL("CREATE TABLE `wallpapers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `is_applied` INTEGER NOT NULL)")
            // One row per table, with values the assertions look for after migration.
            v1.insert("icon_collection", null, ContentValues().apply {
                put("id_collection", "pack1"); put("name", "Pack"); put("thumb", "t.png")
                put("folder", "icons/pack1"); put("icons_collected", "a,b"); put("is_applied", 1)
            })
            v1.insert("Widget", null, ContentValues().apply {
                put("idWidget", "w1"); put("collection", "clock"); put("folder", "widgets/clock")
                put("zipName", "w1.zip"); put("smallPreview", "s.png"); put("mediumPreview", "m.png")
                put("bigPreview", "b.png"); put("widgetSmallData", "{}"); put("widgetMediumData", "")
                // An explicit id of 7 lets the test check that the primary key survives the
                // migration unchanged.
                put("widgetBigData", ""); put("id", 7)
            })
            v1.insert("wallpapers", null, ContentValues().apply { put("path", "/w/1.jpg"); put("is_applied", 1) })
            // Sets SQLite's user_version, which is the number Room reads to decide which
            // migrations to run, here 1 to 6.
            v1.version = 1
        }

        val widget = WidgetRepository(app).findWidgetById("w1")
        assertNotNull(widget)
        assertEquals(7L, widget!!.id)
        assertEquals("{}", widget.widgetSmallData)
        // isBought is the column the version 1 Widget table lacked, so false shows that the
        // existing row got a false default.
        assertFalse(widget.isBought)
        val pack = IconCollectionRepository(app).getCollectionById("pack1")!!
        assertEquals("a,b", pack.iconsCollected)
        // is_applied was stored as the integer 1 and reads back as the Boolean true.
        assertTrue(pack.isApplied)
        assertEquals("/w/1.jpg", WallpaperRepository(app).getWallpaperByPath("/w/1.jpg")?.path)
        // the tables added by migrations 2..6 take rows
        assertTrue(ThemeDbRepository(app).insertTheme(ThemeDb("t1")) > 0)
        StickerUnlockedRepository(app).insertUnlockedSticker(StickerUnlocked("s.png"))
        assertNotNull(StickerUnlockedRepository(app).findUnlockedSticker("s.png"))
        // Reading through the singleton again confirms the file stayed at version 6.
        assertEquals(6, AppDatabase.getDatabase(app).openHelper.readableDatabase.version)
    }
}
