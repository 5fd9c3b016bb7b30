/*
 * Checks that CoinWallet.getInstance gives every caller the same stored state and that changes are
 * announced on RxBus, covering coins, the subscribed flag shared with SubscriptionPrefs, and the
 * rating flag. Each test subscribes with test() before making a change, so only the events that
 * follow are counted.
 */
package app.wallet

import app.event.AppEvent
import app.event.RxBus
import app.prefs.SubscriptionPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCoinChangeOnOneScreenIsReadAndAnnouncedToTheOthers() {
        val changes = RxBus.listen(AppEvent.CoinsChangedEvent::class.java).test()
        // The coin shop adds with the property form; the editors read and spend with get/setCoins.
        CoinWallet.getInstance(app).coins += 120
        val editor = CoinWallet.getInstance(app)
        editor.setCoins(editor.getCoins() - 50)
        // Starting from 0 coins, 0 + 120 − 50 = 70; the two writes, += and setCoins, give two
        // CoinsChangedEvent values.
        assertEquals(70, CoinWallet.getInstance(app).coins)
        changes.assertValueCount(2)
    }

    @Test
    fun theSubscribedFlagIsOneFlagForPrefsAndRepository() {
        assertFalse(CoinWallet.getInstance(app).isPremium())
        // Only SubscriptionPrefs is written, yet isPremium must turn true, so both read one flag.
        SubscriptionPrefs.setSubscribed(app, true)
        assertTrue(SubscriptionPrefs.isSubscribed(app))
        assertTrue(CoinWallet.getInstance(app).isPremium())
    }

    @Test
    fun clearingTheRatingFlagHidesTheRatingAndTellsMore() {
        val changes = RxBus.listen(AppEvent.EventRateUsChanged::class.java).test()
        // The rating shows by default; turning it off hides it and posts exactly one
        // EventRateUsChanged.
        assertTrue(CoinWallet.getInstance(app).shouldShowRating())
        CoinWallet.getInstance(app).setShouldShowRating(false)
        assertFalse(CoinWallet.getInstance(app).shouldShowRating())
        changes.assertValueCount(1)
    }
}
