package analytics

/** The analytics events the app logs; [name] is what is recorded. */
sealed class AnalyticsEvent(val name: String) {
    class AppOpenEvent : AnalyticsEvent("app_open")
    class QuoteSelected : AnalyticsEvent("quote_selected")
}
