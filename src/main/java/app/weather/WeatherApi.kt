/*
 * Declares the Retrofit forecast endpoint as a suspend call, keeps its query-parameter names as
 * constants, and offers a factory that builds the service from the shared Retrofit instance in
 * WeatherApiClient.
 */
package app.weather

import app.weather2.WeatherApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    @GET("forecast.json")
    suspend fun getForecast(
        @Query(keyParam) apiKey: String,
        @Query(qParam) q: String,
        @Query(daysParam) days: Int = 10,
        @Query(aqiParam) aqi: String = "no",
        @Query(alertsParam) alerts: String = "no",
    ): Response<WeatherApiResponse>

    companion object {
        const val keyParam: String = "key"
        const val qParam: String = "q"
        const val daysParam: String = "days"
        const val aqiParam: String = "aqi"
        const val alertsParam: String = "alerts"
        const val langParam: String = "lang"

        // Each call makes a new service proxy, but all proxies share the single cached Retrofit
        // instance.
        fun createService(): WeatherApi {
            return WeatherApiClient.getInstance().create(WeatherApi::class.java)
        }
    }
}
