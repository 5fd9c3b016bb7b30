package com.lanbenix.ralvetra.model

import android.graphics.Typeface

/**
 * A bundled font: its name (as TypefaceUtils.getTypeface takes it) and the loaded typeface.
 */
data class FontItem(
    val fontName: String,
    val typeface: Typeface?
)
