/*
 * Robolectric tests of the weather widget code. One renders a weather widget into a bound app
 * widget id while today's stored forecast cannot be read, then checks what is drawn, that the
 * stored data is cleared and that an update broadcast is sent. The other checks how condition
 * texts are chosen from the default locale.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.ViewGroup
import android.widget.TextView
import app.extensions.themeRepository
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.receiver.SmallWidget
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherWidgetUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun todaysUnreadableForecastIsClearedAndAskedForAgainWhileTheDefaultWidgetShows() {
        val manager = AppWidgetManager.getInstance(app)
        // Binding id 3 to SmallWidget lets the shadow manager keep the views that renderWidget
        // pushes for that id.
        shadowOf(manager).bindAppWidgetId(3, ComponentName(app, SmallWidget::class.java))
        // The JSON has a location and nothing else, with a current timestamp, so the data counts
        // as today's but cannot be shown.
        app.themeRepository.setWeatherData("""{"location":{"name":"x"}}""")
        app.themeRepository.setWeatherUpdatedAt(System.currentTimeMillis())
        val widget = WidgetDb("weather_1", "weather", "widgets/weather/weather_1", "w.zip", "s.png", "m.png", "b.png",
            """{"background":"none.png","style":2,"textColor":"#FFFFFF"}""")

        runBlocking { WidgetUtils.renderWidget(app, widget, 3, WidgetSize.SMALL) }

        val drawn = shadowOf(manager).getViewFor(3) as ViewGroup
        // Child 0 must hold the default "Tap to set up" text rather than weather values.
        assertEquals("Tap to set up", (drawn.getChildAt(0) as TextView).text.toString())
        // The unreadable data is wiped, so it is not read again on the next render.
        assertEquals("", app.themeRepository.getWeatherData())
        // The last broadcast must be ACTION_WEATHER_UPDATE, which asks for fresh data.
        assertEquals("ACTION_WEATHER_UPDATE", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun conditionTextsFollowTheLanguageAndFallBackToTheEnglishDayAndNightTexts() {
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale.ENGLISH)
            // English has its own text row for condition 1000.
            assertEquals("en", WeatherWidgetUtils.loadCondition(app, 1000)?.languageCodeValue)
            Locale.setDefault(Locale.JAPANESE)
            // Japanese has no row for 1000, so the English day text "Sunny" and night text "Clear"
            // are used; an unknown code such as 4242 gives null.
            val fallback = WeatherWidgetUtils.loadCondition(app, 1000)!!
            assertEquals(listOf("Sunny", "Clear"), listOf(fallback.dayTextValue, fallback.nightTextValue))
            assertNull(WeatherWidgetUtils.loadCondition(app, 4242))
        } finally {
            // The default Locale belongs to the whole JVM, so it is restored in finally and cannot
            // leak into other tests.
            Locale.setDefault(default)
        }
    }
}
