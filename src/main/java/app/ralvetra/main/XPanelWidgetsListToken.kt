/*
 * Keeps List<XPanelWidgets> as a runtime Type for Gson's fromJson.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.XPanelWidgets
import com.google.gson.reflect.TypeToken

internal class XPanelWidgetsListToken : TypeToken<List<XPanelWidgets>?>()
