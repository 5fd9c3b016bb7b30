package app.layout

import android.content.Context
import android.content.Intent
import com.lanbenix.ralvetra.ui.policy.PrivacyPolicyActivity

/** Opens the legal pages linked from the purchase screens; both are the app's own policy page. */
object LinkOpener {
    fun openTerms(context: Context) = openPrivacyPolicy(context)

    fun openPrivacyPolicy(context: Context) {
        context.startActivity(
            Intent(context, PrivacyPolicyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
