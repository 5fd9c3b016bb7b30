/*
 * Shows a sticker image briefly at a stored position, size and rotation, blinks it, and then hides
 * it. showSticker places the view and starts the animator. Each animator step toggles visibility
 * in onAnimationUpdate, and onAnimationEnd sets the view to GONE.
 */
package com.lanbenix.ralvetra.uicomponent

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.lanbenix.ralvetra.data.model.StickerDb

class StickerFocus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    private val animator: ValueAnimator =
        ValueAnimator()

    init {
        animator.duration = 2000
        animator.repeatCount = 0
        // The values 0 to 7 over 2000 ms linearly give eight steps of about 250 ms each, so the
        // sticker alternates hidden and shown four times.
        animator.setIntValues(0, 7)
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // Ending at 7 leaves the view visible for an instant, and this final GONE removes
                // it from layout.
                visibility = GONE

            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit

        })
        animator.addUpdateListener(this)
        isClickable = false
    }


    /**
     * Any exception is swallowed by runCatching, for example when there are no layout params yet,
     * and the sticker is then not shown.
     */
    fun showSticker(stickerDb: StickerDb){
        runCatching{
            // end() jumps to the last value and fires onAnimationEnd, which sets GONE, so the
            // VISIBLE below must come after it.
            if(animator.isStarted)
                animator.end()

            visibility = VISIBLE
            rotation = stickerDb.rotate.toFloat()

            val layoutParamsN = layoutParams
            layoutParamsN.width = stickerDb.size
            layoutParamsN.height = stickerDb.size
            // Reassigning layoutParams requests a layout pass for the new square size.
            layoutParams = layoutParamsN

            // Setting x and y sets translation relative to the current left and top edges, so they
            // are applied only after layout has settled. Otherwise a pending layout could shift
            // the sticker.
            if(isLaidOut && !isLayoutRequested){
                x = stickerDb.horizontal.toFloat()
                y = stickerDb.vertical.toFloat()
                animator.start()
            }else {

                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire only once, so a later layout
                        // does not reposition the sticker or restart the animation.
                        removeOnLayoutChangeListener(this)
                        x = stickerDb.horizontal.toFloat()
                        y = stickerDb.vertical.toFloat()
                        animator.start()
                    }
                })
            }
        }
    }



    override fun onAnimationUpdate(animation: ValueAnimator) {
        runCatching {
            // Blink: hidden on even steps, shown on odd ones
            val value = animation.animatedValue as Int
            if(value % 2 == 0){
                visibility = INVISIBLE
            }else{
                visibility = VISIBLE
            }
        }

    }
}
