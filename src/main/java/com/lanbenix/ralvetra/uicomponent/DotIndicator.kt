/*
 * A horizontal row of dots that marks one selected position, built on a RecyclerView whose
 * SwatchAdapter draws the dots. Each public property keeps its own value and forwards it to the
 * adapter, so changes after construction reach the dots at once. During init, XML attributes are
 * applied before the adapter exists, and the adapter is then built from the resulting values.
 */
package com.lanbenix.ralvetra.uicomponent

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DotsIndicatorBinding
import app.dialog.SwatchAdapter
import app.extensions.DensityUtils
import app.res.Resources2

class DotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout to the indicator, and the lazy delegate runs
     * it on first access inside init.
     */
    private val binding: DotsIndicatorBinding by lazy {
        val view = View.inflate(context, Resources2.Layout2.view_dot_indicator, this)
        DotsIndicatorBinding.bind(view)
    }

    /**
     * Null until init builds it, so every setter's forward through adapter?. is skipped while the
     * XML attributes are applied.
     */
    private var adapter: SwatchAdapter? = null

    var dotSelected: Int = 0
        set(value) {
            field = value
            adapter?.selectedIndex = dotSelected
        }

    var dotCount: Int = 3
        set(value) {
            field = value
            adapter?.swatchCount = value
        }

    var dotSize: Int = DensityUtils.dpToPx(8, context)
        set(value) {
            field = value
            adapter?.swatchSize = value
        }

    /**
     * The forward sends this value to the adapter's cornerRadius, not to a spacing field.
     */
    var dotsSpacing: Int = DensityUtils.dpToPx(8, context)
        set(value) {
            field = value
            adapter?.cornerRadius = value
        }

    var dotsColor: Int = Color.GRAY
        set(value) {
            field = value
            adapter?.unselectedColor = value
        }
    var dotSelectedColor: Int = Color.BLACK
        set(value) {
            field = value
            adapter?.selectedColor = value

    }

    /**
     * If reading the attributes throws, the stack trace is printed and the defaults stay in place,
     * so the adapter is still built.
     */
    init {
        try {
            val styleable = context.obtainStyledAttributes(
                attrs,
                Resources2.Styleable.DotIndicator
            )

            applyAttributes(styleable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = SwatchAdapter(
            dotCount,
            dotsColor,
            dotSelectedColor,
            dotSize,
            dotsSpacing
        )
        binding.dotsRecycler.adapter = adapter
        binding.dotsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Each getter falls back to the current value when the attribute is absent, and toInt drops
     * the fraction, so 10.7 px becomes 10.
     */
    fun applyAttributes(array: TypedArray) {
        dotsSpacing = array.getDimension(
            Resources2.Styleable.attrIndexSeven,
            dotsSpacing.toFloat()
        ).toInt()
        dotSize = array.getDimension(Resources2.Styleable.attrIndexSix, dotSize.toFloat()).toInt()
        dotsColor = array.getColor(Resources2.Styleable.attrIndexFive, dotsColor)
        dotSelectedColor = array.getColor(Resources2.Styleable.attrIndexFour, dotSelectedColor)
    }

}
