package app.ralvetra.main

import com.lanbenix.ralvetra.model.IconCollection
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic List<IconCollection> type so Gson can deserialize into it.
 */
internal class IconCollectionListType : TypeToken<List<IconCollection>>()
