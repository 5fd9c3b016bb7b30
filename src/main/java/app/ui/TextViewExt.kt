package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import resources.R

fun TextView.setAppName(appName: String) {
    val words = appName.split(" ")
    if (words.isEmpty()) return
    val spannable = SpannableString(appName)
    val outValue = TypedValue()
    // Passing resolveRefs true lets outValue.data hold the colour itself rather than a reference.
    context.theme.resolveAttribute(android.R.attr.colorPrimary, outValue, true)
    val primaryColor = outValue.data
    val firstWord = words.first()
    // For "Sky Clock", firstWord is "Sky" at index 0. The highlight span then covers 0..3 and the
    // primary colour covers the remaining characters.
    val startWordIndex = appName.indexOf(firstWord) + firstWord.length
    val secondPhraseStartInd = startWordIndex
    spannable.setSpan(
        /* what = */
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlightColor)),
        /* start = */
        0,
        /* end = */
        startWordIndex,
        /* flags = */
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spannable.setSpan(
        /* what = */
        ForegroundColorSpan(primaryColor),
        /* start = */
        secondPhraseStartInd,
        /* end = */
        appName.length,
        /* flags = */
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    text = spannable
}
