// Part of the discrete-scrollview replacement (../DiscreteScrollView.kt): the scale transformer and
// its pivot settings. An item is scaled from maxScale at the centre down to minScale one item away.
package com.yarolegovich.discretescrollview.transform

import android.view.View
import com.yarolegovich.discretescrollview.DiscreteScrollItemTransformer
import kotlin.math.abs
import kotlin.math.min

/**
 * Pivot only names an edge or the centre; ScaleTransformer sets each item's pivot from it and
 * scales the item by maxScale - (maxScale - minScale) * min(1, |position|), so the defaults at
 * position 0.5 give 0.9.
 */
class Pivot private constructor() {
    enum class X { LEFT, CENTER, RIGHT }
    enum class Y { TOP, CENTER, BOTTOM }
}

class ScaleTransformer private constructor(
    private val maxScale: Float,
    private val minScale: Float,
    private val pivotX: Pivot.X,
    private val pivotY: Pivot.Y
) : DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        item.pivotX = when (pivotX) {
            Pivot.X.LEFT -> 0f
            Pivot.X.CENTER -> item.width / 2f
            Pivot.X.RIGHT -> item.width.toFloat()
        }
        item.pivotY = when (pivotY) {
            Pivot.Y.TOP -> 0f
            Pivot.Y.CENTER -> item.height / 2f
            Pivot.Y.BOTTOM -> item.height.toFloat()
        }
        val scale = maxScale - (maxScale - minScale) * min(1f, abs(position))
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var maxScale = 1f
        private var minScale = 0.8f
        private var pivotX = Pivot.X.CENTER
        private var pivotY = Pivot.Y.CENTER

        fun setMaxScale(scale: Float) = apply { maxScale = scale }
        fun setMinScale(scale: Float) = apply { minScale = scale }
        fun setPivotX(pivot: Pivot.X) = apply { pivotX = pivot }
        fun setPivotY(pivot: Pivot.Y) = apply { pivotY = pivot }
        fun build() = ScaleTransformer(maxScale, minScale, pivotX, pivotY)
    }
}
