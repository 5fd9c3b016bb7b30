// Stand-in for the dotsindicator library's DotsIndicator (com.tbuonomo:dotsindicator). Its AARs on
// Maven Central import androidx.compose:compose-bom, which is not served, so Maven cannot resolve
// them here. This is a row of round dots, one per page of the attached ViewPager2; the dot of the
// current page is drawn in the selected colour and follows page changes and adapter changes.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val selectedDotColor: Int = Color.parseColor("#FF6A3DE8")
    private val unselectedColor: Int = Color.parseColor("#FFBDBDBD")
    private var pager: ViewPager2? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Shows one dot per page of [viewPager2] and keeps the selected dot on its current page. */
    fun attachTo(viewPager2: ViewPager2) {
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refreshDots()
        })
        viewPager2.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refreshDots()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshDots()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshDots()
        })
        refreshDots()
    }

    private fun refreshDots() {
        val viewPager2 = pager ?: return
        val count = viewPager2.adapter?.itemCount ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        while (childCount < count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        while (childCount > count) removeViewAt(childCount - 1)
        for (i in 0 until count) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == viewPager2.currentItem) selectedDotColor else unselectedColor)
            }
            getChildAt(i).isSelected = i == viewPager2.currentItem
        }
    }
}
