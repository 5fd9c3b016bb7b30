/*
 * Gson type token describing a JSON array of WeatherWidgets objects.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.WeatherWidgets
import com.google.gson.reflect.TypeToken

class WeatherWidgetListType : TypeToken<List<WeatherWidgets>>()
