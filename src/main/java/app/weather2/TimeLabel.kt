/*
 * Returns the token after the first space of timeValue, or else timeEpochValue in HH:00 form.
 */
package app.weather2

import app.extensions.formatDateUs
import java.util.Date

fun HourElement.formatHour(): String {
    return try {
        timeValue.split(" ")[1]
    } catch (ex: Exception) {
        Date(timeEpochValue).formatDateUs("HH:00")
    }

}
