package floating

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import res.R

/**
 * A floating promo button over the screen's content: the discount icon in a bottom corner of
 * [container] ([position] picks the side); a tap runs [onClick].
 */
class FloatingWidget(
    context: Context,
    container: ViewGroup,
    position: Position = Position.END,
    onClick: () -> Unit,
) : FrameLayout(context) {

    enum class Position { START, END }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val size = (56 * resources.displayMetrics.density).toInt()
        val margin = (16 * resources.displayMetrics.density).toInt()
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_diamond)
            contentDescription = context.getString(R.string.free_trial)
            setOnClickListener { onClick() }
        }, LayoutParams(size, size).apply {
            gravity = Gravity.BOTTOM or if (position == Position.START) Gravity.START else Gravity.END
            setMargins(margin, margin, margin, margin + container.paddingBottom)
        })
    }
}
