package app.locale.model

import java.util.Locale

/**
 * A language offered by the language pickers: its locale, its name in that language and its
 * language tag.
 */
data class LanguageItem(
    val locale: Locale,
    val displayName: String,
    val displayLanguageCode: String
)
