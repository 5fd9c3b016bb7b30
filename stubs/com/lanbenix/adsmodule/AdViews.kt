// Stand-in for the ad module's (com.lanbenix.adsmodule) banner and native ad views. No ad SDK runs
// here: each view is a plain grey placeholder box labelled "Ad", inflated from the layouts like the real ones.
package com.lanbenix.adsmodule

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

open class AdPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(Color.LTGRAY)
        addView(TextView(context).apply {
            text = "Ad"
            setTextColor(Color.DKGRAY)
            gravity = Gravity.CENTER
            setPadding(8, 8, 8, 8)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

class MyBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AdPlaceholderView(context, attrs)

class MyCollapsibleBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AdPlaceholderView(context, attrs)

class MyNativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AdPlaceholderView(context, attrs)

class MySmallNativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AdPlaceholderView(context, attrs)
