package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "weather" collection's widget list; small/medium/big are the per-size WeatherWidget data.
 */
class WeatherWidgets(
    override val small: WeatherWidget? = null,
    override val medium: WeatherWidget? = null,
    override val big: WeatherWidget? = null
) : WidgetType() {
    override val collection: String
        get() = "weather"
}
