/*
 * Covers the sticker features end to end. A sticker is bought from ListStickerActivity through
 * ConfigStickerActivity with CoinWallet coins, and the purchase is refused when coins or overlay
 * access are missing. Saved stickers are restored by ShowStickerWorker, a sticker is deleted from
 * ManageStickerActivity, and an empty stored catalogue file is loaded. WorkManager runs on a
 * SynchronousExecutor, and downloads wait on their network constraint until runDownloads marks it
 * met, so each test decides when the catalogue arrives. Saved stickers are rows in
 * StickerRepository, and placed ones are windows that StickerOverlayUtils finds on the
 * WindowManager; the tests check both.
 */
package com.lanbenix.ralvetra.ui.sticker

import java.io.File
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.R
import app.ralvetra.StickerOverlayUtils
import app.wallet.CoinWallet
import com.google.firebase.FirebaseApp
import app.repository.StickerRepository
import app.repository.StickerUnlockedRepository
import com.lanbenix.ralvetra.waitFor
import kotlinx.coroutines.flow.first
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.lanbenix.ralvetra.data.model.StickerDb
import com.lanbenix.ralvetra.model.Sticker
import com.lanbenix.ralvetra.ui.sticker.manage.ManageStickerActivity
import com.lanbenix.ralvetra.worker.ShowStickerWorker
import org.junit.Assert.assertNull
import android.provider.Settings
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.lanbenix.ralvetra.ui.sticker.config.ConfigStickerActivity
import com.lanbenix.ralvetra.ui.sticker.list.ListStickerActivity
import com.lanbenix.ralvetra.ui.sticker.success.AddSuccessActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class StickerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the WindowManager is fetched from the context on every use.
     */
    private val windowManager get() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @After
    fun tearDown() = DbTestSupport.reset()

    @Before
    fun setUp() {
        DbTestSupport.reset()
        // Firebase is initialised before any screen is built.
        FirebaseApp.initializeApp(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // Overlay permission is granted by default; the refusal test withdraws it.
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** Lets every queued download of the given tag run (the network constraint counts as met). */
    private fun runDownloads(tag: String) {
        // Only work already queued under the tag when this runs is released; a download enqueued
        // later stays blocked.
        WorkManager.getInstance(context).getWorkInfosByTag(tag).get().forEach {
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id)
        }
    }

    @Test
    fun aStickerFromTheCatalogueIsBoughtConfiguredSavedAndPlacedAsAnOverlay() {
        // 130 coins are enough to buy: the purchase below leaves 10, so it costs 120.
        CoinWallet.getInstance(context).coins = 130
        Robolectric.buildActivity(ListStickerActivity::class.java).setup().use { list ->
            runDownloads("DOWNLOAD_FILE_DATA")
            val grid = list.get().findViewById<RecyclerView>(R.id.rc_sticker)
            // Once the download has run, the catalogue lists two stickers.
            waitFor { grid.adapter!!.itemCount.takeIf { it == 2 } }
            // Measuring and laying out the grid binds its rows, so
            // findViewHolderForAdapterPosition returns a holder to click.
            grid.measure(0, 0); grid.layout(0, 0, 480, 800)
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val configIntent = shadowOf(list.get()).nextStartedActivityForResult
            assertEquals(ConfigStickerActivity::class.java.name, configIntent.intent.component!!.className)

            Robolectric.buildActivity(ConfigStickerActivity::class.java, configIntent.intent).setup().use { config ->
                val screen = config.get()
                screen.findViewById<View>(R.id.btn_buy).performClick()
                assertEquals(10, CoinWallet.getInstance(context).coins)
                // The unlock is written asynchronously; the first value observed for "sun.png" is
                // null until the row exists.
                waitFor { runBlocking { StickerUnlockedRepository(context).observeUnlockedSticker("sun.png").first() } }

                screen.findViewById<View>(R.id.btn_save).performClick()
                // singleOrNull gives null while no sticker is saved, so waitFor polls until
                // exactly the one saved sticker is there.
                val saved = waitFor { runBlocking { StickerRepository(context).fetchStickers() }.singleOrNull() }!!
                assertEquals("sun.png", saved.image)
                // The overlay window is keyed by the saved row's id.
                assertNotNull(waitFor { StickerOverlayUtils.findSticker(windowManager, saved.id) })
                assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

                // The list screen only learns of the save once the config screen's result is
                // handed back to it, which makes it start AddSuccessActivity.
                shadowOf(list.get()).receiveResult(configIntent.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
                val success = shadowOf(list.get()).nextStartedActivity
                assertEquals(AddSuccessActivity::class.java.name, success.component!!.className)
                // Building and then closing the success screen checks that it can be created from
                // that intent and destroyed.
                Robolectric.buildActivity(AddSuccessActivity::class.java, success).setup().close()
            }
        }
    }

    @Test
    fun withoutCoinsOrOverlayAccessNothingIsUnlockedOrPlaced() {
        // 119 coins is one short of the 120 the first test spends (130 to 10).
        CoinWallet.getInstance(context).coins = 119
        ShadowSettings.setCanDrawOverlays(false)
        val intent = Intent(context, ConfigStickerActivity::class.java).putExtra("sticker", Sticker("Sun", "sun.png", "sun_bg.png"))
        Robolectric.buildActivity(ConfigStickerActivity::class.java, intent).setup().use { config ->
            val screen = config.get()
            screen.findViewById<View>(R.id.btn_buy).performClick()
            // Too few coins opens CoinsActivity and takes nothing from the wallet.
            assertEquals(CoinsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertEquals(119, CoinWallet.getInstance(context).coins)

            screen.findViewById<View>(R.id.btn_save).performClick()
            // Saving without overlay access shows a dialog, and its OK opens the system overlay
            // permission settings for a result.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivityForResult.intent.action)
            ShadowLooper.idleMainLooper()
            // A refused save stores no sticker and places no overlay.
            assertEquals(emptyList<StickerDb>(), runBlocking { StickerRepository(context).fetchStickers() })
            assertEquals(emptyList<Any>(), StickerOverlayUtils.getStickers(windowManager))
        }
    }

    private fun saveSticker(name: String): StickerDb {
        // The fixed numbers passed to toStickerDb only make the row complete; no test reads them
        // back.
        val sticker = Sticker(name, "$name.png", "${name}_bg.png").toStickerDb(10, 20, 100, 0)
        // The id insertSticker returns is copied onto the object so the overlay it backs is keyed
        // by the stored row.
        sticker.id = runBlocking { StickerRepository(context).insertSticker(sticker) }
        return sticker
    }

    @Test
    fun atStartTheSavedStickersComeBackAsOverlaysOnceEach() {
        val shown = saveSticker("sun")
        val hidden = saveSticker("leaf")
        // Only "sun" is on screen before the worker runs, so the check below shows the worker adds
        // "leaf" without placing "sun" a second time.
        StickerOverlayUtils.addSticker(context, shown)
        // startWork returns a future; waitFor polls until it is done and then takes its result.
        val result = TestListenableWorkerBuilder<ShowStickerWorker>(context).build().startWork()
        assertEquals(ListenableWorker.Result.success(), waitFor { result.takeIf { it.isDone }?.get() })
        val stickers = StickerOverlayUtils.getStickers(windowManager)
        assertEquals(listOf(shown.id, hidden.id), stickers.map { it.primaryKey }.sorted())
    }

    @Test
    fun aPlacedStickerIsDeletedFromTheManagerAfterConfirmation() {
        val sticker = saveSticker("sun")
        StickerOverlayUtils.addSticker(context, sticker)
        Robolectric.buildActivity(ManageStickerActivity::class.java).setup().use { manage ->
            val list = manage.get().findViewById<RecyclerView>(R.id.rcSticker)
            waitFor { list.adapter!!.itemCount.takeIf { it == 1 } }
            // Laid out so the one row is bound and its remove button can be clicked.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_remove).performClick()
            // The delete happens only after the confirmation dialog's OK.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
            // Waits until any toast has been shown before its text is compared.
            waitFor { ShadowToast.getTextOfLatestToast() }
            assertEquals("Sticker deleted", ShadowToast.getTextOfLatestToast())
            assertEquals(emptyList<StickerDb>(), runBlocking { StickerRepository(context).fetchStickers() })
            assertNull(StickerOverlayUtils.findSticker(windowManager, sticker.id))
        }
    }

    @Test
    fun anEmptyStoredStickerFileEndsTheLoadingInsteadOfSpinningForever() {
        File(context.filesDir, "sticker").mkdirs()
        // An empty sticker_v2.json under filesDir/sticker, where the list screen looks for stored
        // sticker data.
        File(context.filesDir, "sticker/sticker_v2.json").writeText("")
        Robolectric.buildActivity(ListStickerActivity::class.java).setup().use { list ->
            assertNotNull(waitFor { list.get().findViewById<View>(R.id.pg_loading).takeIf { it.visibility == View.GONE } })
        }
    }
}
