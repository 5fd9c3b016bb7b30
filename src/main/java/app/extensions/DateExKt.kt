/*
 * Formats Dates with shared patterns, either in the US locale or in the device locale, and names
 * weekdays.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val datePatternDash = "MM-dd-yyyy"
const val datePatternSlash = "yyyy/MM/dd"
fun Date.formatDateUs(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.US).format(this)
}

/**
 * The pattern prints a literal "00" for the minutes, so 14:37 becomes "14:00".
 */
const val timePatternHour = "HH:00"
const val dateTimePatternHour = "yyyy-MM-dd HH:00"
const val weekdayShortPattern = "E"
const val weekdayFullPattern = "EEEE"
fun Date.formatDateLocal(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

fun getWeekdayShortName(dayOfWeek: Int): String {
    val cal = Calendar.getInstance()
    // Moves today to dayOfWeek within the current week (SUNDAY is 1), so MONDAY gives "Mon" in
    // English.
    cal[Calendar.DAY_OF_WEEK] = dayOfWeek
    return Date(cal.timeInMillis).formatDateLocal(weekdayShortPattern)
}
