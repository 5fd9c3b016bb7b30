/*
 * Gson model of a condition, where JSON "code" fills codeValue.
 */
package app.weather2

import com.google.gson.annotations.SerializedName

data class WeatherCondition(
    val text: String,
    val icon: String,
    @SerializedName("code") val codeValue: Int
)
