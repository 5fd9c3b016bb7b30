/*
 * Extension helpers for activities. The fragment helpers add or replace fragments, using the
 * fragment's class simple name as the tag. Other helpers start activities by class or by action,
 * decide whether a pro discount can be offered, measure usable screen height and register a
 * back-press action. The ad helpers run code or finish the activity only after an interstitial ad
 * call. The helpers share no state: each works on the receiver's fragment manager, window or
 * dispatcher, or on the AdsManager singleton.
 */
package app.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.billing.ProductDetailsStore
import com.lanbenix.adsmodule.AdsConfig
import com.lanbenix.adsmodule.AdsManager

fun FragmentActivity.addFragment(
    containerViewId: Int,
    fragment: Fragment,
    configTransaction: FragmentTransaction.() -> Unit = {},
    backStackId: String? = null
) {
    // The class simple name doubles as the tag, so while a fragment of the same class is
    // registered, a second one is silently skipped.
    if (supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName) == null) {
        supportFragmentManager.beginTransaction().apply {
            // Runs before add so that settings such as custom animations apply to this fragment.
            configTransaction()
            add(containerViewId, fragment, fragment.javaClass.simpleName)
            backStackId?.let(this::addToBackStack)
        }.commit()
        // Executes the commit at once, so a following findFragmentByTag already sees the new
        // fragment.
        supportFragmentManager.executePendingTransactions()
    }
}

fun FragmentActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    configTransaction: FragmentTransaction.() -> Unit = {},
    addToBackStack: Boolean = false,
) {
    if (supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName) == null) {
        supportFragmentManager
            .beginTransaction().apply {
                configTransaction()
                replace(
                    containerViewId,
                    fragment,
                    fragment.javaClass.simpleName
                )
                if (addToBackStack) {
                    // The back stack entry is named after the fragment's class simple name.
                    addToBackStack(fragment::class.java.simpleName)
                }
            }.commit()
    }
}

inline fun <reified A : Activity> Context.startActivityWith(
    configIntent: Intent.() -> Unit = {}
) {
    startActivity(
        Intent(this, A::class.java).apply(configIntent)
    )
}

/**
 * Throws when no installed activity handles the action, so callers must catch it.
 */
@Throws(ActivityNotFoundException::class)
fun Context.startActivityForAction(
    action: String,
    configIntent: Intent.() -> Unit = {}
) {
    startActivity(
        Intent(action).apply(configIntent)
    )
}

val AppCompatActivity.canShowProDiscount: Boolean
    get() {
        // True only when the user is not premium, showLoadedAd is false, the product details hold
        // a pro_yearly_discount entry, and the activity is neither finishing nor destroyed.
        return !themeRepository.isPremium() && !AdsConfig.showLoadedAd
                && !ProductDetailsStore.getProductDetails().isEmpty()
                && ProductDetailsStore.getProductDetails().containsKey("pro_yearly_discount")
                && !isFinishing && !isDestroyed
    }

val Activity.usableScreenHeight: Int
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )

            // System bar insets are subtracted even while the bars are hidden; for example, bounds
            // 2400, top 100 and bottom 130 give 2170.
            metrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Returns the default display's height pixels as reported, without the inset
            // subtraction above.
            displayMetrics.heightPixels
        }
    }

fun AppCompatActivity.setBackPressedAction(callback: () -> Unit) {
    // The callback is tied to this activity's lifecycle and is always enabled, so it replaces the
    // default back behaviour; callback must finish the activity itself if that is wanted.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback()
            }
        }
    )
}

fun showInterstitialThen(activity: Activity?, block: () -> Unit) {
    // With no activity no ad can be shown, so block runs at once.
    if (activity == null) {
        block()
        return
    }

    // block is handed to showInterstitialAd as its completion callback, so AdsManager decides when
    // it runs.
    AdsManager.getInstance().showInterstitialAd(activity) {
        block()
    }
}

fun Activity.showInterstitialAdToFinish() {
    AdsManager.getInstance().showInterstitialAd(this) {
        finish()
    }
}
