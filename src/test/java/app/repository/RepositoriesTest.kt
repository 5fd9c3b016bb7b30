/*
 * Exercises each database-backed repository with runBlocking on Dispatchers.IO, calling both its
 * direct methods and the Flow or Rx forms that observe the same rows. DbTestSupport.reset runs
 * before and after every test, so no rows carry over between tests. Besides insert, lookup and
 * delete, the tests pin down what a repeated insert of the same key does: return the existing id,
 * update the stored row, or add nothing.
 */
package app.repository

import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import com.lanbenix.ralvetra.data.model.IconInstalled
import com.lanbenix.ralvetra.data.model.StickerDb
import com.lanbenix.ralvetra.data.model.StickerUnlocked
import com.lanbenix.ralvetra.data.model.ThemeDb
import com.lanbenix.ralvetra.data.model.WallpaperDB
import com.lanbenix.ralvetra.data.model.WidgetAdded
import com.lanbenix.ralvetra.data.model.WidgetDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetSingleton() = DbTestSupport.reset()

    @After
    fun close() = DbTestSupport.reset()

    /**
     * Builds a clock widget row whose id also names its zip; the last argument "{}" is the
     * small-size data, which a later test expects to survive an update of another size.
     */
    private fun widget(idWidget: String) =
        WidgetDb(idWidget, "clock", "widgets/clock", "$idWidget.zip", "s.png", "m.png", "b.png", "{}")

    @Test
    fun installedIconInsertAddsAndDeleteRemoves() = runBlocking(Dispatchers.IO) {
        val repo = InstalledIconRepository(app)
        val icon = IconInstalled("icon_1", "com.example.app")
        repo.insertInstalled(icon)
        assertEquals(listOf(icon), repo.fetchInstalled())
        repo.deleteInstalled(icon)
        assertTrue(repo.fetchInstalled().isEmpty())
        repo.insertAllInstalled(listOf(icon, IconInstalled("icon_2", "com.example.other")))
        // deleteInstalledById takes a package name, not the icon id: "com.example.app" removes
        // icon_1 and leaves only icon_2.
        repo.deleteInstalledById("com.example.app")
        assertEquals(listOf("com.example.other"), repo.observeInstalled().first().map { it.packageName })
    }

    @Test
    fun iconCollectionUpdatesByIdCollectionAndDeleteRemoves() = runBlocking(Dispatchers.IO) {
        val repo = IconCollectionRepository(app)
        // A freshly inserted collection counts as unlocked but not yet purchased.
        val id = repo.insertIconCollection(IconCollectionDb("pack", name = "Pack", iconsCollected = "a"))
        assertTrue(repo.isCollectionUnlocked("pack"))
        assertFalse(repo.isCollectionPurchased("pack"))
        repo.setCollectionPurchased("pack", true)
        // a second insert with the same idCollection updates the stored row and keeps its flag
        assertEquals(id, repo.insertIconCollection(IconCollectionDb("pack", iconsCollected = "a,b")))
        val stored = repo.getCollectionById("pack")!!
        assertEquals("a,b", stored.iconsCollected)
        // The purchase flag set earlier is read back through isApplied.
        assertTrue(stored.isApplied)
        // observeAllCollections returns a nullable Rx source, and blockingGet reads the rows as
        // they are now.
        assertEquals(listOf(stored), repo.observeAllCollections()!!.blockingGet())
        repo.deleteCollection(stored)
        assertNull(repo.getCollectionById("pack"))
    }

    @Test
    fun stickerInsertListsAndDeleteStickerRemovesIt() = runBlocking(Dispatchers.IO) {
        val repo = StickerRepository(app)
        // The id returned by insertSticker is the stored row's id, and rotate, the last
        // constructor value, must come back unchanged.
        val id = repo.insertSticker(StickerDb("cat", "cat.png", "bg.png", 10, 20, 100, 45))
        val stored = repo.fetchStickers().single()
        assertEquals(id, stored.id)
        assertEquals(45, stored.rotate)
        // deleteSticker returns the number of rows removed, 1 here.
        assertEquals(1, repo.deleteSticker(stored))
        assertTrue(repo.observeStickers().first().isEmpty())
    }

    @Test
    fun unlockedStickerIsStoredOncePerImage() = runBlocking(Dispatchers.IO) {
        val repo = StickerUnlockedRepository(app)
        repo.insertUnlockedSticker(StickerUnlocked("cat.png"))
        repo.insertUnlockedSticker(StickerUnlocked("cat.png"))
        // Inserting the same image twice leaves a single row, so the image works as the unique
        // key.
        assertEquals(1, repo.getAll().first().size)
        assertEquals("cat.png", repo.observeUnlockedSticker("cat.png").first()?.image)
        // An image never inserted gives null rather than an error.
        assertNull(repo.findUnlockedSticker("dog.png"))
    }

    @Test
    fun themeInsertedOnceAndObservedById() = runBlocking(Dispatchers.IO) {
        val repo = ThemeDbRepository(app)
        val id = repo.insertTheme(ThemeDb("theme_1"))
        // A second insert of the same theme id returns the first id instead of adding a row, so
        // getAll still holds one theme.
        assertEquals(id, repo.insertTheme(ThemeDb("theme_1")))
        assertEquals(id, repo.observeTheme("theme_1").first()?.id)
        assertEquals(1, repo.getAll().first().size)
        // The delete matches on the generated id, passed as the second ThemeDb argument, and
        // reports one row removed.
        assertEquals(1, repo.deleteTheme(ThemeDb("theme_1", id)))
        assertNull(repo.observeTheme("theme_1").first())
    }

    @Test
    fun wallpaperUnlockAndLockChangeTheUnlockedList() = runBlocking(Dispatchers.IO) {
        val repo = WallpaperRepository(app)
        val id = repo.insertWallpaper(WallpaperDB(path = "/w/1.jpg"))
        // The path is the key: inserting the same path again returns the same id.
        assertEquals(id, repo.insertWallpaper(WallpaperDB(path = "/w/1.jpg")))
        // getWallpapers lists only unlocked wallpapers, so the new one is missing until
        // unlockWallpaper sets isApplied to true.
        assertTrue(repo.getWallpapers().first().isEmpty())
        repo.unlockWallpaper("/w/1.jpg")
        assertEquals(listOf(WallpaperDB(id, "/w/1.jpg", true)), repo.getWallpapers().first())
        repo.lockWallpaper("/w/1.jpg")
        // lockWallpaper clears isApplied, and the row can still be observed by its path.
        assertFalse(repo.observeWallpaperByPath("/w/1.jpg").first().isApplied)
    }

    @Test
    fun widgetInsertMarksExistingBoughtUpdatesAndDeletes() = runBlocking(Dispatchers.IO) {
        val repo = WidgetRepository(app)
        val id = repo.insertWidget(widget("w1"))
        // Inserting w1 again with isBought = true returns the existing id and sets the flag on the
        // stored row.
        assertEquals(id, repo.insertWidget(widget("w1").copy(isBought = true)))
        assertTrue(repo.findWidgetById("w1")!!.isBought)
        // Only the named size is replaced; the returned row keeps the small data "{}".
        val updated = repo.updateWidgetSizeData(widget("w1"), widgetBigData = "{\"style\":2}")
        assertEquals("{}", updated.widgetSmallData)
        assertEquals("{\"style\":2}", repo.observeWidgetById("w1").first()?.widgetBigData)
        assertEquals(1, repo.deleteWidget(repo.findWidgetById("w1")!!))
        assertTrue(repo.observeWidgetsFlow().first().isEmpty())
    }

    @Test
    fun widgetAddedRowsJoinTheirWidgetAndAreRemovedByAppWidgetId() = runBlocking(Dispatchers.IO) {
        val widgets = WidgetRepository(app)
        val repo = WidgetAddedRepository(app)
        val widgetId = widgets.insertWidget(widget("w1"))
        // The WidgetAdded row links the widget's database id with the app widget id 42, which
        // deleteWidgetAdded uses later.
        val addedId = repo.insertWidgetAdded(WidgetAdded(widgetId, 0, 42))
        // The update finds the row by addedId, the fourth argument, and reports one row changed.
        assertEquals(1, repo.updateWidgetAdded(WidgetAdded(widgetId, 2, 42, addedId)))
        // observeWidgetAddedInfo joins each widget with its WidgetAdded rows; single holds because
        // only w1 exists.
        val info = widgets.observeWidgetAddedInfo().first().single()
        assertEquals("w1", info.widgetDb.idWidget)
        assertEquals(listOf(WidgetAdded(widgetId, 2, 42, addedId)), info.widgetsAdded)
        repo.deleteWidgetAdded(42)
        // The removal is not awaited here, so the joined view is polled every 20 ms and the test
        // fails once 5 s have passed.
        val deadline = System.currentTimeMillis() + 5000
        while (widgets.observeWidgetAddedInfo().first().single().widgetsAdded.isNotEmpty()) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }
}
