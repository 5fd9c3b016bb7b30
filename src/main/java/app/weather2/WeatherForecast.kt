/*
 * Gson model of a forecast; forecastDayList holds the "forecastday" array.
 */
package app.weather2

import com.google.gson.annotations.SerializedName

data class WeatherForecast(
    @SerializedName("forecastday") val forecastDayList: List<ForecastDay>?
)
