/*
 * Uppercases only a lowercase first character, using title case for locale; other strings come
 * back unchanged.
 */
package app.ui

import java.util.Locale

fun String.capitalize(locale: Locale): String {
    return replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }
}
