/*
 * Loads images into an ImageView through Glide, from a URL or a resource id, and adds write-only
 * properties that set an image resource or a bitmap.
 */
package app.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadUrl(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadResId(resId: Int?) {
    Glide.with(this).load(resId).into(this)
}

var ImageView.drawable: Drawable?
    get() = drawable
    set(value) {
        setImageDrawable(value)
    }

var ImageView.imageRes: Int
    /**
     * The HIDDEN deprecation keeps imageRes unreadable from Kotlin source, and the getter only
     * throws if it is reached some other way.
     */
    @Deprecated("Property does not have a getter", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) {
        setImageResource(value)
    }


var ImageView.bitmap: Bitmap
    @Deprecated("Property does not have a getter", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) {
        setImageBitmap(value)
    }
