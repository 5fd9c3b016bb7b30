/*
 * An image view that carries a primaryKey number, which stays 0 until a caller sets it.
 */
package com.lanbenix.ralvetra.uicomponent

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FloatSticker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr){

    var primaryKey = 0L
}
