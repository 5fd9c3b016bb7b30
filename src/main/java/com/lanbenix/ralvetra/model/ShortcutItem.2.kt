package com.lanbenix.ralvetra.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File

import util.IconHelper

suspend fun ShortcutItem.getIconCompat(context: Context): Bitmap {
    // Decoding and scaling run on the IO dispatcher so the caller's thread is not blocked by file
    // reads.
    return withContext(Dispatchers.IO) {
        val f = File(path)
        val ivWidth = IconHelper.getIconWidth(context)
        val ivHeight = IconHelper.getIconHeight(context)
        // The bitmap is scaled without filtering to the exact icon size, ignoring its aspect
        // ratio.
        Bitmap.createScaledBitmap(
            BitmapFactory.decodeFile(f.absolutePath),
            ivWidth,
            ivHeight,
            false
        )
    }
}
