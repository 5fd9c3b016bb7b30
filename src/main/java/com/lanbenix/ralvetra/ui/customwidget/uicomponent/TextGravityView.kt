/*
 * Shows a 3x3 grid of cells for choosing a text alignment and highlights the cell that matches
 * current. Tapping a cell only reports its TextGravity through onItemClick; the highlight moves
 * only when the caller assigns current. The layout is inflated lazily on first access to binding,
 * which the first init block triggers before the initial highlight is drawn.
 */
package com.lanbenix.ralvetra.ui.customwidget.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.widget.TextGravity
import app.binding.GridPositionBinding
import app.res.Resources2

class TextGravityView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as root attaches the grid layout to it, and lazy keeps this to a
     * single inflation however often binding is read.
     */
    private val binding by lazy { GridPositionBinding.bind(View.inflate(context, Resources2.Layout2.layout_text_gravity, this)) }

    /**
     * Init blocks and property initializers run in declaration order, so binding is created here
     * before current exists. The updateHighlight call in the later init block then finds the cells
     * ready.
     */
    init {
        binding.apply {
            topLeft.setOnClickListener(::onTopLeftClick)
            topCenter.setOnClickListener(::onTopCenterClick)
            topRight.setOnClickListener(::onTopRightClick)
            centerLeft.setOnClickListener(::onCenterLeftClick)
            center.setOnClickListener(::onCenterClick)
            centerRight.setOnClickListener(::onCenterRightClick)
            botLeft.setOnClickListener(::onBottomLeftClick)
            botCenter.setOnClickListener(::onBottomCenterClick)
            botRight.setOnClickListener(::onBottomRightClick)
        }
    }

    /**
     * The initializer bypasses the setter, so the init block below applies the initial highlight.
     */
    var current: TextGravity = TextGravity.TOP_LEFT
        set(value) {
                field = value
                updateHighlight()
        }

    init {
        updateHighlight()
    }

    /**
     * Defaults to a no-op, so taps made before a callback is assigned are ignored.
     */
    var onItemClick: (TextGravity) -> Unit = { _ -> }

    /**
     * Each handler ignores the clicked view and passes a fixed TextGravity; none of them changes
     * current.
     */
    private fun onTopLeftClick(v: View) {
        onItemClick(TextGravity.TOP_LEFT)
    }

    private fun onTopCenterClick(v: View) {
        onItemClick(TextGravity.TOP_CENTER)
    }

    private fun onTopRightClick(v: View) {
        onItemClick(TextGravity.TOP_RIGHT)
    }

    private fun onCenterLeftClick(v: View) {
        onItemClick(TextGravity.CENTER_LEFT)
    }

    private fun onCenterClick(v: View) {
        onItemClick(TextGravity.CENTER)
    }

    private fun onCenterRightClick(v: View) {
        onItemClick(TextGravity.CENTER_RIGHT)
    }

    private fun onBottomLeftClick(v: View) {
        onItemClick(TextGravity.BOTTOM_LEFT)
    }

    private fun onBottomCenterClick(v: View) {
        onItemClick(TextGravity.BOTTOM_CENTER)
    }

    private fun onBottomRightClick(v: View) {
        onItemClick(TextGravity.BOTTOM_RIGHT)
    }

    /**
     * Resets all nine cells to the plain background and then marks only the cell for current, so a
     * previous selection never stays highlighted. For example, moving current from TOP_LEFT to
     * CENTER_RIGHT turns topLeft back to plain and gives centerRight the selected background.
     */
    private fun updateHighlight() {
        binding.apply {
            topLeft.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            topCenter.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            topRight.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            centerLeft.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            center.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            centerRight.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            botLeft.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            botCenter.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)
            botRight.setBackgroundResource(Resources2.Drawable2.bg_text_gravity)

            when(current) {
                TextGravity.TOP_LEFT -> topLeft.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.TOP_CENTER -> topCenter.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.TOP_RIGHT -> topRight.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.CENTER_LEFT -> centerLeft.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.CENTER -> center.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.CENTER_RIGHT -> centerRight.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.BOTTOM_LEFT -> botLeft.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.BOTTOM_CENTER -> botCenter.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
                TextGravity.BOTTOM_RIGHT -> botRight.setBackgroundResource(Resources2.Drawable2.bg_text_gravity_selected)
            }
        }
    }
}
