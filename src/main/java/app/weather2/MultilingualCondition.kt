package app.weather2

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * One entry of the asset weather/conditions.json: a condition code, its English day and night
 * texts and its texts per language.
 */
data class MultilingualCondition(
    @SerializedName("code") val codeValue: Int,
    @SerializedName("day") val dayValue: String,
    @SerializedName("night") val nightValue: String,
    @SerializedName("languages") val languagesValue: List<Condition>
)

/**
 * A condition's day and night texts in one language.
 */
data class Condition(
    @SerializedName("lang_name") val languageNameValue: String,
    @SerializedName("lang_iso") val languageCodeValue: String,
    @SerializedName("day_text") val dayTextValue: String,
    @SerializedName("night_text") val nightTextValue: String
)

/**
 * The text for the time of day now: night from 19:00 to 04:59, as the widget's weather icons.
 */
val Condition.currentText: String
    get() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return if (hour < 5 || hour > 18) nightTextValue else dayTextValue
    }
