package app.tracing

import android.util.Log

/**
 * Records that a theme was stored for the first time (called by ThemeDbRepository).
 */
object TracingHelper {
    fun report(themeId: String) {
        Log.i("TracingHelper", "theme stored: $themeId")
    }
}
