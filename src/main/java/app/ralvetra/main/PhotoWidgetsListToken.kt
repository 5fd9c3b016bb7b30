/*
 * Keeps List<PhotoWidgets> as a runtime Type for Gson's fromJson.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.PhotoWidgets
import com.google.gson.reflect.TypeToken

internal class PhotoWidgetsListToken: TypeToken<List<PhotoWidgets>?>()
