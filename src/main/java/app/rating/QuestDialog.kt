/*
 * Builds and shows a rating dialog from code: the setters store optional looks on the instance and
 * return it for chaining, and show() builds the header and star row, adds the buttons, applies the
 * stored colours and returns the visible AlertDialog. Tapping a star stores its one-based rating
 * and refills the row; the positive button then runs onConfirm, which tries the store app, falls
 * back to the web store page, and then calls onRated.
 */
package app.rating

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The rating prompt: a header image and five stars. Confirming a rating of four or five stars opens
 * the store page of [packageName]; any confirmed rating calls onRated. Cancelling calls nothing.
 */
class QuestDialog private constructor(
    private val context: Context,
    private val packageName: String,
    private val onRated: () -> Unit
) {
    /**
     * Drawable resource ids; a header of 0 shows no header image.
     */
    private var header = 0
    private var starFilled = 0
    private var starEmpty = 0
    private var buttonTint: ColorStateList? = null
    private var positiveText: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var textColor: Int? = null
    private var backgroundColor: Int? = null
    private var cancelable = true
    /**
     * Zero until a star is tapped; confirming at zero still calls onRated but opens no store page.
     */
    private var rating = 0

    fun setDrawables(header: Int, starFilled: Int, starEmpty: Int) = apply {
        this.header = header
        this.starFilled = starFilled
        this.starEmpty = starEmpty
    }

    fun setButtonTint(tint: ColorStateList?) = apply { buttonTint = tint }

    /** Null keeps the default text. */
    fun setPositiveText(text: CharSequence?) = apply { positiveText = text }

    fun setNegativeText(text: CharSequence?) = apply { negativeText = text }

    fun setTextColor(color: Int) = apply { textColor = color }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun show(): AlertDialog {
        val stars = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val starViews = List(5) { index ->
            ImageView(context).apply {
                setImageResource(starEmpty)
                setOnClickListener {
                    // Tapping the third star sets rating 3, so children 0 to 2 get starFilled and
                    // 3 to 4 get starEmpty.
                    rating = index + 1
                    for (i in 0 until stars.childCount) {
                        (stars.getChildAt(i) as ImageView).setImageResource(if (i < rating) starFilled else starEmpty)
                    }
                }
            }
        }
        starViews.forEach { stars.addView(it) }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            if (header != 0) addView(ImageView(context).apply { setImageResource(header) })
            addView(stars)
        }
        // The buttons fall back to the platform OK and Cancel strings; Cancel has no listener and
        // only closes the dialog.
        val dialog = AlertDialog.Builder(context)
            .setView(content)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText ?: context.getString(android.R.string.ok)) { _, _ -> onConfirm() }
            .setNegativeButton(negativeText ?: context.getString(android.R.string.cancel), null)
            .create()
        backgroundColor?.let { dialog.window?.setBackgroundDrawable(ColorDrawable(it)) }
        dialog.show()
        // The buttons exist only after show(), so they are styled afterwards; a null from
        // getButton is skipped.
        listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE).forEach { which ->
            dialog.getButton(which)?.let { button: TextView ->
                textColor?.let(button::setTextColor)
                buttonTint?.let { button.backgroundTintList = it }
            }
        }
        return dialog
    }

    private fun onConfirm() {
        if (rating >= 4) {
            // The market: scheme opens a store app; without one, the web page for the same package
            // is opened.
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(market)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        // Called for every confirmed rating, after any store page is opened.
        onRated()
    }

    companion object {
        /**
         * The only way to build one; chain the setters, then call show().
         */
        fun create(context: Context, packageName: String, onRated: () -> Unit) =
            QuestDialog(context, packageName, onRated)
    }
}
