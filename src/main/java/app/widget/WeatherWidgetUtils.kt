/*
 * Draws home-screen weather widgets from a forecast cached as JSON in the theme repository.
 * updateWeatherWidget is the entry point and runs on the IO dispatcher. It checks the cache's
 * calendar day, parses the cached response and hands it to the builder for the widget's size. Each
 * builder parses its own per-size style JSON from WidgetDb and falls back to the default widget
 * when that fails. It then loads an optional background bitmap, binds current conditions, and for
 * medium and big sizes attaches hourly and daily collections through RemoteViewsCompat before
 * pushing the update. A failure while binding current weather resets the stored update stamp to 0,
 * so the next call asks for a refresh.
 */
package app.widget

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import androidx.core.widget.RemoteViewsCompat
import app.extensions.formatDateLocal
import app.extensions.formatDateUs
import app.extensions.themeRepository
import app.res.R
import app.ralvetra.AppUtils
import app.ralvetra.BitmapLoader
import app.ralvetra.BitmapUtils
import app.views.setColorForIds
import app.weather2.Condition
import app.weather2.ForecastDay
import app.weather2.HourElement
import app.weather2.MultilingualCondition
import app.weather2.WeatherApiResponse
import app.weather2.WeatherCondition
import app.weather2.currentText
import app.weather2.formatHour
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WeatherWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException

/**
 * A stateless singleton: every call creates its own Gson and RemoteViews instances, so nothing
 * carries over between widgets or calls.
 */
object WeatherWidgetUtils {

    private fun buildSmallWidget(
        context: Context,
        widgetDb: WidgetDb,
        widgetId: Int,
        weatherApi: WeatherApiResponse
    ) {

        // A JsonSyntaxException becomes null. A null from Gson also lands in the run block, whose
        // labelled return leaves the whole builder after showing the default small widget, so the
        // code below always has a non-null widget.
        val widget = try {
            Gson().fromJson<WeatherWidget>(
                widgetDb.widgetSmallData,
                object : TypeToken<WeatherWidget>() {}.type,
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        } ?: run {
            WidgetUtils.showDefaultWidget(context, widgetId, WidgetSize.SMALL)
            return@buildSmallWidget
        }

        val layout = getLayoutForStyle(widget)
        val views = RemoteViews(context.packageName, layout)

        // The background is looked up as folder plus file name. When the file is missing, the
        // layout's own background image stays in place.
        val background = AppUtils.resolveCachedFile(context, "${widgetDb.folder}/${widget.background}")
        if (background.exists()) {
            var backgroundBitmap = BitmapLoader.loadBitmap(context, background)
            // A null requiredCrop counts as false. The corner radius uses integer maths before the
            // float conversion: a height of 400 gives 1200/20 = 60f, while 150 gives 450/20 = 22f,
            // dropping the half.
            if (widget.requiredCrop == true)
                backgroundBitmap = BitmapUtils.roundCorners(
                    backgroundBitmap!!,
                    ((backgroundBitmap.height * 3) / 20).toFloat()
                )
            views.setImageViewBitmap(R.id.backgroundImage, backgroundBitmap)
        }

        // Bind basic weather info
        bindCurrentWeather(
            views = views,
            context = context,
            response = weatherApi,
            widget = widget
        )

        // update weather widget
        WidgetUtils.pushWidgetUpdate(context, views, WidgetSize.SMALL, widgetId)
    }

    /**
     * Style 1 picks the style1 layout, and every other style value falls through to the style2
     * layout.
     */
    fun getLayoutForStyle(widget: WeatherWidget): Int {
        return when (widget.style) {
            1 -> R.layout.widget_small_style1
            else -> R.layout.widget_small_style2
        }
    }

    /**
     * Follows the same parse-or-default pattern as the small builder, using widgetMediumData. It
     * always uses one fixed layout, and requiredCrop applies a reflection effect instead of
     * rounded corners.
     */
    private fun buildMediumWidget(
        context: Context,
        widgetDb: WidgetDb,
        widgetId: Int,
        weatherApi: WeatherApiResponse
    ) {

        val widget = try {
            Gson().fromJson<WeatherWidget>(
                widgetDb.widgetMediumData,
                object : TypeToken<WeatherWidget>() {}.type,
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        } ?: run {
            WidgetUtils.showDefaultWidget(context, widgetId, WidgetSize.MEDIUM)
            return@buildMediumWidget
        }
        val layout = R.layout.widget_medium
        val views = RemoteViews(context.packageName, layout)
        val background = AppUtils.resolveCachedFile(context, "${widgetDb.folder}/${widget.background}")
        if (background.exists()) {
            var backgroundBitmap = BitmapLoader.loadBitmap(context, background)
            if (widget.requiredCrop == true)
                backgroundBitmap = BitmapUtils.createReflection(backgroundBitmap!!)
            views.setImageViewBitmap(R.id.backgroundImage, backgroundBitmap)
        }

        // Bind weather info
        bindCurrentWeather(
            views = views,
            context = context,
            response = weatherApi,
            widget = widget
        )

        // Color.parseColor throws IllegalArgumentException on an unrecognised colour string. The
        // same string is parsed first in bindCurrentWeather outside its try, so a bad value stops
        // there before reaching this line.
        val baseColor = Color.parseColor(widget.textColor)

        // updateWeatherWidget has already returned when this list is null, so when called from
        // there the hourly binding always runs.
        weatherApi.forecastValue?.forecastDayList?.let {
            bindHourlyForecast(
                views,
                context,
                widgetId,
                forecastList = it,
                textColor = baseColor
            )
        }

        // update weather widget
        WidgetUtils.pushWidgetUpdate(context, views, WidgetSize.MEDIUM, widgetId)
    }


    /**
     * Parses widgetBigData with the same default-widget fallback. Unlike the other sizes, the
     * background bitmap is set unchanged whatever requiredCrop says.
     */
    private fun buildBigWidget(
        context: Context,
        widgetDb: WidgetDb,
        widgetId: Int,
        weatherApi: WeatherApiResponse
    ) {
        val widget = try {
            Gson().fromJson<WeatherWidget>(
                widgetDb.widgetBigData,
                object : TypeToken<WeatherWidget>() {}.type,
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        } ?: run {
            WidgetUtils.showDefaultWidget(context, widgetId, WidgetSize.BIG)
            return@buildBigWidget
        }
        val layout = R.layout.widget_big
        val views = RemoteViews(context.packageName, layout)
        val background = AppUtils.resolveCachedFile(context, "${widgetDb.folder}/${widget.background}")
        if (background.exists()) {
            val bitmapFile = background
            val backgroundBitmap = BitmapLoader.loadBitmap(context, bitmapFile)
            views.setImageViewBitmap(R.id.backgroundImage, backgroundBitmap)
        }

        // Bind weather info
        bindCurrentWeather(
            views = views,
            context = context,
            response = weatherApi,
            widget = widget
        )
        val textColor = Color.parseColor(widget.textColor)


        // Both collections are built from the same day list but bound to different list views:
        // hours into rvContentWeather and days into rvForecastWeather.
        weatherApi.forecastValue?.forecastDayList?.let {
            // update hourly forecast
            bindHourlyForecast(views, context, widgetId, forecastList = it, textColor = textColor)

            // Bind daily forecast
            bindDailyForecast(
                views = views,
                context = context,
                forecastList = it,
                widgetId = widgetId,
                textColor = textColor,
            )

        }


        // Update widget
        WidgetUtils.pushWidgetUpdate(context, views, WidgetSize.BIG, widgetId)
    }

    /**
     * Fills the location, current temperature, the day's range, the condition text and the
     * condition icon on whichever layout the caller inflated. It expects those view ids to exist
     * in that layout.
     */
    private fun bindCurrentWeather(
        views: RemoteViews,
        context: Context,
        response: WeatherApiResponse,
        widget: WeatherWidget
    ) {
        // A name the user stored in the theme repository wins. A blank one such as spaces falls
        // through to the API's location name, and an empty string is used when that is also
        // missing.
        if (context.themeRepository.getLocationName().isNullOrBlank()
                .not()
        ) views.setTextViewText(
            R.id.locationName,
            context.themeRepository.getLocationName()
        )
        else views.setTextViewText(R.id.locationName, response.locationValue?.nameValue ?: "")

        val textColor = Color.parseColor(widget.textColor)
        views.setColorForIds(
            textColor,
            R.id.locationName,
            R.id.tvTemperature,
            R.id.tvCurrentWeatherName,
            R.id.iconTemp
        )

        // Any exception while reading the forecast is printed and sets the update stamp to 0. The
        // next updateWeatherWidget call then sees a different day and requests fresh data.
        try {
            response.forecastValue?.forecastDayList?.let { forecastDays ->
                val today = forecastDays.firstOrNull() ?: return
                // The key is truncated to the hour so it can match the hourly entries' timeValue
                // exactly; at 14:37 the key ends in "14:00".
                val currentDate = Date(System.currentTimeMillis()).formatDateUs("yyyy-MM-dd HH:00")

                val todayHour = try {
                    today.hoursValue?.firstOrNull { it.timeValue == currentDate }
                } catch (e: NoSuchElementException) {
                    context.themeRepository.setWeatherUpdatedAt(0)
                    return
                }

                // When no hourly entry matches the current hour, the temperature view keeps
                // whatever text the layout had.
                todayHour?.let { hourValue ->
                    views.setTextViewText(
                        R.id.tvTemperature, "${hourValue.tempCValue.toInt()} ℃"
                    )
                }

                // The min–max text uses toInt, which truncates toward zero: 23.8 shows as 23 and
                // -2.7 as -2.
                today.dayValue?.let { dayValue ->
                    views.setTextViewText(
                        R.id.iconTemp,
                        "${dayValue.minTempCValue.toInt()} ℃ - ${dayValue.maxTempCValue.toInt()} ℃"
                    )
                    // Each call reopens and reparses the conditions asset. A null result, from an
                    // unknown code or a parse failure, leaves the condition text unset.
                    loadConditionForLocation(context, dayValue.conditionValue)?.let { conditionValue ->
                        views.setTextViewText(R.id.tvCurrentWeatherName, conditionValue.currentText)
                    }
                    views.setImageViewResource(
                        R.id.iconLocationWeather, getLocationIconResource(dayValue.conditionValue)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            context.themeRepository.setWeatherUpdatedAt(0)

        }
    }

    /**
     * The hour key is computed separately from bindCurrentWeather's key, so the two can differ if
     * the clock crosses an hour boundary between the calls.
     */
    private fun bindHourlyForecast(
        views: RemoteViews,
        context: Context,
        widgetId: Int,
        forecastList: List<ForecastDay>,
        textColor: Int,
    ) {
        val currentDate =
            Date(System.currentTimeMillis()).formatDateUs("yyyy-MM-dd HH:00")
        val selectedHours = selectHourlyForecast(forecastList, currentDate)

        val recyclerList = buildHourlyItems(context, selectedHours, textColor)

        RemoteViewsCompat.setRemoteAdapter(
            context,
            views,
            widgetId,
            R.id.rvContentWeather,
            recyclerList

        )
    }

    /**
     * Returns at most six hours starting at currentDate. For example, at 21:00 today contributes
     * 21, 22 and 23, which is fewer than six, so all of tomorrow is appended and take(6) keeps 00,
     * 01 and 02. When the current hour is absent from today, indexOfFirst gives -1 and only
     * tomorrow's first six hours appear.
     */
    private fun selectHourlyForecast(forecastList: List<ForecastDay>, currentDate: String): List<HourElement> {
        val selectedHours = mutableListOf<HourElement>()

        forecastList.firstOrNull()?.let { today ->
            today.hoursValue?.let { hours ->
                val startIndex = hours.indexOfFirst { it.timeValue == currentDate }
                if (startIndex != -1) {
                    selectedHours.addAll(hours.drop(startIndex)) // Từ hiện tại đến hết ngày
                }
            }
        }

        // Only the second day is consulted. If it is missing or has no hours, the result can hold
        // fewer than six entries, or none.
        if (selectedHours.size < 6) {
            forecastList.getOrNull(1)?.let { tomorrow ->
                tomorrow.hoursValue?.let { selectedHours.addAll(it) }
            }
        }

        return selectedHours.take(6)
    }

    private fun buildHourlyItems(
        context: Context,
        selectedHours: List<HourElement>,
        textColor: Int
    ): RemoteViewsCompat.RemoteCollectionItems {
        // Every row is added with the same id 0L, and rows appear in the order of selectedHours.
        val builder = RemoteViewsCompat.RemoteCollectionItems.Builder()
        selectedHours.forEach { hour ->
            builder.addItem(0L, buildHourRemoteViews(context, hour, textColor))
        }
        return builder.build()
    }

    private fun buildHourRemoteViews(
        context: Context,
        hour: HourElement,
        textColor: Int
    ): RemoteViews {
        // The icon, hour label and temperature come from the hour's own data. Only the two text
        // views receive the widget's text colour.
        val views = RemoteViews(context.packageName, R.layout.item_hfw_widget)
        views.setImageViewResource(R.id.iconLocationWeather, getLocationIconResource(hour.conditionValue))
        views.setTextViewText(R.id.tv_date, hour.formatHour())
        views.setTextViewText(R.id.tvTemperature, "${hour.tempCValue.toInt()} ℃")
        views.setColorForIds(textColor, R.id.tv_date, R.id.tvTemperature)
        return views
    }

    /**
     * Binds one row per forecast day with no trimming, so the row count equals however many days
     * the cached response holds.
     */
    private fun bindDailyForecast(
        views: RemoteViews,
        context: Context,
        forecastList: List<ForecastDay>,
        widgetId: Int,
        textColor: Int
    ) {
        val selectedItems = buildDailyItems(context, forecastList, textColor)
        RemoteViewsCompat.setRemoteAdapter(
            context,
            views,
            widgetId,
            R.id.rvForecastWeather,
            selectedItems

        )
    }

    private fun buildDailyItems(
        context: Context,
        forecastList: List<ForecastDay>,
        textColor: Int,
    ): RemoteViewsCompat.RemoteCollectionItems {
        val builder = RemoteViewsCompat.RemoteCollectionItems.Builder()
        forecastList.forEach { day ->
            builder.addItem(0L, buildDayRemoteViews(context, day, textColor))
        }
        return builder.build()
    }

    private fun buildDayRemoteViews(
        context: Context,
        day: ForecastDay,
        textColor: Int
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.item_dfw_widget)
        // The epoch value is in seconds and is multiplied by 1000 for Date's milliseconds; for
        // example, 86400 becomes 86,400,000. "EEEE" renders the full weekday name through
        // formatDateLocal.
        views.setTextViewText(R.id.tv_date, Date(day.dateEpochValue.times(1000)).formatDateLocal("EEEE"))
        // A day without dayValue keeps the layout's default temperature text but is still
        // coloured.
        day.dayValue?.let {
            views.setTextViewText(
                R.id.tvTemperature, "${it.minTempCValue.toInt()} ℃ - ${it.maxTempCValue.toInt()} ℃"
            )
        }
        views.setColorForIds(textColor, R.id.tvTemperature, R.id.tv_date)
        return views
    }

    /**
     * Night means a device-local hour before 5 or after 18, that is 19:00 through 04:59. The hours
     * 5 and 18 count as day.
     */
    private fun getIconResource(code: Int): Int {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val isNightIcon = hour < 5 || hour > 18

        // Only some codes have a night icon; the others fall back to the day icon
        if (isNightIcon) {
            // The when has no else, so a code not listed here falls out of the if and into the day
            // table below.
            when (code) {
                1000 -> return R.drawable.weather_night_1000
                1003 -> return R.drawable.weather_night_1003
                1150 -> return R.drawable.weather_night_1150
                1204 -> return R.drawable.weather_night_1204
                1207 -> return R.drawable.weather_night_1207
                1210, 1213, 1249 -> return R.drawable.weather_night_1210
                1216, 1219, 1255 -> return R.drawable.weather_night_1216
                1240, 1243 -> return R.drawable.weather_night_1240
                1246 -> return R.drawable.weather_night_1246
                1258 -> return R.drawable.weather_night_1258
                1264 -> return R.drawable.weather_night_1264
            }
        }

        // Several codes share one drawable, such as the three that map to weather_day_1210. Any
        // code not listed, including unexpected API values, gets weather_day_1276.
        return when (code) {
            1000 -> R.drawable.weather_day_1000
            1003 -> R.drawable.weather_day_1003
            1006 -> R.drawable.weather_day_1006
            1009, 1030, 1135 -> R.drawable.weather_day_1009
            1063, 1153, 1183, 1186, 1189 -> R.drawable.weather_day_1063
            1069 -> R.drawable.weather_day_1069
            1072 -> R.drawable.weather_day_1072
            1087 -> R.drawable.weather_day_1087
            1114, 1117 -> R.drawable.weather_day_1114
            1147 -> R.drawable.weather_day_1147
            1150 -> R.drawable.weather_day_1150
            1168 -> R.drawable.weather_day_1168
            1171 -> R.drawable.weather_day_1171
            1180 -> R.drawable.weather_day_1180
            1192 -> R.drawable.weather_day_1192
            1195 -> R.drawable.weather_day_1195
            1198 -> R.drawable.weather_day_1198
            1201 -> R.drawable.weather_day_1201
            1204 -> R.drawable.weather_day_1204
            1210, 1213, 1249 -> R.drawable.weather_day_1210
            1216, 1219, 1255 -> R.drawable.weather_day_1216
            1222 -> R.drawable.weather_day_1222
            1225 -> R.drawable.weather_day_1225
            1237, 1261 -> R.drawable.weather_day_1237
            1240, 1243 -> R.drawable.weather_day_1240
            1246 -> R.drawable.weather_day_1246
            1252 -> R.drawable.weather_day_1252
            1258 -> R.drawable.weather_day_1258
            1264 -> R.drawable.weather_day_1264
            1273 -> R.drawable.weather_day_1273
            1276 -> R.drawable.weather_day_1276
            1279 -> R.drawable.weather_day_1279
            1282 -> R.drawable.weather_day_1282
            else -> R.drawable.weather_day_1276
        }
    }

    /**
     * The night check reads the device clock when called, so hourly rows all get the same day or
     * night variant whatever hour they show.
     */
    fun getLocationIconResource(weatherCondition: WeatherCondition): Int {
        return getIconResource(weatherCondition.codeValue)
    }

    /**
     * Reads the whole asset into a buffer sized by available() in one read call, then parses it as
     * a list of multilingual conditions. A parse error or an unknown code returns null. When no
     * translation matches the device language, a Condition is built with two empty strings plus
     * the entry's day and night values.
     */
    fun loadCondition(context: Context, codeValue: Int): Condition? {
        val json = context.assets
            .open("weather/conditions.json")
            .let { inputStream ->
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, Charsets.UTF_8)
            }
        val conditions = try {
            Gson().fromJson<List<MultilingualCondition>>(
                json,
                object : TypeToken<List<MultilingualCondition>>() {}.type,
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        // This is the ISO language code of the default locale, lower-cased, such as "en"; the
        // region is ignored, so regional variants all match the same entry.
        val currentLanguage: String = Locale.getDefault().language.lowercase()
        return conditions
            ?.firstOrNull { it.codeValue == codeValue }?.let { multiLanguageCondition ->
                multiLanguageCondition.languagesValue
                    .find { it.languageCodeValue == currentLanguage }
                    ?: Condition(
                        "",
                        "",
                        multiLanguageCondition.dayValue,
                        multiLanguageCondition.nightValue
                    )
            }
    }

    fun loadConditionForLocation(context: Context, location: WeatherCondition): Condition? {
        return loadCondition(context, location.codeValue)
    }

    /**
     * Runs on Dispatchers.IO because it reads preferences-backed data and image files, and its
     * builders read the conditions asset.
     */
    suspend fun updateWeatherWidget(
        context: Context,
        widgetDb: WidgetDb,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ) = withContext(Dispatchers.IO) {
        // The stamp is epoch milliseconds. A value of 0 formats as a past day and so always fails
        // the same-day check below.
        val lastLoader = context.themeRepository.getWeatherUpdatedAt()

        val lastLoaderDate = Date(lastLoader)

        val currentDate = Date(System.currentTimeMillis()).formatDateUs(
            "yyyy/MM/dd",
        )

        val lastLoaderDateString = lastLoaderDate.formatDateUs("yyyy/MM/dd")

        // Freshness is judged by calendar day only: a cache stamped earlier today is drawn no
        // matter how old, and any stamp from another day, including 0 set after a bind failure,
        // shows the default widget instead and asks for today's forecast.
        if (currentDate != lastLoaderDateString) {
            WidgetUtils.showDefaultWidget(context, appWidgetId, widgetSize)
            context.sendBroadcast(Intent("ACTION_WEATHER_UPDATE"))
            return@withContext
        }

        // A malformed cache becomes null here. Gson also returns null for empty input, which is
        // what the reset below stores.
        val weatherApi = try {
            Gson().fromJson<WeatherApiResponse>(
                context.themeRepository.getWeatherData(),
                object : TypeToken<WeatherApiResponse>() {}.type,
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }

        // No usable cached forecast: clear it and ask for a new one
        weatherApi?.forecastValue?.forecastDayList ?: run {
            WidgetUtils.showDefaultWidget(context, appWidgetId, widgetSize)
            context.themeRepository.setWeatherData("")
            context.sendBroadcast(Intent("ACTION_WEATHER_UPDATE"))
            return@withContext
        }

        // Any size other than these three leaves the widget as it was, with no default view and no
        // refresh broadcast.
        when (widgetSize) {
            WidgetSize.SMALL ->
                buildSmallWidget(context, widgetDb, appWidgetId, weatherApi)

            WidgetSize.MEDIUM ->
                buildMediumWidget(context, widgetDb, appWidgetId, weatherApi)

            WidgetSize.BIG ->
                buildBigWidget(context, widgetDb, appWidgetId, weatherApi)


            else -> {}
        }

    }
}
