/*
 * Builds the texts shown on purchase screens: a struck-through old price beside the new one,
 * yearly and trial price lines, and a legal sentence in which the terms and privacy phrases become
 * coloured, underlined click targets. Weekly amounts are derived from a price in micros plus a
 * currency code, the shape PriceFormatter.priceOffer returns.
 */
package app.layout

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import java.text.NumberFormat
import java.util.Currency

/** Builds the price and legal texts of the purchase screens. */
object TextSpanBuilder {

    /** The old price struck through, and the new price with what it comes to per week. */
    fun buildPriceSpans(
        context: Context,
        oldPrice: String,
        newPrice: String,
        priceParts: Pair<Long, String>
    ): Pair<CharSequence, CharSequence> {
        val oldText = SpannableString(oldPrice).apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Only the old price carries a span; the new one is plain text with the weekly figure
        // appended.
        return Pair(oldText, "$newPrice (${perWeek(priceParts)}/week)")
    }

    /** A yearly price with what it comes to per week. */
    fun buildPriceText(context: Context, priceDisplay: String, priceParts: Pair<Long, String>): CharSequence =
        "$priceDisplay/year (${perWeek(priceParts)}/week)"

    fun buildTrialText(context: Context, priceDisplay: String, trialDays: Int): CharSequence =
        "$trialDays days free, then $priceDisplay/week"

    /** [text] with [termsText] and [privacyText] made into links of [linkColor]. */
    fun buildTermsSpan(
        text: String,
        termsText: String,
        privacyText: String,
        linkColor: Int,
        onTermsClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ): SpannableString {
        val span = SpannableString(text)
        link(span, termsText, linkColor, onTermsClick)
        link(span, privacyText, linkColor, onPrivacyClick)
        return span
    }

    private fun link(span: SpannableString, part: String, color: Int, onClick: () -> Unit) {
        // Only the first occurrence of each phrase is linked; an empty phrase would match at index
        // 0, so it is skipped along with a phrase that is not found.
        val start = span.indexOf(part)
        if (start < 0 || part.isEmpty()) return
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            // Replaces the default link look with the given colour plus an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.flags = ds.flags or Paint.UNDERLINE_TEXT_FLAG
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun perWeek(priceParts: Pair<Long, String>): String {
        val format = NumberFormat.getCurrencyInstance()
        // An unknown currency code leaves the locale's default currency in place instead of
        // throwing.
        runCatching { format.currency = Currency.getInstance(priceParts.second) }
        // Divides a yearly price by 52 weeks: 52990000 micros is 52.99, giving about 1.02 per week
        // in the device's number format.
        return format.format(priceParts.first / 1_000_000.0 / 52)
    }
}
