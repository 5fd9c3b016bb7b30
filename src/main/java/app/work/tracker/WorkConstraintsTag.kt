/*
 * Exposes a WorkManager logger tag for constraint tracking through TAG or getTag.
 */
package app.work.tracker

import androidx.work.Logger

object WorkConstraintsTag {
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    fun getTag(): String {
        return TAG
    }
}
