/*
 * Describes a shortcut and renders it as an icon bitmap. The icon is a rounded background image
 * loaded from backgroundUri, or a gradient built from backgroundColor when there is no URI or
 * loading fails, with a tinted asset glyph drawn on top. getIconCompat does all its work on the IO
 * dispatcher and returns a new ARGB_8888 bitmap. equals, hashCode and toString are written by hand
 * so that the IntArray is handled by content rather than by reference.
 */
package com.lanbenix.ralvetra.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import app.ralvetra.BitmapUtils

import com.bumptech.glide.Glide

import app.extensions.recycleSafely

import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.res.Resources2

import util.IconHelper

@Parcelize
data class CustomShortcut(
        val collection: String,
        val iconName: String,
        val iconColor: String,
        val iconAlpha: Float,
        val backgroundColor: IntArray,
        var backgroundUri: Uri?,
        val backgroundAlpha: Float,
        var recommendApp: String,
        var isUnlocked: Boolean,
        var iconLabel: String = "",
        var appSelected: String = ""
) : Parcelable {

    /**
     * Resolves to icons/<collection>/<iconName> inside the app assets; getIconCompat opens it, so
     * a missing asset makes that call throw.
     */
    private val iconPath: String
        get() = "icons/$collection/$iconName"

    /**
     * Set once from appSelected when the object is built and left out of the parcel, so
     * unparceling derives it again; later assignments to appSelected do not change it.
     */
    @IgnoredOnParcel
    var isSelected = appSelected.isNotEmpty()

    suspend fun getIconCompat(context: Context): Bitmap {
        return withContext(Dispatchers.IO) {
            val height = IconHelper.getIconHeight(context)
            val width = IconHelper.getIconWidth(context)
            // One fifth of the height, so a height of 100 gives a radius of 20.
            val cornerRadius: Float = height.toFloat() / 5
            val roundedBackground: Bitmap? = backgroundUri?.let { uri: Uri ->
                return@let try {
                    // submit().get() blocks until Glide finishes, which is acceptable only because
                    // this runs on Dispatchers.IO; both caches are skipped, so the URI is read
                    // again on every call.
                    val rawBg = Glide.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(height, width)
                        .load(uri)
                        .submit()
                        .get()
                    BitmapUtils.roundCorners(rawBg, cornerRadius)
                } catch (ex: Throwable) {
                    // Any failure while loading or rounding falls back to the same gradient as the
                    // no-URI case, so a bad URI still yields an icon.
                    ex.printStackTrace()
                    BitmapUtils.getIconGradientBitmap(
                        backgroundColor,
                        width,
                        height,
                        (backgroundAlpha * 255).toInt()
                    )
                }
            }
            // A null backgroundUri reaches this gradient; alpha 0.5 becomes 127 because toInt
            // truncates.
            val background: Bitmap = roundedBackground ?: BitmapUtils.getIconGradientBitmap(
                backgroundColor,
                width,
                height,
                (backgroundAlpha * 255).toInt()
            )

            val iconInputStream: InputStream = context.assets.open(iconPath)
            val iconBitmap: Bitmap = iconInputStream.use { BitmapFactory.decodeStream(it) }
            // Stretches the glyph to the full icon size without filtering.
            val scaledIcon = Bitmap.createScaledBitmap(iconBitmap, width, height, false)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC_IN keeps the glyph's shape and replaces its colour with iconColor; parseColor
            // throws IllegalArgumentException for an unrecognised string.
            paint.colorFilter = PorterDuffColorFilter(
                Color.parseColor(iconColor),
                PorterDuff.Mode.SRC_IN
            )
            paint.alpha = (iconAlpha * 255).toInt()
            val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)
            paintBg.alpha = (backgroundAlpha * 255).toInt()

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            val paintPoint = android.graphics.Paint()
            paintPoint.color = context.getColor(Resources2.Color2.edgePoint)
            paintPoint.strokeWidth = 10f

            // Small points at the middle of each edge of the icon
            canvas.drawPoint(0f, (width / 2).toFloat(), paintPoint)
            canvas.drawPoint((width / 2).toFloat(), 0f, paintPoint)
            canvas.drawPoint((width / 2).toFloat(), (width - 1).toFloat(), paintPoint)
            canvas.drawPoint((height - 1).toFloat(), (width / 2).toFloat(), paintPoint)
            // Drawing order matters: the edge points go first, then the background, then the glyph
            // on top.
            canvas.drawBitmap(background, 0f, 0f, paintBg)
            canvas.drawBitmap(scaledIcon, 0f, 0f, paint)
            // Only the intermediate bitmaps are recycled; the composed bitmap is returned to the
            // caller.
            iconBitmap.recycleSafely()
            scaledIcon.recycleSafely()
            background.recycleSafely()
            bitmap
        }
    }

    /**
     * Compares every constructor property plus isSelected, using contentEquals for backgroundColor
     * because a plain data-class comparison would check only the array reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomShortcut

        if (collection != other.collection) return false
        if (iconName != other.iconName) return false
        if (iconColor != other.iconColor) return false
        if (iconAlpha != other.iconAlpha) return false
        if (!backgroundColor.contentEquals(other.backgroundColor)) return false
        if (backgroundUri != other.backgroundUri) return false
        if (backgroundAlpha != other.backgroundAlpha) return false
        if (recommendApp != other.recommendApp) return false
        if (isUnlocked != other.isUnlocked) return false
        if (iconLabel != other.iconLabel) return false
        if (appSelected != other.appSelected) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with the 31 multiplier; backgroundColor contributes
     * its contentHashCode and a null backgroundUri contributes 0.
     */
    override fun hashCode(): Int {
        var result = collection.hashCode()
        result = 31 * result + iconName.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + iconAlpha.hashCode()
        result = 31 * result + backgroundColor.contentHashCode()
        result = 31 * result + (backgroundUri?.hashCode() ?: 0)
        result = 31 * result + backgroundAlpha.hashCode()
        result = 31 * result + recommendApp.hashCode()
        result = 31 * result + isUnlocked.hashCode()
        result = 31 * result + iconLabel.hashCode()
        result = 31 * result + appSelected.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * contentToString prints the colour values themselves; isSelected is not included.
     */
    override fun toString(): String {
        return "CustomShortcut(collection=$collection, iconName=$iconName, iconColor=$iconColor, iconAlpha=$iconAlpha, backgroundColor=${backgroundColor.contentToString()}, backgroundUri=$backgroundUri, backgroundAlpha=$backgroundAlpha, recommendApp=$recommendApp, isUnlocked=$isUnlocked, iconLabel=$iconLabel, appSelected=$appSelected)"
    }

}
