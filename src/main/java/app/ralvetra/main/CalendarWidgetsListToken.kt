/*
 * Keeps List<CalendarWidgets> as a runtime Type for Gson's fromJson.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.CalendarWidgets
import com.google.gson.reflect.TypeToken

internal class CalendarWidgetsListToken: TypeToken<List<CalendarWidgets>?>()
