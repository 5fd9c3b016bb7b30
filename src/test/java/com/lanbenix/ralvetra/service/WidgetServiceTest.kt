/*
 * Drives WidgetService under Robolectric against a widget placed by hand. Placing means a Widget
 * row, plus a widget_added row that links it to app widget id 7, which is bound to SmallWidget.
 * Once the service is created, the tests poll the shadow AppWidgetManager for the views drawn for
 * id 7 and read TextViews out of them. One test checks that a provider update carrying WidgetInfo
 * redraws the widget with its text color. The other points the weather URL at a local
 * WeatherServer and checks the drawn temperature, the location and the cached forecast.
 */
package com.lanbenix.ralvetra.service

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.RemoteViews
import android.widget.TextView
import app.extensions.themeRepository
import app.repository.WidgetAddedRepository
import app.repository.WidgetRepository
import app.res.R
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.data.model.WidgetAdded
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.receiver.SmallWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weatherapi.WeatherServer

@RunWith(RobolectricTestRunner::class)
class WidgetServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * The one app widget id that place binds and drawn reads.
     */
    private val appWidgetId = 7

    @Before
    fun resetDb() = DbTestSupport.reset()

    /**
     * Built but not created here: each test calls create only after placing its widget, so the
     * rows are already in the database when the service starts.
     */
    private val service = Robolectric.buildService(WidgetService::class.java)

    @After
    fun closeDb() {
        // The service is destroyed before the reset closes the database.
        service.destroy()
        DbTestSupport.reset()
    }

    /** Puts [widget] on the home screen at SMALL, as the configure screen records it. */
    private fun place(widget: WidgetDb) {
        shadowOf(manager).bindAppWidgetId(appWidgetId, ComponentName(app, SmallWidget::class.java))
        // The Room calls run on Dispatchers.IO, and runBlocking waits, so both rows exist before
        // place returns.
        runBlocking(Dispatchers.IO) {
            // insertWidget returns the new row id, which becomes WidgetAdded's widget id; the 0 is
            // the size, SMALL.
            val id = WidgetRepository(app).insertWidget(widget)
            WidgetAddedRepository(app).insertWidgetAdded(WidgetAdded(id, 0, appWidgetId))
        }
    }

    /**
     * Idles the main looper and polls up to 150 times, 100 ms apart, which is about 15 s in all;
     * fail throws, so the throw below is never reached and only satisfies the return type.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(100)
        }
        fail("nothing drawn")
        throw AssertionError()
    }

    /**
     * Null until the manager holds views for the id, or when the drawn layout has no view with
     * viewId.
     */
    private fun drawn(viewId: Int): TextView? = shadowOf(manager).getViewFor(appWidgetId)?.findViewById(viewId)

    @Test
    fun providerUpdateHasTheServiceDrawThePlacedWidget() {
        // The textColor #FF0000 is the value the final assertion expects as Color.RED.
        val widget = WidgetDb("digital_1", "digital_clock", "widgets/digital/digital_1", "d.zip", "s.png", "m.png", "b.png",
            """{"style":2,"textColor":"#FF0000","background":"none.png"}""")
        place(widget)
        service.create()
        // The first draw comes from the service itself after create.
        waitFor { drawn(R.id.tv_time) }
        // The home screen shows something else until the provider's update reaches the service.
        manager.updateAppWidget(appWidgetId, RemoteViews(app.packageName, R.layout.widget_default))
        // onReceive is called directly instead of through a broadcast, with the WidgetDb passed as
        // the WidgetInfo extra.
        SmallWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            .putExtra("WidgetInfo", widget))
        assertEquals(Color.RED, waitFor { drawn(R.id.tv_time) }.currentTextColor)
    }

    @Test
    fun staleWeatherWidgetFetchesTodaysForecastFromTheWeatherServer() {
        // Port 0 lets the system pick a free port, and the chosen port goes into the base URL
        // property.
        val server = WeatherServer.start(0)
        System.setProperty("ralvetra.weather.url", "http://127.0.0.1:${server.address.port}/v1/")
        try {
            // The location is stored as a latitude,longitude string, and the same string is
            // expected as the drawn location name.
            app.themeRepository.setLocation("48.85,2.35")
            place(WidgetDb("weather_1", "weather", "widgets/weather/weather_1", "w.zip", "s.png", "m.png", "b.png",
                """{"background":"none.png","style":2,"textColor":"#FFFFFF"}"""))
            service.create()
            // Polls until the temperature view shows a value ending in ℃.
            val temperature = waitFor { drawn(R.id.tvTemperature)?.text?.takeIf { it.endsWith("℃") } }
            assertEquals("48.85,2.35", drawn(R.id.locationName)?.text.toString())
            // The cached weather JSON must contain forecastday; the drawn temperature is only the
            // failure message.
            assert(app.themeRepository.getWeatherData().contains("forecastday")) { temperature }
        } finally {
            // The server stops and the property is cleared even when an assertion fails, so later
            // tests do not reach a dead URL.
            server.stop(0)
            System.clearProperty("ralvetra.weather.url")
        }
    }
}
