/*
 * Keeps List<BatteryWidgets> as a runtime Type for Gson's fromJson.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.BatteryWidgets
import com.google.gson.reflect.TypeToken

internal class BatteryWidgetsListToken : TypeToken<List<BatteryWidgets>?>()
