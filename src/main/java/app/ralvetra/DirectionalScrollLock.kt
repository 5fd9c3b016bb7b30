/*
 * Watches a RecyclerView's touches without ever claiming them, keeping the active pointer's start
 * point and its offset until dragging begins. When the scroll state goes from idle to dragging on
 * a list that scrolls along one axis only, it checks the stored offsets and stops the scroll if
 * the motion runs mostly across that axis. The same instance must be added as both touch and
 * scroll listener, since the touch side fills the deltas that the scroll side reads.
 */
package app.ralvetra

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Stops a drag that starts mostly across the only axis the list can scroll on,
 * so nested scrollables in the other direction get the gesture.
 */
class DirectionalScrollLock : RecyclerView.OnItemTouchListener, RecyclerView.OnScrollListener() {
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    private var activePointerId = -1
    private var initialX = 0
    private var initialY = 0

    private var deltaX = 0
    private var deltaY = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

        val action = e.actionMasked

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {

                val actionIndex = e.actionIndex
                // A new finger takes over tracking, so the origin is reset to that finger's
                // position.
                activePointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {

                val activePointerIndex = e.findPointerIndex(activePointerId)
                if (activePointerIndex < 0) {
                    return false
                }

                // Deltas freeze once dragging starts, keeping the offset measured before the
                // scroll state changed.
                if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {

                    val x = (e.getX(activePointerIndex) + 0.5f).toInt()
                    val y = (e.getY(activePointerIndex) + 0.5f).toInt()
                    deltaX = x - initialX
                    deltaY = y - initialY

                }

            }
        }

        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {

        // The old state is kept because only an idle-to-dragging transition is checked below.
        val lastState = scrollState

        scrollState = newState

        val layoutManager = rv.layoutManager;

        if (lastState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING && layoutManager != null) {

            val canScrollHorizontally = layoutManager.canScrollHorizontally()
            val canScrollVertically: Boolean = layoutManager.canScrollVertically()
            val canScrollCurrentlyInBothDirections = canScrollHorizontally == canScrollVertically

            if (!canScrollCurrentlyInBothDirections) {

                // True for a horizontal-only list with deltaX 3 and deltaY 20, or a vertical-only
                // list with the reverse; equal offsets give false.
                val isDraggingHorizontally =
                    (canScrollHorizontally && abs(deltaX) < abs(deltaY)) || (canScrollVertically && abs(
                        deltaX
                    ) > abs(deltaY))

                // The drag runs mostly across the scrollable axis
                if (isDraggingHorizontally) {
                    rv.stopScroll()
                }

            }

        }

    }
}
