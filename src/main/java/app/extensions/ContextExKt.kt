/*
 * Provides Context, Activity, Bundle and inset extensions for repository access, JSON file
 * loading, app icons, permissions, screen traits, month checks and wallpaper setting. The two JSON
 * loaders follow one path: on the IO dispatcher they read a file under filesDir into a single
 * string, parse it with Gson, and turn every failure into an empty list. The Bundle and inset
 * helpers choose the typed or the deprecated platform call based on AppUtils.isAtLeastT(). The
 * month checks read the current Calendar on each call.
 */
package app.extensions

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import app.res.Resources2
import app.ralvetra.AppUtils
import app.wallet.CoinWallet
import com.lanbenix.ralvetra.model.ThemeCollection
import com.lanbenix.ralvetra.model.ThemeItem
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Each read calls CoinWallet.getInstance with this context; nothing is cached here.
 */
val Context.themeRepository : CoinWallet
    get() = CoinWallet.getInstance(this)


fun Context.getScreenHeight(): Int {
    // The value is in pixels and follows the current configuration, so it can differ between
    // portrait and landscape.
    return resources.displayMetrics.heightPixels
}

/**
 * Suspends on Dispatchers.IO, so callers may use it from the main thread; a missing, unreadable or
 * malformed file yields an empty list.
 */
suspend fun Context.loadCollections(fileName: String): List<ThemeCollection> {
    return withContext(Dispatchers.IO) {
        val collectionsFile = File(filesDir, fileName)
        if (!collectionsFile.exists()) {
            return@withContext emptyList() // Return empty list if file doesn't exist
        }
        val collections: List<ThemeCollection>? = withContext(Dispatchers.IO) {
            val reader = BufferedReader(InputStreamReader(FileInputStream(collectionsFile)))
            try {
                val stringBuilder = StringBuilder()
                var line: String? = ""
                // Starting from an empty string lets the loop run once before the first read;
                // readLine returns null at end of file. Line breaks are dropped, which JSON
                // tolerates between tokens.
                while (line != null) {
                    stringBuilder.append(line)
                    line = reader.readLine()
                }
                val jsonString = stringBuilder.toString()
                try {
                    // The anonymous TypeToken keeps the element type at runtime; without it Gson
                    // would build maps instead of ThemeCollection objects.
                    Gson().fromJson<List<ThemeCollection>>(
                        jsonString, object : TypeToken<List<ThemeCollection>>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            } catch (e: Exception) {
                // Read errors also give null here, and finally still closes the reader.
                null
            } finally {
                reader.close()
            }
        }
        // Every null becomes an empty list, including Gson's null for an empty file.
        collections ?: emptyList()
    }
}

/**
 * Follows the same read, join and parse path as loadCollections, but yields ThemeItem objects.
 */
suspend fun Context.loadThemes(fileName: String): List<ThemeItem> {
    return withContext(Dispatchers.IO) {
        val collectionsFile = File(filesDir, fileName)
        if (!collectionsFile.exists()) {
            return@withContext emptyList() // Return empty list if file doesn't exist
        }
        val themes: List<ThemeItem>? = withContext(Dispatchers.IO) {
            val reader = BufferedReader(InputStreamReader(FileInputStream(collectionsFile)))
            try {
                val stringBuilder = StringBuilder()
                var line: String? = ""
                while (line != null) {
                    stringBuilder.append(line)
                    line = reader.readLine()
                }
                val jsonString = stringBuilder.toString()
                try {
                    Gson().fromJson<List<ThemeItem>>(
                        jsonString, object : TypeToken<List<ThemeItem>>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            } catch (e: Exception) {
                null
            } finally {
                reader.close()
            }
        }
        themes ?: emptyList()
    }
}

/**
 * The lookup is lazy and runs only on subscribe. An empty name fails with
 * Resources.NotFoundException; an unknown package fails with PackageManager's exception.
 */
fun Context.getAppIcon(appPackage: String): Single<Drawable> {
    return Single.create { emitter: SingleEmitter<Drawable> ->
        if (appPackage.isEmpty()) {
            emitter.onError(Resources.NotFoundException())
        } else {
            try {
                val iconDrawable = this.packageManager.getApplicationIcon(appPackage)
                emitter.onSuccess(iconDrawable)
            } catch (ex: Exception) {
                emitter.onError(ex)
            }
        }
    }
}

fun Context.createCheckedColorStateList(): ColorStateList {
    val colors = intArrayOf(
        this.getColor(Resources2.Color2.checkedColor), // Color when checked
        this.getColor(Resources2.Color2.uncheckedColor)  // Color when unchecked
    )
    // The first matching row wins, and a negated attribute means "not checked", so every unchecked
    // view takes the second color. Keep the colors in the same order as the rows.
    return ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        ),
        colors
    )
}

val Context.isNetworkConnected: Boolean
    get() {
        // Check internet connection
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means no default network; a network that is still connecting
        // counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }


fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasPermissions(vararg permissions: String): Boolean {
    // An empty argument list returns true.
    return permissions.all { hasPermission(it) }
}

val Context.isPortrait: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
/**
 * The mask isolates the size bits, and only an exact LARGE match passes, so an xlarge screen
 * returns false.
 */
val Context.isLargeScreen: Boolean
    get() = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
            Configuration.SCREENLAYOUT_SIZE_LARGE

fun isFebruaryOrMarch(): Boolean {
    // Calendar months are zero-based, so this is the range 1..2, read in the default time zone.
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    return currentMonth in Calendar.FEBRUARY..Calendar.MARCH
}

fun isOctober(): Boolean {
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    return currentMonth == Calendar.OCTOBER
}

fun isDecember(): Boolean {
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    return currentMonth == Calendar.DECEMBER
}

fun isWinterSeason(): Boolean {
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    // Winter: JAN, FEB
    return currentMonth in Calendar.JANUARY..Calendar.FEBRUARY// Using Calendar constants for months
}

fun isSpringSummer(): Boolean {
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    // Spring/Summer: MAR, APR, MAY, JUN, JUL
    return currentMonth in Calendar.MARCH..Calendar.JULY // Using Calendar constants for months
}

/**
 * The function is inline with a reified T so that T::class.java is available for the typed getter.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? {
    return if (AppUtils.isAtLeastT()) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList<T>(key)
    }
}

/**
 * Target 0 sets only the system wallpaper, 2 uses the flagless overload, and any other value, such
 * as 1, sets only the lock screen. A null crop hint uses the whole bitmap.
 */
fun setWallpaperBitmap(
    bitmap: Bitmap, target: Int, wallpaperManager: WallpaperManager,
    callback: () -> Unit
) {
    try {
        when (target) {
            0 -> wallpaperManager.setBitmap(
                bitmap, null, true, WallpaperManager.FLAG_SYSTEM
            )
            2 -> wallpaperManager.setBitmap(bitmap)
            else -> wallpaperManager.setBitmap(
                bitmap, null, true, WallpaperManager.FLAG_LOCK
            )
        }
        // The callback runs only after a successful set. An IOException is logged and, like other
        // exceptions, propagates to the caller.
        callback.invoke()
    } catch (e: IOException) {
        e.printStackTrace()
        throw e
    }
}

fun Activity.shouldShowAnyRationale(vararg permissions: String): Boolean {
    // With no permissions this returns false.
    return permissions.any { shouldShowRequestPermissionRationale(it) }
}

/**
 * Both branches give the bottom inset in pixels.
 */
val WindowInsetsCompat.navigationBarsInset: Int
    get() = if (AppUtils.isAtLeastT())
        getInsets(WindowInsets.Type.navigationBars()).bottom
    else
        @Suppress("DEPRECATION")
        systemWindowInsetBottom

val WindowInsetsCompat.statusBarsInsetTop: Int
    get() = if (AppUtils.isAtLeastT())
        getInsets(WindowInsets.Type.statusBars()).top
    else
        @Suppress("DEPRECATION")
        systemWindowInsetTop
