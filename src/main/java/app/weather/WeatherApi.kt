package app.weather

import app.weather2.WeatherApiResponse
import nj.y_2
import pj.f_2
import pj.t_2

interface WeatherApi {
    /**
     * Callers passing only key and q get a 10-day forecast with aqi and alerts set to "no".
     */
    @f_2("forecast.json")
    suspend fun getForecast(
        @t_2(keyParam) apiKey: String,
        @t_2(qParam) q: String,
        @t_2(daysParam) days: Int = 10,
        @t_2(aqiParam) aqi: String = "no",
        @t_2(alertsParam) alerts: String = "no",
    ): y_2<WeatherApiResponse>

    companion object {
        const val keyParam: String = "key"
        const val qParam: String = "q"
        const val daysParam: String = "days"
        const val aqiParam: String = "aqi"
        const val alertsParam: String = "alerts"
        const val langParam: String = "lang"

        fun createService(): WeatherApi {
            // Every service shares the one instance held by WeatherApiClient.
            return WeatherApiClient.getInstance().g(WeatherApi::class.java)
        }
    }
}
