package app.weather2

/**
 * Unlike the other weather models, these fields are non-null types.
 */
data class WeatherCondition(
    val text: String,
    val icon: String,
    val code: Int
)
