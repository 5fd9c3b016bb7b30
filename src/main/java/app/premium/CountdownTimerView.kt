package app.premium

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The purchase dialog's countdown: hours, minutes and seconds in three cells with ":" between
 * them, counted down once a second by start.
 */
class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val cells = List(3) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            minWidth = (36 * resources.displayMetrics.density).toInt()
            setPadding(8, 8, 8, 8)
        }
    }
    private val separators = List(2) { TextView(context).apply { text = ":" } }
    private var job: Job? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        cells.forEachIndexed { index, cell ->
            addView(cell)
            if (index < separators.size) addView(separators[index])
        }
        show(0)
    }

    fun setCellBackground(@DrawableRes resId: Int) {
        cells.forEach { it.setBackgroundResource(resId) }
    }

    /**
     * primary colours the digits, secondary the separators.
     */
    fun setTextColors(primary: Int, secondary: Int) {
        cells.forEach { it.setTextColor(primary) }
        separators.forEach { it.setTextColor(secondary) }
    }

    /**
     * Counts duration (milliseconds) down in scope, calling onTick with the time left each second
     * and onFinish once it reaches zero. A new start replaces a running countdown.
     */
    fun start(duration: Long, scope: CoroutineScope, onFinish: () -> Unit, onTick: (Long) -> Unit) {
        job?.cancel()
        job = scope.launch {
            var left = duration
            while (left > 0) {
                show(left)
                onTick(left)
                delay(minOf(1000L, left))
                left -= 1000L
            }
            show(0)
            onFinish()
        }
    }

    private fun show(millis: Long) {
        val seconds = (millis + 999) / 1000
        cells[0].text = "%02d".format(seconds / 3600)
        cells[1].text = "%02d".format(seconds / 60 % 60)
        cells[2].text = "%02d".format(seconds % 60)
    }
}
