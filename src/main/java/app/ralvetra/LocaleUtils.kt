/*
 * Reverse-geocodes a coordinate into a region name saved through themeRepository, and reads or
 * sets the app-wide locale through AppCompatDelegate.
 */
package app.ralvetra

import android.content.Context
import android.location.Geocoder
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.extensions.themeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

object LocaleUtils {

    suspend fun getLocationName(context: Context, latitude: Double, longitude: Double) {
        try {
            val geocoder = Geocoder(context)
            // When AppUtils.isAtLeastT() holds, the listener overload returns at once and its
            // callback saves the name later, possibly after this function has returned.
            if (AppUtils.isAtLeastT()) {
                geocoder.getFromLocation(
                    latitude, longitude, 1
                ) { results ->
                    results.firstOrNull()?.let { address ->
                        context.themeRepository.setLocationName(address.adminArea ?: "")
                    }
                }
            } else {
                // The blocking overload may use the network, so it runs on Dispatchers.IO; when no
                // address comes back, nothing is saved.
                withContext(Dispatchers.IO) {
                    try {
                        val address = geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
                        address?.let {
                            context.themeRepository.setLocationName(it.adminArea ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyLocale(locate: Locale, onCompleted: () -> Unit) {
        val appLocale = LocaleListCompat.forLanguageTags(locate.toLanguageTag())
        AppCompatDelegate.setApplicationLocales(appLocale)
        // onCompleted runs synchronously right after the request, not after any activity
        // recreation the change triggers.
        onCompleted()
    }

    fun currentLocale(): Locale {
        val currentLocales = AppCompatDelegate.getApplicationLocales()
        // An empty list means no app-specific locale is set; both that case and a null first entry
        // fall back to the system default.
        return if (!currentLocales.isEmpty()) {
            currentLocales[0] ?: Locale.getDefault()
        } else {
            Locale.getDefault()
        }
    }
}
