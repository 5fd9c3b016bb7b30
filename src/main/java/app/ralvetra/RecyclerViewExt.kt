/*
 * Extensions that attach DirectionalScrollLock to a RecyclerView and read a ViewPager2's first
 * child as a RecyclerView.
 */
package app.ralvetra

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun RecyclerView.attachDirectionalScrollLock() {
    val directionalScrollLock = DirectionalScrollLock()
    // One instance fills both listener roles, so touch offsets reach the scroll check.
    this.addOnItemTouchListener(directionalScrollLock)
    this.addOnScrollListener(directionalScrollLock)
}

fun ViewPager2.findRecyclerView(): RecyclerView {
    return this[0] as RecyclerView
}
