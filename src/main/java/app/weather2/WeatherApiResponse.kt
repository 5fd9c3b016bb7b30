package app.weather2

import com.google.gson.annotations.SerializedName

/**
 * The forecast.json answer of the weather API: the place asked for and its forecast days.
 */
data class WeatherApiResponse(
    @SerializedName("location") val locationValue: WeatherLocation?,
    @SerializedName("forecast") val forecastValue: WeatherForecast?
)
