/*
 * Gson type token for deserialising a list of WidgetCollection.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.WidgetCollection
import com.google.gson.reflect.TypeToken

internal class WidgetCollectionListType : TypeToken<List<WidgetCollection>>()
