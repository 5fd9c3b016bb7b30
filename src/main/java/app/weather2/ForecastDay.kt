package app.weather2

import com.google.gson.annotations.SerializedName

/**
 * One forecast day: its date (epoch seconds), the day's summary and its hours.
 */
data class ForecastDay(
    @SerializedName("date_epoch") val dateEpochValue: Long,
    @SerializedName("day") val dayValue: Day?,
    @SerializedName("hour") val hoursValue: List<HourElement>?
)

/**
 * The day's lowest and highest temperature (°C) and its condition.
 */
data class Day(
    @SerializedName("mintemp_c") val minTempCValue: Double,
    @SerializedName("maxtemp_c") val maxTempCValue: Double,
    @SerializedName("condition") val conditionValue: WeatherCondition
)
