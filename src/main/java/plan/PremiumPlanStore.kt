package plan

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import app.R

/**
 * The discount offer's plan and timer. The timer pairs the offered product with the time the
 * offer was first loaded, kept so that the countdown goes on across showings.
 */
object PremiumPlanStore {
    private const val PREFS_NAME = "premium_plan"
    private const val KEY_FIRST_SHOWN = "first_shown"
    private const val PRODUCT_ID = "pro_yearly_discount"

    fun loadPlan(context: Context): Pair<PremiumPlan?, Pair<String, Long>?> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (!prefs.contains(KEY_FIRST_SHOWN)) {
            prefs.edit().putLong(KEY_FIRST_SHOWN, System.currentTimeMillis()).apply()
        }
        val plan = PremiumPlan(
            closeButtonBias = 1f,
            contentAspectRatio = Pair(4, 5),
            buttonBackgroundRes = R.drawable.background_btn_select,
            cellBackground = R.drawable.discount_cell,
            primaryTextColor = Color.WHITE,
            secondaryTextColor = Color.LTGRAY,
            topImageUrl = resourceUrl(context, R.drawable.discount_top),
            bottomImageUrl = resourceUrl(context, R.drawable.discount_bottom),
            closeImageUrl = resourceUrl(context, R.drawable.close)
        )
        return Pair(plan, Pair(PRODUCT_ID, prefs.getLong(KEY_FIRST_SHOWN, 0L)))
    }

    private fun resourceUrl(context: Context, resId: Int): String =
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId"
}
