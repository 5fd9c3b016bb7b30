// Small working replacement for the weather HTTP API (GET /v1/forecast.json?key=&q=&days=&aqi=&alerts=)
// that app.weather reads: a local server on this machine, started from the command line (`mvn compile
// exec:java -Dexec.mainClass=weatherapi.WeatherServerKt`, port 8089) or by a test (WeatherServer.start(0)).
// The app's base URL comes from the system property `ralvetra.weather.url` (default
// http://127.0.0.1:8089/v1/). The answer is computed from the query: q is "latitude,longitude"; the
// forecast covers `days` days (1..14) of 24 hours each in this machine's time zone, with temperatures
// from a simple climate model (latitude, season, hour of day) and conditions varying with place and time.
package weatherapi

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object WeatherServer {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /** Starts the server on 127.0.0.1:[port] (0 picks a free port); its base URL is `http://127.0.0.1:<port>/v1/`. */
    @JvmStatic
    fun start(port: Int): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/v1/forecast.json") { exchange ->
                try {
                    respond(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }

    private fun respond(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val (status, body) = forecast(query, ZoneId.systemDefault(), Instant.now())
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The HTTP status and JSON body for a forecast.json query. */
    fun forecast(query: Map<String, String>, zone: ZoneId, now: Instant): Pair<Int, Any> {
        if (query["key"].isNullOrBlank()) return 401 to error(1002, "API key is invalid or not provided.")
        val q = query["q"]?.trim().orEmpty()
        if (q.isEmpty()) return 400 to error(1003, "Parameter q is missing.")
        val coordinates = q.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        if (coordinates.size != 2 || abs(coordinates[0]) > 90 || abs(coordinates[1]) > 180) {
            return 400 to error(1006, "No matching location found.")
        }
        val (lat, lon) = coordinates
        val days = (query["days"]?.toIntOrNull() ?: 1).coerceIn(1, 14)
        val local = ZonedDateTime.ofInstant(now, zone)
        val today = local.toLocalDate()
        val forecastDays = (0 until days).map { forecastDay(lat, lon, today.plusDays(it.toLong()), zone) }
        val currentHour = local.withMinute(0).withSecond(0).withNano(0)
        return 200 to linkedMapOf(
            "location" to linkedMapOf(
                "name" to q, "region" to "", "country" to "",
                "lat" to lat, "lon" to lon, "tz_id" to zone.id,
                "localtime_epoch" to now.epochSecond, "localtime" to local.format(dateTime)
            ),
            "current" to linkedMapOf(
                "last_updated_epoch" to currentHour.toEpochSecond(),
                "last_updated" to currentHour.format(dateTime),
                "temp_c" to round1(temperature(lat, today, local.hour)),
                "is_day" to isDay(local.hour),
                "condition" to condition(lat, lon, today, local.hour)
            ),
            "forecast" to mapOf("forecastday" to forecastDays)
        )
    }

    private fun forecastDay(lat: Double, lon: Double, date: LocalDate, zone: ZoneId): Map<String, Any> {
        val hours = (0 until 24).map { hour ->
            val time = date.atTime(hour, 0).atZone(zone)
            linkedMapOf(
                "time_epoch" to time.toEpochSecond(),
                "time" to time.format(dateTime),
                "temp_c" to round1(temperature(lat, date, hour)),
                "is_day" to isDay(hour),
                "condition" to condition(lat, lon, date, hour)
            )
        }
        val temperatures = (0 until 24).map { temperature(lat, date, it) }
        return linkedMapOf(
            "date" to date.toString(),
            "date_epoch" to date.atStartOfDay(ZoneId.of("UTC")).toEpochSecond(),
            "day" to linkedMapOf(
                "maxtemp_c" to round1(temperatures.max()),
                "mintemp_c" to round1(temperatures.min()),
                "avgtemp_c" to round1(temperatures.average()),
                "condition" to condition(lat, lon, date, 13)
            ),
            "hour" to hours
        )
    }

    /** Warmer near the equator, seasons away from it (opposite in each hemisphere), warmest mid-afternoon. */
    private fun temperature(lat: Double, date: LocalDate, hour: Int): Double {
        val season = cos(2 * PI * (date.dayOfYear - 196) / 365.0) * (if (lat >= 0) 1 else -1)
        val dailyMean = 28 - 0.45 * abs(lat) + 0.25 * abs(lat) * season
        return dailyMean + 5 * cos(2 * PI * (hour - 15) / 24.0)
    }

    private fun isDay(hour: Int) = if (hour in 6..18) 1 else 0

    /** Sunny/clear, partly cloudy, cloudy, patchy rain or light rain (snow below freezing). */
    private fun condition(lat: Double, lon: Double, date: LocalDate, hour: Int): Map<String, Any> {
        val cloudiness = (sin(lat * 0.7 + lon * 0.3 + date.toEpochDay() * 1.3 + hour / 6.0) + 1) / 2
        val freezing = temperature(lat, date, hour) < 0
        val (code, text) = when {
            cloudiness < 0.3 -> 1000 to if (isDay(hour) == 1) "Sunny" else "Clear"
            cloudiness < 0.55 -> 1003 to "Partly cloudy"
            cloudiness < 0.75 -> 1006 to "Cloudy"
            cloudiness < 0.9 -> if (freezing) 1210 to "Patchy light snow" else 1063 to "Patchy rain possible"
            else -> if (freezing) 1213 to "Light snow" else 1183 to "Light rain"
        }
        return linkedMapOf("text" to text, "icon" to "", "code" to code)
    }

    private fun round1(value: Double) = (value * 10).roundToInt() / 10.0

    private fun error(code: Int, message: String) = mapOf("error" to mapOf("code" to code, "message" to message))
}

/** Command line: `weatherapi.WeatherServerKt [port]` serves until the process is stopped. */
fun main(args: Array<String>) {
    val server = WeatherServer.start(args.firstOrNull()?.toIntOrNull() ?: 8089)
    println("weather API: http://127.0.0.1:${server.address.port}/v1/")
}
