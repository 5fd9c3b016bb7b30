/*
 * Starts activity A as the root of a fresh task, either directly or once LanguagePickerDialog
 * returns a non-null result.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.language.ui.LanguagePickerDialog

inline fun <reified A : Activity> Context.startActivity() {
    val intent = Intent(this, A::class.java)
        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
    startActivity(intent)
}

inline fun <reified A : Activity> FragmentActivity.showAndStartActivity() {
    LanguagePickerDialog
        .newInstance { result ->
            if (result != null) {
                startActivity<A>()
            }
        }
        .show(supportFragmentManager, LanguagePickerDialog.TAG)
}
