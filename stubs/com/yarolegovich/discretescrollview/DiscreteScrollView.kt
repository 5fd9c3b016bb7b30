// Small working replacement for com.yarolegovich:discrete-scrollview (not served by the registry): a
// horizontal RecyclerView carousel that centres one item at a time, snaps to the nearest item, tells
// listeners which item is current, and lets an item transformer (e.g. transform.ScaleTransformer)
// restyle each child by its distance from the centre. Only the members the project calls.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sign

/** Restyles [item] for its position relative to the centre: 0 centred, -1/1 one item to the left/right. */
fun interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}

class DiscreteScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    fun interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    private val listeners = mutableListOf<OnItemChangedListener<ViewHolder>>()
    private val snapHelper = LinearSnapHelper()
    private var offscreenItems = 0
    private var transitionTimeMillis = 0
    private var clampTransformProgressAfter = 1
    private var transformer: DiscreteScrollItemTransformer? = null
    private var slideOnFling = false
    private var slideOnFlingThreshold = 2100

    /** Adapter position of the centred item. */
    var currentItem = 0
        private set

    init {
        clipToPadding = false
        // This stub always lays items out horizontally, while the library's DiscreteScrollView can
        // also be set to a vertical orientation.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun calculateExtraLayoutSpace(state: State, extraLayoutSpace: IntArray) {
                val extra = offscreenItems * (getChildAt(0)?.width ?: 0)
                extraLayoutSpace[0] = extra
                extraLayoutSpace[1] = extra
            }

            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: State, position: Int) {
                startSmoothScroll(object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateTimeForScrolling(dx: Int) =
                        if (transitionTimeMillis > 0) transitionTimeMillis else super.calculateTimeForScrolling(dx)

                    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                        (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
                }.apply { targetPosition = position })
            }
        }
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = applyTransformer()
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(layoutManager)?.let { setCurrent(getChildAdapterPosition(it)) }
                }
            }
        })
    }

    fun addOnItemChangedListener(listener: OnItemChangedListener<ViewHolder>) {
        listeners.add(listener)
    }

    fun setOffscreenItems(items: Int) {
        offscreenItems = items
        requestLayout()
    }

    fun setOverScrollEnabled(enabled: Boolean) {
        overScrollMode = if (enabled) OVER_SCROLL_ALWAYS else OVER_SCROLL_NEVER
    }

    fun setItemTransitionTimeMillis(millis: Int) {
        transitionTimeMillis = millis
    }

    fun setClampTransformProgressAfter(itemCount: Int) {
        clampTransformProgressAfter = maxOf(1, itemCount)
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        this.transformer = transformer
        applyTransformer()
    }

    fun setSlideOnFling(enabled: Boolean) {
        slideOnFling = enabled
    }

    fun setSlideOnFlingThreshold(threshold: Int) {
        slideOnFlingThreshold = threshold
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        setCurrent(position)
    }

    /** Below the threshold (or without slide on fling) a fling moves one item. */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        if (slideOnFling && abs(velocityX) >= slideOnFlingThreshold) return super.fling(velocityX, velocityY)
        val count = adapter?.itemCount ?: 0
        if (count == 0 || velocityX == 0) return false
        smoothScrollToPosition((currentItem + velocityX.sign).coerceIn(0, count - 1))
        return true
    }

    /** Side padding lets the first and last item reach the centre. */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val child = getChildAt(0) ?: return
        val side = maxOf(0, (width - child.width) / 2)
        if (side != paddingLeft || side != paddingRight) {
            setPadding(side, paddingTop, side, paddingBottom)
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(currentItem, 0)
            super.onLayout(changed, l, t, r, b)
        }
        applyTransformer()
    }

    private fun setCurrent(position: Int) {
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = findViewHolderForAdapterPosition(position)
        listeners.forEach { it.onCurrentItemChanged(holder, position) }
    }

    private fun applyTransformer() {
        val transformer = transformer ?: return
        val centre = (paddingLeft + width - paddingRight) / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.width == 0) continue
            val position = ((child.left + child.right) / 2f - centre) / child.width
            val limit = clampTransformProgressAfter.toFloat()
            transformer.transformItem(child, position.coerceIn(-limit, limit))
        }
    }
}
