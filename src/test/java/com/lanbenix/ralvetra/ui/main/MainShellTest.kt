/*
 * Tests the home screen shell under Robolectric. The Widgets tab buttons and the header actions
 * start the expected screens, and the first start shows a consent dialog. The weather action waits
 * on location permission, a position and a retry dialog. The theme catalogue written to filesDir
 * is split into tabs. Most tests store policy acceptance before launch and drain the intents
 * queued at startup, so each check reads only the intent its own tap started. onlineWithGps
 * prepares a connected device with GPS on for the location tests.
 */
package com.lanbenix.ralvetra.ui.main

import org.junit.Assert.assertNull
import android.provider.Settings
import android.app.Activity
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.themes.ThemesFragment
import com.google.android.material.tabs.TabLayout
import com.lanbenix.ralvetra.waitFor
import java.io.File
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.webkit.WebView
import android.widget.TextView
import app.extensions.themeRepository
import app.dialog.PermissionRequestDialog
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.ui.coins.CoinsActivity
import com.lanbenix.ralvetra.ui.customwidget.CustomWidgetActivity
import com.lanbenix.ralvetra.ui.howtouse.HelpActivity
import com.lanbenix.ralvetra.ui.policy.PrivacyPolicyActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import com.lanbenix.ralvetra.ui.sticker.list.ListStickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import res.R

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = DbTestSupport.reset()

    @After
    fun tearDown() = DbTestSupport.reset()

    /**
     * Reads and consumes the next started intent's class name. The !! fails the test when nothing
     * was started.
     */
    private fun started(main: MainActivity) = shadowOf(main).nextStartedActivity.component!!.className

    /** Taps the Widgets tab of the home screen and then the tab's button [id]. */
    private fun tapOnWidgetsTab(main: MainActivity, id: Int) {
        // Drains every intent already queued, such as any launched at startup, so the next read
        // belongs to the button tapped here.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<android.view.View>(R.id.nav_tab_second).performClick()
        // The tab's content appears asynchronously, so the test waits until the button is shown
        // before tapping it.
        waitFor { main.findViewById<android.view.View>(id)?.takeIf { it.isShown } }!!.performClick()
    }

    @Test
    fun widgetsTabStickerButtonOpensTheStickerCatalogue() {
        // Accepting the policy before launch keeps this test apart from the consent dialog that
        // the first-start test sees.
        app.themeRepository.setPrivacyPolicyAccepted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            tapOnWidgetsTab(controller.get(), R.id.btnSticker)
            assertEquals(ListStickerActivity::class.java.name, started(controller.get()))
        }
    }

    @Test
    fun widgetsTabCustomWidgetButtonOpensThePhotoWidgetEditorForAResult() {
        app.themeRepository.setPrivacyPolicyAccepted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            tapOnWidgetsTab(controller.get(), R.id.btnCustomWidget)
            // The editor is started for a result, so it is taken from the for-result queue.
            // Building an activity from that intent checks that the forwarded intent can launch
            // the editor.
            val editor = shadowOf(controller.get()).nextStartedActivityForResult.intent
            assertEquals(CustomWidgetActivity::class.java.name, editor.component!!.className)
            Robolectric.buildActivity(CustomWidgetActivity::class.java, editor).setup().close()
        }
    }

    @Test
    fun headerShowsTheCoinsAndOpensCoinsHelpAndPaywallAndBackAsksBeforeExiting() {
        app.themeRepository.setPrivacyPolicyAccepted(true)
        // 120 must appear verbatim as the header's coin text.
        app.themeRepository.setCoins(120)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val main = controller.get()
            // Intents from startup are drained so each click below is matched to its own screen.
            while (shadowOf(main).nextStartedActivity != null) Unit
            val coins = main.findViewById<TextView>(R.id.layoutCoin)
            assertEquals("120", coins.text.toString())
            coins.performClick()
            assertEquals(CoinsActivity::class.java.name, started(main))
            main.findViewById<android.view.View>(R.id.btnHelp).performClick()
            assertEquals(HelpActivity::class.java.name, started(main))
            main.findViewById<android.view.View>(R.id.btnGetPremium).performClick()
            assertEquals(GetProActivity::class.java.name, started(main))
            // Back must not finish at once. It shows an exit dialog, and only that dialog's OK
            // button finishes the activity.
            main.onBackPressedDispatcher.onBackPressed()
            assertFalse(main.isFinishing)
            val exit = ShadowDialog.getLatestDialog()
            assertEquals(listOf(app.getString(R.string.exit_app_title), "Exit"),
                listOf(R.id.tv_title, R.id.okButton).map { exit.findViewById<TextView>(it).text.toString() })
            exit.findViewById<TextView>(R.id.okButton).performClick()
            assertTrue(main.isFinishing)
        }
    }

    @Test
    fun firstStartAsksForConsentWhosePolicyLinkOpensTheBundledPolicy() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val main = controller.get()
            while (shadowOf(main).nextStartedActivity != null) Unit
            // The discount offer may open over it.
            val consent = ShadowDialog.getShownDialogs().single { it.findViewById<android.view.View>(R.id.btn_accept) != null }
            assertTrue(consent.isShowing)
            // The consent text and the labelled policy link show.
            val firstText = { id: Int -> (consent.findViewById<android.view.ViewGroup>(id).getChildAt(0) as TextView).text.toString() }
            assertEquals(listOf(app.getString(R.string.consent_title), "Privacy Policy"), listOf(firstText(R.id.ll_title), firstText(R.id.btn_privacy_policy)))
            consent.findViewById<android.view.View>(R.id.btn_privacy_policy).performClick()
            val policyIntent = shadowOf(main).nextStartedActivity
            assertEquals(PrivacyPolicyActivity::class.java.name, policyIntent.component!!.className)
            // The started intent is launched for real to check that the policy screen loads the
            // bundled asset page into its WebView.
            Robolectric.buildActivity(PrivacyPolicyActivity::class.java, policyIntent).setup().use {
                val web = it.get().findViewById<WebView>(R.id.web_view)
                assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).lastLoadedUrl)
            }
            // Accepting must close the dialog, store the flag, and then request POST_NOTIFICATIONS
            // as the only permission.
            consent.findViewById<android.view.View>(R.id.btn_accept).performClick()
            assertFalse(consent.isShowing)
            assertTrue(app.themeRepository.isPrivacyPolicyAccepted())
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        }
    }

    /**
     * Shared setup for the weather tests: the policy is accepted, the GPS provider is enabled, and
     * the active network gets the INTERNET capability. The LocationManager is returned so a test
     * can turn GPS off or push a position.
     */
    private fun onlineWithGps(): LocationManager {
        app.themeRepository.setPrivacyPolicyAccepted(true)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        return locationManager
    }

    @Test
    fun weatherWidgetActionWaitsForLocationPermissionAndAFixThenRunsAndIsNotAskedAgainToday() {
        val locationManager = onlineWithGps()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val main = controller.get()
            var runs = 0
            // What the widget sheet hands its host for a weather widget.
            main.showAdThen { runs++ }
            // Idling lets the permission dialog be added under its tag. The action must not have
            // run yet.
            ShadowLooper.idleMainLooper()
            val ask = main.supportFragmentManager.findFragmentByTag("RequestPermissionDialog") as PermissionRequestDialog
            assertEquals(0, runs)
            // The user allows the system prompt that the dialog's button brings up.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // After the grant and the allow tap, the action waits only on a position.
            ask.requireView().findViewById<android.view.View>(R.id.allow_button).performClick()
            // The simulated position at 21.03, 105.85 with the current time lets the action run
            // once. The location is then stored as the string "21.03,105.85".
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 21.03; longitude = 105.85; time = System.currentTimeMillis()
            })
            ShadowLooper.idleMainLooper()
            assertEquals(1, runs)
            assertEquals("21.03,105.85", app.themeRepository.getLocation())
            // A second call runs straight away, with no idling in between, so no dialog is shown
            // this time and runs goes from 1 to 2.
            main.showAdThen { runs++ }
            assertEquals(2, runs)
        }
    }

    @Test
    fun withoutALocationFixTheWeatherActionWaitsBehindARetryDialog() {
        onlineWithGps()
        // Permissions are granted before launch, so no permission dialog shows and only the
        // missing position holds the action back.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            var runs = 0
            controller.get().showAdThen { runs++ }
            // Advances the main looper's clock by 60 s so any wait for a position runs out. The
            // action then sits behind a retry dialog, and runs stays at 0.
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
            val retry = ShadowDialog.getLatestDialog()
            assertTrue(retry.isShowing)
            assertEquals(app.getString(R.string.location_error_title), retry.findViewById<TextView>(R.id.tvTitle).text.toString())
            assertEquals(app.getString(R.string.retry), retry.findViewById<TextView>(R.id.btnOk).text.toString())
            assertEquals(0, runs)
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough that every row of a page is laid out
    fun trendingRanksTheOtherCollectionsThemesByDownloadsAndEachTabListsItsOwn() {
        // the catalogue: Ocean holds Wave (new, 40 downloads) and Reef (2500), Space holds Nebula (7)
        val dir = File(app.filesDir, "themes")
        // Builds one theme's JSON. Only name, isNew and downloads vary, and the name also serves
        // as the id.
        fun theme(name: String, isNew: Boolean, downloads: Int) = """{"id":"$name","name":"$name","designer":"d",
            "folder":"themes/$name","thumbnail":"t.png","iconPreview":"i.png","zipName":"z.zip","isNew":$isNew,"downloads":$downloads}"""
        File(dir, "ocean").mkdirs(); File(dir, "space").mkdirs()
        File(dir, "ocean/themes.json").writeText("[${theme("Wave", true, 40)},${theme("Reef", false, 2500)}]")
        File(dir, "space/themes.json").writeText("[${theme("Nebula", false, 7)}]")
        File(dir, "theme_collection_v6.json").writeText("""[{"title":"Ocean","folder":"ocean","themes":"themes.json"},
            {"title":"Space","folder":"space","themes":"themes.json"}]""")
        // Trending is expected to sort by downloads, highest first (Reef 2500, Wave 40, Nebula 7).
        // New should hold only Wave, and each collection tab its themes in file order.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val main = controller.get()
            val tabs = main.findViewById<TabLayout>(R.id.tab_collection)
            // Four tabs are expected: Trending and New first, then one per collection in file
            // order.
            waitFor { tabs.tabCount.takeIf { it == 4 } }
            assertEquals(listOf("Trending", "New", "Ocean", "Space"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
            val themesTab = main.supportFragmentManager.fragments.single { it is ThemesFragment }
            val pager = main.findViewById<ViewPager2>(R.id.pager_collection)
            // Each page is selected without animation. Its RecyclerView is found in the child
            // fragment tagged f plus the page index, and read only once every adapter item has a
            // laid-out row.
            val themesOnPage = (0 until 4).map { page ->
                pager.setCurrentItem(page, false)
                waitFor {
                    val rows = themesTab.childFragmentManager.findFragmentByTag("f$page")?.view
                        ?.findViewById<RecyclerView>(R.id.rcThemes)
                    rows?.takeIf { it.childCount > 0 && it.childCount == it.adapter?.itemCount }
                        ?.let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.tv_name).text.toString() } }
                }
            }
            // Wave counts once: New's copy stays out of the ranked pool
            assertEquals(listOf(listOf("Reef", "Wave", "Nebula"), listOf("Wave"), listOf("Wave", "Reef"), listOf("Nebula")), themesOnPage)
        }
    }

    @Test
    fun backingOutOfTheLocationSettingsWithGpsOffShowsTheRetryDialogInsteadOfReopeningThem() {
        // GPS is switched back off after the shared setup while the permissions stay granted, so
        // the action goes straight to the location settings.
        val locationManager = onlineWithGps()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val main = controller.get()
            while (shadowOf(main).nextStartedActivity != null) Unit
            main.showAdThen { }
            // The settings screen is opened for a result, so it sits on the for-result queue. The
            // plain queue is then drained so the later null check sees only launches after the
            // result.
            val settings = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
            while (shadowOf(main).nextStartedActivity != null) Unit
            // the user backs out without turning GPS on
            shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
            ShadowLooper.idleMainLooper()
            assertNull(shadowOf(main).nextStartedActivity)
            assertEquals(app.getString(R.string.location_error_title),
                ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        }
    }
}
