/*
 * Loads a CustomIcon's image Uri as a Bitmap on the IO dispatcher. It returns null when there is
 * no Uri or when opening the stream throws.
 */
@file:JvmName("CustomIconKt")

package com.lanbenix.ralvetra.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CustomIcon.getIconCompat(context: Context): Bitmap? = withContext(Dispatchers.IO) {
    image?.let { uri ->
        try {
            val stream = context.contentResolver.openInputStream(uri)
            // decodeStream returns null instead of throwing for data it cannot decode.
            val bitmap = BitmapFactory.decodeStream(stream)
            stream?.close()
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
