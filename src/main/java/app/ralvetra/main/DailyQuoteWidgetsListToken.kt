/*
 * Keeps List<DailyQuoteWidgets> as a runtime Type for Gson's fromJson.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.DailyQuoteWidgets
import com.google.gson.reflect.TypeToken

internal class DailyQuoteWidgetsListToken: TypeToken<List<DailyQuoteWidgets>?>()
