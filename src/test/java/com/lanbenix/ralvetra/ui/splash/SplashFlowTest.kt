package com.lanbenix.ralvetra.ui.splash

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.extensions.themeRepository
import com.lanbenix.languagepicker.activity.LanguageActivity
import com.lanbenix.languagepicker.model.OnboardingItem
import com.lanbenix.languagepicker.onboarding.OnboardingActivity
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.lanbenix.ralvetra.ui.purchase.GetProActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.lanbenix.ralvetra.TaskStackShadow
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskStackShadow::class])
class SplashFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    // The home screen enqueues work: on WorkManager's own executors, not a synchronous test one left by another test.
    @org.junit.Before
    fun workManager() = androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(app,
        androidx.work.Configuration.Builder().build(), androidx.work.testing.WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)

    private fun drainStarted() = generateSequence { shadowOf(app).nextStartedActivity }
        .map { it.component!!.className }.toList()

    @Test
    fun firstRunGoesThroughTheLanguagePickerAndOnboardingToTheHomeScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val language = shadowOf(splash).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, language.intent.component!!.className)
        shadowOf(splash).receiveResult(language.intent, Activity.RESULT_OK, null)
        val onboarding = shadowOf(splash).nextStartedActivityForResult
        assertEquals(OnboardingActivity::class.java.name, onboarding.intent.component!!.className)
        val items = onboarding.intent.getParcelableArrayListExtra("onboarding_items", OnboardingItem::class.java)!!
        assertEquals(3, items.size)
        drainStarted()
        shadowOf(splash).receiveResult(onboarding.intent, Activity.RESULT_OK, null)
        assertTrue(app.themeRepository.isOnboardingCompleted())
        // Online and unpaid: the paywall is stacked over the home screen (newest start first).
        assertEquals(listOf(GetProActivity::class.java.name, MainActivity::class.java.name), drainStarted())
        assertTrue(splash.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            assertEquals(4, main.get().findViewById<androidx.viewpager2.widget.ViewPager2>(res.R.id.viewPager).adapter!!.itemCount)
        }
    }

    @Test
    fun laterRunOfflineRoutesToTheHomeScreenWithoutOnboardingOrPaywall() {
        app.themeRepository.setOnboardingCompleted(true)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val language = shadowOf(splash).nextStartedActivityForResult
        drainStarted()
        shadowOf(splash).receiveResult(language.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(MainActivity::class.java.name), drainStarted())
        assertTrue(splash.isFinishing)
    }
}
