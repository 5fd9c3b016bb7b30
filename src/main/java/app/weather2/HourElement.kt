package app.weather2

import com.google.gson.annotations.SerializedName

/**
 * One forecast hour: "yyyy-MM-dd HH:mm" local time, its epoch seconds, temperature (°C) and
 * condition.
 */
data class HourElement(
    @SerializedName("time") val timeValue: String,
    @SerializedName("time_epoch") val timeEpochValue: Long,
    @SerializedName("temp_c") val tempCValue: Double,
    @SerializedName("condition") val conditionValue: WeatherCondition
)
