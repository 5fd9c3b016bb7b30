/*
 * Exercises the coin shop screen against the process-wide CoinWallet. A rewarded ad and the daily
 * gift credit coins, a pack left unpaid credits nothing, and the pack list keeps its rows across a
 * pause and resume. Tests that check balances set the wallet to zero first, since the wallet
 * outlives each activity. The pack list is waited for with the shared waitFor, which advances the
 * looper clock by 100 ms each round so delayed posts run.
 */
package com.lanbenix.ralvetra.ui.coins

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.wallet.CoinWallet
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanbenix.ralvetra.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoinsActivityTest {
    /**
     * A shared instance, so the balance set here is the one the activity credits and the
     * assertions read.
     */
    private val wallet = CoinWallet.getInstance(RuntimeEnvironment.getApplication())

    /**
     * A test WorkManager is set up before each test, so WorkManager lookups during the test find
     * an instance.
     */
    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())

    @Test
    fun aRewardedAdCreditsFortyFiveAndTheDailyGiftThirtyOnceADay() {
        wallet.coins = 0
        Robolectric.buildActivity(CoinsActivity::class.java).setup().use { shop ->
            shop.get().findViewById<View>(R.id.btnWatchVideo).performClick()
            // Confirms the ad dialog; idling the looper lets the reward run before the balance is
            // read.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok_card).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(45, wallet.coins)
            // Reads whichever dialog is latest, so the same lambda checks the ad reward and then
            // the gift.
            val reward = { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString() }
            assertEquals("You got 45 coins!", reward())

            shop.get().findViewById<View>(R.id.btnGift).performClick()
            // 0, plus 45 from the ad, plus 30 from the gift, gives 75.
            assertEquals(75, wallet.coins)
            assertEquals("You got 30 coins!", reward())
            // A second gift on the same day leaves the balance at 75.
            shop.get().findViewById<View>(R.id.btnGift).performClick()
            assertEquals(75, wallet.coins)
        }
    }

    @Test
    fun aCoinPackLeftUnpaidCreditsNothing() {
        wallet.coins = 0
        Robolectric.buildActivity(CoinsActivity::class.java).setup().use { shop ->
            val packs = shop.get().findViewById<RecyclerView>(R.id.rcBonus)
            // coin_700, coin_1500, coin_2500, coin_5000 and the free-coins row
            waitFor(advanceMs = 100) { packs.adapter!!.itemCount.takeIf { it == 5 } }
            // Measuring and laying out in a 480 x 800 frame makes the RecyclerView bind its view
            // holders; without it, position 0 has no holder.
            packs.measure(0, 0); packs.layout(0, 0, 480, 800)
            // Taps the first pack, whose purchase is never paid in the test, so the balance must
            // stay 0.
            packs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(0, wallet.coins)
        }
    }

    @Test
    fun theStoreKeepsItsFiveRowsWhenTheUserComesBack() {
        Robolectric.buildActivity(CoinsActivity::class.java).setup().use { shop ->
            val packs = shop.get().findViewById<RecyclerView>(R.id.rcBonus)
            waitFor(advanceMs = 100) { packs.adapter!!.itemCount.takeIf { it == 5 } }
            // Takes the activity through the full stop and restart lifecycle, as when the user
            // leaves and comes back.
            shop.pause().stop().restart().start().resume()
            // billing connects again on the way back; give it the time it takes
            repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
            // Still five rows, so connecting again neither added nor dropped any.
            assertEquals(5, packs.adapter!!.itemCount)
        }
    }
}
