package com.lanbenix.ralvetra.model.widget

/**
 * A photo frame from widgets/frame/frame.json: image names (under widgets/) for square and
 * rectangle widgets.
 */
data class PhotoFrame(
    val square: String? = null,
    val rectangle: String? = null
)
