package plan

import android.content.Context
import android.graphics.Color
import res.R

/**
 * The discount offer's plan and its timer. The plan is drawn from the app's own resources; the
 * timer is (offer length, time the offer was first loaded), the latter kept in preferences so the
 * countdown goes on across launches.
 */
object PremiumPlanStore {
    private const val PREFS_NAME = "premium_plan"
    private const val KEY_FIRST_SHOWN = "first_shown"
    const val OFFER_DURATION_MS = 24 * 60 * 60 * 1000L

    fun loadPlan(context: Context): Pair<PremiumPlan?, Pair<Long, Long>?> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val firstShown = prefs.getLong(KEY_FIRST_SHOWN, 0L).takeIf { it > 0L }
            ?: System.currentTimeMillis().also { prefs.edit().putLong(KEY_FIRST_SHOWN, it).apply() }
        val plan = PremiumPlan(
            closeButtonBias = 1f,
            contentAspectRatio = Pair(3, 4),
            buttonBackgroundRes = R.drawable.background_btn_new_language,
            cellBackground = R.drawable.bg_tab_selected,
            primaryTextColor = Color.WHITE,
            secondaryTextColor = Color.parseColor("#FFE0E0E0"),
            topImageUrl = R.drawable.bg_purchase,
            bottomImageUrl = R.drawable.bg_purchase,
            closeImageUrl = R.drawable.close,
        )
        return Pair(plan, Pair(OFFER_DURATION_MS, firstShown))
    }
}
