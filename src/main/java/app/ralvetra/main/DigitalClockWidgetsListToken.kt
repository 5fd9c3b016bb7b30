/*
 * Keeps List<DigitalClockWidgets> as a runtime Type for Gson's fromJson.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.DigitalClockWidgets
import com.google.gson.reflect.TypeToken

internal class DigitalClockWidgetsListToken: TypeToken<List<DigitalClockWidgets>?>()
