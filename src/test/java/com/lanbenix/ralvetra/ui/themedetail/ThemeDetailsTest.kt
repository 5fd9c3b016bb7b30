/*
 * Drives the theme screens with WorkManager on a SynchronousExecutor and with FirebaseStorage,
 * whose folder can be redirected through FirebaseStorage.FOLDER_PROPERTY. DownloadThemeActivity
 * queues a download tagged with the theme's id, and the test releases it by marking its
 * constraints met. The finished download then opens ThemeDetailsActivity. Further tests cover a
 * download screen closed mid-download, a first try that fails before a second succeeds, the
 * offline refusal, and coin spending on the details screen. Spending is checked against the
 * wallpaper DAO, WidgetRepository and IconCollectionRepository. openWallpaperTab unzips the cat
 * archive itself, so the coin tests need no download.
 */
package com.lanbenix.ralvetra.ui.themedetail

import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.widget.TextView
import com.google.firebase.storage.FirebaseStorage
import ui.themedetail.download.DownloadThemeViewModel
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.R
import androidx.lifecycle.ViewModelProvider
import app.repository.IconCollectionRepository
import app.repository.WidgetRepository
import com.lanbenix.ralvetra.waitFor
import themedetail.ThemeDetailsViewModel
import kotlinx.coroutines.flow.first
import app.ralvetra.BitmapLoader
import app.wallet.CoinWallet
import androidx.fragment.app.DialogFragment
import com.lanbenix.ralvetra.ui.themedetail.wallpaper.WallpaperSuccessActivity
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import kotlinx.coroutines.runBlocking
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.lanbenix.ralvetra.model.ThemeItem
import com.lanbenix.ralvetra.ui.themedetail.download.DownloadThemeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.lanbenix.ralvetra.data.DbTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.net.ConnectivityManager

/** A theme of the catalogue is downloaded from Storage (stubs/storage) and its details open. */
@RunWith(RobolectricTestRunner::class)
class ThemeDetailsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * cat.id is the tag its downloads are queued under, and "themes/animal/cat" is the folder
     * under filesDir where its files are found after a download.
     */
    private val cat = ThemeItem(
        "animal_cat", "Cat", "RalveTra", "themes/animal/cat", "thumbnail.png",
        "icon_preview.png", "cat.zip", true, 0
    )

    @After
    fun tearDown() = DbTestSupport.reset()

    @Before
    fun setUp() {
        DbTestSupport.reset()
        FirebaseApp.initializeApp(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @Test
    fun aThemeDownloadsThroughStorageAndItsDetailsOpenOnThreeTabs() {
        val intent = Intent(context, DownloadThemeActivity::class.java).putExtra("theme_item", cat)
        Robolectric.buildActivity(DownloadThemeActivity::class.java, intent).setup().use { download ->
            download.get().findViewById<View>(R.id.btnDownload).performClick()
            // single() asserts the click queued exactly one work item for the theme.
            val work = WorkManager.getInstance(context).getWorkInfosByTag(cat.id).get().single()
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)

            // waitFor polls until the finished download has started the next screen.
            val details = waitFor { shadowOf(download.get()).nextStartedActivity }
            assertNotNull(details)
            assertEquals(ThemeDetailsActivity::class.java.name, details!!.component!!.className)
            // The download unpacked the theme archive into filesDir, including its wallpaper.
            assertTrue(File(context.filesDir, "themes/animal/cat/wallpaper.png").isFile)

            Robolectric.buildActivity(ThemeDetailsActivity::class.java, details).setup().use { screen ->
                val tabs = screen.get().findViewById<TabLayout>(R.id.tabCollection)
                assertEquals(listOf("Widgets", "Wallpapers", "Icons"),
                    (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
                // One pager page for each of the three tabs.
                assertEquals(3, screen.get().findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
            }
        }
    }

    @Test
    fun aClosedDownloadScreenNoLongerFollowsItsDownload() {
        val intent = Intent(context, DownloadThemeActivity::class.java).putExtra("theme_item", cat)
        val status = Robolectric.buildActivity(DownloadThemeActivity::class.java, intent).setup().use { download ->
            download.get().findViewById<View>(R.id.btnDownload).performClick()
            // `use` returns the block's value, so the status LiveData is kept after the download
            // screen has been destroyed.
            ViewModelProvider(download.get())[DownloadThemeViewModel::class.java].getDownloadStatus()
        }
        // The status as it stood when the screen closed; the download has not yet run.
        val closedWith = status.value
        val work = WorkManager.getInstance(context).getWorkInfosByTag(cat.id).get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        waitFor { WorkManager.getInstance(context).getWorkInfoById(work.id).get()!!.state.takeIf { it.isFinished } }
        // After the work finishes, the looper is run twenty more times with short sleeps so any
        // late update is posted before the status is compared.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
        assertEquals(closedWith, status.value)
    }

    @Test
    fun aThemeDownloadedOnASecondTryShowsOpenWhenItsScreenOpensAgain() {
        val workManager = WorkManager.getInstance(context)
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        val intent = Intent(context, DownloadThemeActivity::class.java).putExtra("theme_item", cat)
        Robolectric.buildActivity(DownloadThemeActivity::class.java, intent).setup().use { download ->
            val button = download.get().findViewById<View>(R.id.btnDownload)
            // The first try finds an empty bucket and fails; the second finds the theme.
            System.setProperty(FirebaseStorage.FOLDER_PROPERTY, File(context.cacheDir, "empty").path)
            try {
                button.performClick()
                val first = workManager.getWorkInfosByTag(cat.id).get().single()
                driver.setAllConstraintsMet(first.id)
                // The first try is waited on until WorkManager marks it FAILED.
                waitFor { workManager.getWorkInfoById(first.id).get()?.state?.takeIf { it == WorkInfo.State.FAILED } }
            } finally {
                // Cleared in finally so a failure above cannot leave later steps or tests reading
                // from the empty folder.
                System.clearProperty(FirebaseStorage.FOLDER_PROPERTY)
            }
            // The button is enabled again only after the failure has reached the screen.
            waitFor { button.isEnabled.takeIf { it } }
            button.performClick()
            // The failed try may still be listed under the tag, so the new request is picked as
            // the one that has not finished.
            val second = workManager.getWorkInfosByTag(cat.id).get().single { !it.state.isFinished }
            driver.setAllConstraintsMet(second.id)
            assertNotNull(waitFor { shadowOf(download.get()).nextStartedActivity })
            // The failed try no longer carries the theme's tag for a later screen to follow.
            assertEquals(listOf(second.id), workManager.getWorkInfosByTag(cat.id).get().map { it.id })
        }
        // A fresh screen for the same theme reads the stored download state, so it shows "Open"
        // without any click.
        Robolectric.buildActivity(DownloadThemeActivity::class.java, intent).setup().use { again ->
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
            assertEquals("Open", again.get().findViewById<TextView>(R.id.tvDownload).text.toString())
        }
    }

    @Test
    fun offlineTheDownloadIsNotQueuedAndTheUserIsTold() {
        // A null active network means offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val intent = Intent(context, DownloadThemeActivity::class.java).putExtra("theme_item", cat)
        Robolectric.buildActivity(DownloadThemeActivity::class.java, intent).setup().use { download ->
            download.get().findViewById<View>(R.id.btnDownload).performClick()
            assertEquals("You are offline. Please check your connection.", ShadowToast.getTextOfLatestToast())
            // Offline, nothing is queued under the theme's tag.
            assertEquals(0, WorkManager.getInstance(context).getWorkInfosByTag(cat.id).get().size)
        }
    }

    /** ThemeDetailsActivity on the wallpaper tab of the cat theme, unzipped from the sample bucket. */
    private fun openWallpaperTab(): org.robolectric.android.controller.ActivityController<ThemeDetailsActivity> {
        // Unpacks the sample archive straight into the folder the details screen reads, so no
        // download is needed.
        BitmapLoader.unzip(File("stubs/storage/ralvetra/themes/animal/cat/cat.zip"), "${context.filesDir}/themes/animal/cat/")
        val intent = Intent(context, ThemeDetailsActivity::class.java).putExtra("theme_item", cat)
        val screen = Robolectric.buildActivity(ThemeDetailsActivity::class.java, intent).setup()
        // Page 1 is the Wallpapers tab (the order is Widgets, Wallpapers, Icons); false skips the
        // animation, and the wait below lasts until the page has created its buy button.
        screen.get().findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
        waitFor { screen.get().findViewById<View>(R.id.btn_buy) }
        // The controller is returned open; callers close it with use.
        return screen
    }

    @Test
    fun aWallpaperUnlockIsRefusedWithoutFiftyCoinsAndSpendsThemOtherwise() {
        val wallet = CoinWallet.getInstance(context)
        val wallpaper = File(context.filesDir, "themes/animal/cat/wallpaper.png").path
        openWallpaperTab().use { screen ->
            val activity = screen.get()
            // 49 coins is one short of the 50 the unlock costs (60 leaves 10 below).
            wallet.coins = 49
            activity.findViewById<View>(R.id.btn_buy).performClick()
            assertEquals(CoinsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(49, wallet.coins)
            // A refused unlock writes no wallpaper row.
            assertNull(runBlocking { AppDatabase.getDatabase(context).wallpaperDao().getByPath(wallpaper) })

            wallet.coins = 60
            activity.findViewById<View>(R.id.btn_buy).performClick()
            // 60 − 50 leaves 10 coins.
            assertEquals(10, wallet.coins)
            assertNotNull(waitFor { runBlocking { AppDatabase.getDatabase(context).wallpaperDao().getByPath(wallpaper) } })
            // The set-wallpaper button only appears once the unlock has been stored.
            assertNotNull(waitFor { activity.findViewById<View>(R.id.btn_setWallpaper).takeIf { it.visibility == View.VISIBLE } })
        }
    }

    @Test
    fun anUnlockedWallpaperIsSetOnTheChosenScreenAndTheSuccessScreenOpens() {
        // Exactly the 50-coin price, so the unlock leaves the wallet empty.
        CoinWallet.getInstance(context).coins = 50
        openWallpaperTab().use { screen ->
            val activity = screen.get()
            activity.findViewById<View>(R.id.btn_buy).performClick()
            waitFor { activity.findViewById<View>(R.id.btn_setWallpaper).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
            ShadowLooper.idleMainLooper()
            // The apply sheet is added to the current page's child fragment manager, so the
            // resumed page that holds child fragments is the one searched.
            val page = activity.supportFragmentManager.fragments.single { it.isResumed && it.childFragmentManager.fragments.isNotEmpty() }
            val sheet = page.childFragmentManager.findFragmentByTag("ApplyWallpaperDialog") as DialogFragment
            // Applies to the home screen only.
            sheet.dialog!!.findViewById<View>(R.id.btnWallpaperHome).performClick()

            val success = waitFor { shadowOf(activity).nextStartedActivity }!!
            assertEquals(WallpaperSuccessActivity::class.java.name, success.component!!.className)
            val wallpaper = File(context.filesDir, "themes/animal/cat/wallpaper.png").path
            assertEquals(wallpaper, success.getStringExtra("key_path_wallpaper"))
            val manager = shadowOf(WallpaperManager.getInstance(context))
            assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
            // The lock screen wallpaper is left unset.
            assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
            // The unlock is written on IO apart from the wallpaper job that opened the success screen.
            assertNotNull(waitFor { runBlocking { AppDatabase.getDatabase(context).wallpaperDao().getByPath(wallpaper) }?.takeIf { it.isApplied } })
            Robolectric.buildActivity(WallpaperSuccessActivity::class.java, success).setup().close()
        }
    }

    @Test
    fun getAllIsRefusedBelow550CoinsAndOtherwiseUnlocksTheIconsWallpaperAndWidgets() {
        val wallet = CoinWallet.getInstance(context)
        openWallpaperTab().use { screen ->
            val activity = screen.get()
            val model = ViewModelProvider(activity)[ThemeDetailsViewModel::class.java]
            waitFor { model.wallpaperFile.value }
            // Waits until the model holds the wallpaper file and a successful widgets result
            // before Get all is tapped.
            waitFor { (model.widgetsResult.value as? com.lanbenix.ralvetra.model.BaseState.Success)?.data }
            // Opens GetAllDialog and taps its buy button, idling the looper after each step so the
            // dialog exists and the click has been handled.
            val getAll = {
                activity.findViewById<View>(R.id.btnGetPremium).performClick()
                ShadowLooper.idleMainLooper()
                val dialog = activity.supportFragmentManager.findFragmentByTag("GetAllDialog") as DialogFragment
                dialog.requireView().findViewById<View>(R.id.btnBuy).performClick()
                ShadowLooper.idleMainLooper()
            }
            // 549 coins is one short of the 550 Get all costs (600 leaves 50 below).
            wallet.coins = 549
            getAll()
            assertEquals(CoinsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // A refused Get all opens CoinsActivity and leaves the wallet untouched.
            assertEquals(549, wallet.coins)

            wallet.coins = 600
            getAll()
            assertEquals(50, wallet.coins)
            val wallpaper = File(context.filesDir, "themes/animal/cat/wallpaper.png").path
            // One purchase unlocks the wallpaper, marks the "weather_1" widget bought and applies
            // the icon collection; each is written asynchronously, hence the waits.
            assertNotNull(waitFor { runBlocking { AppDatabase.getDatabase(context).wallpaperDao().getByPath(wallpaper) } })
            assertNotNull(waitFor { runBlocking { WidgetRepository(context).findWidgetById("weather_1") }?.takeIf { it.isBought } })
            assertTrue(waitFor { runBlocking { IconCollectionRepository(context).observeCollectionById(cat.id).first() }?.isApplied }!!)
        }
    }
}
