/*
 * Builds the language lists for a language picker and applies a chosen language. It merges the
 * system's locales with the locales listed in the app's locales_config XML resource. System tags
 * that match an app locale are the preferred group and the rest of the app locales are the other
 * group. The two groups are combined in order and parsed into a LocaleListCompat, then turned into
 * LanguageItem entries. installLanguage requests a language split from Play and sets that locale
 * as the app locale.
 */
package app.locale

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.R
import app.locale.model.LanguageItem
import app.ui.capitalize
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object LocaleSupport {

    /**
     * The insertion index passed to getLocaleTags for the top-languages list.
     */
    private const val PREFERRED_LIMIT = 4

    fun installLanguage(
        context: Context,
        locale: Locale,
        onCompleted : () -> Unit
    ) {
        val request = SplitInstallRequest.newBuilder()
            .addLanguage(locale)
            .build()

        val splitInstallManager = SplitInstallManagerFactory.create(context)
        // The install request is only started, not awaited. The locale is applied and onCompleted
        // runs right away, before any split download finishes.
        splitInstallManager.startInstall(request)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        onCompleted()
    }

    fun getAppLocale(): Locale {
        // Uses the first app-level locale if one is set, otherwise the default locale, which is
        // also the fallback for a null entry.
        return if (AppCompatDelegate.getApplicationLocales().isEmpty)
            Locale.getDefault()
        else
            AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
    }

    //get system language
    private fun getSystemLanguageTags(): List<String> {
        // The locales are joined with commas and split again, so "en-US,fr-FR" gives ["en-US",
        // "fr-FR"].
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration).toLanguageTags()
            .split(",")
    }

    private fun getLocaleTags(context: Context, preferred: Int = 0): List<String> {
        val systemTag = getSystemLanguageTags()
        val appTag = readLocalesConfig(context)
        // Matching is by prefix, so the system tag "en-US" matches the app tag "en" and keeps its
        // full system form.
        val preferredTag = systemTag.filter { st ->
            appTag.any { st.startsWith(it) }
        }
        // An app tag is dropped when it is a prefix of a preferred tag. Without this, "en" would
        // appear beside "en-US".
        val otherTag = appTag.filter { a ->
            preferredTag.none { it.startsWith(a) }
        }

        // Prioritize system language
        return if (preferred > 0) {
            val finalList = otherTag.toMutableList()
            // preferredTag is inserted at index min(preferred, otherTag.size). With other tags
            // [de, es, it, ja] and preferred 4, the list becomes [de, es, it, ja, fr-FR, en-US].
            // With preferred 0, the system tags come first.
            finalList.addAll(if (preferred > finalList.size) finalList.size else preferred, preferredTag)
            finalList
        } else {
            preferredTag + otherTag
        }
    }

    fun getAllLanguages(context: Context): List<LanguageItem> {
        val list = mutableListOf<LanguageItem>()
        val l = getLocaleList(context)
        for (i in 0 until l.size()) {
            // Entries that come back null from the list are skipped.
            val locale = l[i] ?: continue
            // Each language name is shown in its own language, for example "Français" for fr, and
            // capitalized by that locale's rules.
            val displayName = locale.getDisplayLanguage(
                locale
            ).capitalize(locale)
            val displayLanguageCode = locale.toLanguageTag()
            list.add(LanguageItem(locale, displayName, displayLanguageCode))
        }
        return list
    }

    fun getTopLanguages(context: Context): List<LanguageItem> {
        val list = mutableListOf<LanguageItem>()
        val l = getLocaleList(context, preferred = PREFERRED_LIMIT)
        for (i in 0 until l.size()) {
            val locale = l[i] ?: continue
            val displayName = locale.getDisplayLanguage(
                locale
            ).capitalize(locale)
            val displayLanguageCode = locale.toLanguageTag()
            list.add(LanguageItem(locale, displayName, displayLanguageCode))
        }
        return list
    }

    private fun getLocaleList(context: Context, preferred: Int = 0): LocaleListCompat {
        return LocaleListCompat.forLanguageTags(
            getLocaleTags(
                context,
                preferred = preferred
            ).joinToString(",")
        )
    }

    private fun readLocalesConfig(context: Context): List<String> {
        val list = arrayListOf<String>()
        val xmILang = context.resources.getXml(R.xml.locales_config)
        try {
            while (xmILang.eventType != XmlPullParser.END_DOCUMENT) {
                if (xmILang.eventType == XmlPullParser.START_TAG) {
                    // The first attribute of each locale element is read as its tag.
                    if (xmILang.name == "locale") {
                        val lang = xmILang.getAttributeValue(0)
                        list.add(lang)
                    }
                }

                xmILang.next()
            }
        } catch (e: XmlPullParserException) {
            // On a parse or IO error the locales read so far are still returned, and close runs in
            // finally either way.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            xmILang.close()
        }
        return list
    }

}
