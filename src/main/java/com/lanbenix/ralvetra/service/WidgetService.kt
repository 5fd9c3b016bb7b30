package com.lanbenix.ralvetra.service

import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.extensions.themeRepository
import app.repository.WidgetRepository
import app.weather.WeatherApi
import app.widget.WidgetUtils
import com.google.gson.Gson
import com.lanbenix.ralvetra.base.BaseForegroundService
import com.lanbenix.ralvetra.data.model.WidgetAdded
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.getWidgetSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import res.R

/**
 * The foreground service that keeps the app's home-screen widgets alive. Started by
 * BaseActivity.startWidgetService or WidgetServiceWorker with startForegroundService, so it goes to
 * the foreground at once, with its notification on the app's channel "123".
 * While it runs it draws the placed widgets (all of them when the placed ones change, one when its
 * provider asks with "REQUEST_UPDATE_WIDGET" and "ID_APP_WIDGET"), turns photo widgets to their
 * next photo, and fetches the weather for the saved location when a weather widget asks
 * ("ACTION_WEATHER_UPDATE"), then draws the weather widgets again.
 */
class WidgetService : BaseForegroundService() {

    private val widgetRepository by lazy { WidgetRepository(this) }

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lifecycleScope.launch(Dispatchers.IO) {
                if (intent.action == ACTION_WEATHER_UPDATE) {
                    updateWeather()
                } else {
                    val appWidgetId = intent.getIntExtra("ID_APP_WIDGET", 0)
                    renderWidgets(widgetRepository.observeWidgetAddedInfo().first()) { _, added ->
                        added.idAppWidget == appWidgetId
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(ACTION_REQUEST_UPDATE_WIDGET).apply { addAction(ACTION_WEATHER_UPDATE) }
        ContextCompat.registerReceiver(this, updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The placed widgets are drawn at once, and again whenever one is placed, removed or its
        // data changes.
        lifecycleScope.launch(Dispatchers.IO) {
            widgetRepository.observeWidgetAddedInfo().collectLatest { widgets ->
                renderWidgets(widgets) { _, _ -> true }
                cyclePhotos(widgets)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground(NOTIFICATION_ID, createNotification())
        return Service.START_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(updateReceiver)
        super.onDestroy()
    }

    /** Draws each placed widget that [matches], with the widget data and size it was placed with. */
    private suspend fun renderWidgets(
        widgets: List<WidgetAddedAndInfo>,
        matches: (WidgetDb, WidgetAdded) -> Boolean
    ) {
        widgets.forEach { info ->
            info.widgetsAdded.filter { matches(info.widgetDb, it) }.forEach {
                WidgetUtils.renderWidget(this, info.widgetDb, it.idAppWidget, getWidgetSize(it.widgetSize))
            }
        }
    }

    /**
     * Each placed photo widget with several photos shows the next one after its interval, and the
     * first again after the last, until the placed widgets change.
     */
    private suspend fun cyclePhotos(widgets: List<WidgetAddedAndInfo>) = coroutineScope {
        widgets.filter { it.widgetDb.collection == "photo" }.forEach { info ->
            info.widgetsAdded.forEach { added ->
                val size = getWidgetSize(added.widgetSize)
                val data = when (size) {
                    WidgetSize.SMALL -> info.widgetDb.widgetSmallData
                    WidgetSize.MEDIUM -> info.widgetDb.widgetMediumData
                    WidgetSize.BIG -> info.widgetDb.widgetBigData
                }
                val photoWidget = runCatching { Gson().fromJson(data, PhotoWidget::class.java) }.getOrNull()
                    ?: return@forEach
                launch {
                    var position = 0
                    while (photoWidget.listFile.size > 1) {
                        delay(photoWidget.interval)
                        position = (position + 1) % photoWidget.listFile.size
                        WidgetUtils.updateWidgetData(this@WidgetService, info.widgetDb, added.idAppWidget, size, position)
                    }
                }
            }
        }
    }

    /**
     * Stores the forecast for the saved "lat,lon" and the time it came; a failed call or an error
     * answer keeps the old one.
     */
    private suspend fun updateWeather() {
        val response = runCatching {
            WeatherApi.createService().getForecast(getString(R.string.weather_api_key), themeRepository.getLocation())
        }.getOrNull() ?: return
        val forecast = response.body()?.takeIf { response.isSuccessful && it.forecastValue?.forecastDayList != null } ?: return
        themeRepository.setWeatherData(Gson().toJson(forecast))
        themeRepository.setWeatherUpdatedAt(System.currentTimeMillis())
        renderWidgets(widgetRepository.observeWidgetAddedInfo().first()) { widgetDb, _ ->
            widgetDb.collection == "weather"
        }
    }

    private fun createNotification(): Notification =
        NotificationCompat.Builder(this, "123")
            .setSmallIcon(R.drawable.img_app_icon)
            .setContentTitle(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()

    companion object {
        private const val NOTIFICATION_ID = 123
        const val ACTION_REQUEST_UPDATE_WIDGET = "lanbenix.ralvetra.REQUEST_UPDATE_WIDGET"
        const val ACTION_WEATHER_UPDATE = "ACTION_WEATHER_UPDATE"
    }
}
