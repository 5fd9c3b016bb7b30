/*
 * Gson model of a location; each field is nullable, and "name" and "tz_id" map to renamed
 * properties.
 */
package app.weather2

import com.google.gson.annotations.SerializedName

data class WeatherLocation(
    @SerializedName("name") val nameValue: String?,
    val region: String?,
    val country: String?,
    val lat: Float?,
    val lon: Float?,
    @SerializedName("tz_id") val tzId: String?
)
