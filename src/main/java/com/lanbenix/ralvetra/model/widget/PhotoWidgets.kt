package com.lanbenix.ralvetra.model.widget

/**
 * An entry of a "photo" collection's widget list; small/medium/big are the per-size PhotoWidget data.
 */
class PhotoWidgets(
    override val small: PhotoWidget? = null,
    override val medium: PhotoWidget? = null,
    override val big: PhotoWidget? = null
) : WidgetType() {
    override val collection: String
        get() = "photo"
}
