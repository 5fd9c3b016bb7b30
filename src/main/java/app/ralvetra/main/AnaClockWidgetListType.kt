/*
 * Gson type token for deserialising a list of AnaClockWidgets.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.widget.AnaClockWidgets
import com.google.gson.reflect.TypeToken

internal class AnaClockWidgetListType : TypeToken<List<AnaClockWidgets>>()
