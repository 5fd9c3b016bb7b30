package analytics

import timber.log.Timber

/** Records analytics events in the app's log; nothing is sent anywhere. */
object AnalyticsLogger {
    fun logEvent(event: AnalyticsEvent) {
        Timber.tag("Analytics").i(event.name)
    }
}
