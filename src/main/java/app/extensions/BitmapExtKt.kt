/*
 * Recycles a bitmap only if it is not yet recycled, so repeated calls do no harm.
 */
package app.extensions

import android.graphics.Bitmap

fun Bitmap.recycleSafely() {
    if (!isRecycled) recycle()
}
