package com.lanbenix.ralvetra.model.widget

import com.google.gson.Gson
import com.lanbenix.ralvetra.data.model.WidgetDb

/**
 * One entry of a collection's widget list JSON (`<folder>/<widgets>.json`). The common fields are
 * read here; each subtype names its collection and holds the per-size payloads, which are stored
 * in WidgetDb as JSON (empty when a size is absent).
 */
abstract class WidgetType {
    var id: String = ""
    var folder: String = ""
    var zipName: String = ""
    var smallPreview: String = ""
    var mediumPreview: String = ""
    var bigPreview: String = ""

    abstract val collection: String
    abstract val small: Any?
    abstract val medium: Any?
    abstract val big: Any?

    fun toWidgetsDb(): WidgetDb = WidgetDb(
        id, collection, folder, zipName, smallPreview, mediumPreview, bigPreview,
        small?.let { Gson().toJson(it) }.orEmpty(),
        medium?.let { Gson().toJson(it) }.orEmpty(),
        big?.let { Gson().toJson(it) }.orEmpty()
    )
}
