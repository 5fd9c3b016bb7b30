/*
 * Supplies typeface data to the rest of the app, doing the asset and resource work on the IO
 * dispatcher. getFontStyle reads a JSON list of FontStyle presets from the assets and gives each
 * one a preview built from the text "Abc". getListFont walks FONT_NAMES in order and turns each
 * name into a FontItem through getTypeface, which maps a name constant to a font resource. The
 * name constants are the shared keys between callers and getTypeface.
 */
package app.ralvetra

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.res.Resources2
import com.lanbenix.ralvetra.model.FontItem
import com.lanbenix.ralvetra.model.FontStyle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TypefaceUtils {
    const val LOBSTER_FONT = "lobster"
    const val KODE_MONO_FONT = "kode_mono"
    const val BOOSTER_BOLD_FONT = "booster_bold"
    const val INTER_SEMI_BOLD_FONT = "inter_semi_bold"
    const val MC_LAREN_FONT = "mc_laren"
    const val ANTON_FONT = "anton"
    const val ARCHITECTS_DAUGHTER_FONT = "architects_daughter"
    const val AUDIOWIDE_FONT = "audiowide"
    const val BLACK_OPS_ONE_FONT = "black_ops_one"
    const val CONCERT_ONE_FONT = "concert_one"
    const val DANCING_SCRIPT_FONT = "dancing_script"
    const val LILITA_ONE_FONT = "lilita_one"
    const val MERIENDA_FONT = "merienda"
    const val ODIBEE_SANS_FONT = "odibee_sans"
    const val OUTFIT_FONT = "outfit"
    const val PACIFICO_FONT = "pacifico"
    const val PLAYWRITE_AR_FONT = "playwrite_ar"
    const val TINY_5_FONT = "tiny_5"
    const val TITAN_ONE_FONT = "titan_one"
    const val YATRA_ONE_FONT = "yatra_one"

    /**
     * INTER_SEMI_BOLD_FONT is left out here, so getListFont never offers it, but getTypeface still
     * resolves it when asked by name. The order of this list is the order of the list getListFont
     * returns.
     */
    private val FONT_NAMES = listOf(
        LOBSTER_FONT,
        KODE_MONO_FONT,
        BOOSTER_BOLD_FONT,
        MC_LAREN_FONT,
        ANTON_FONT,
        ARCHITECTS_DAUGHTER_FONT,
        AUDIOWIDE_FONT,
        BLACK_OPS_ONE_FONT,
        CONCERT_ONE_FONT,
        DANCING_SCRIPT_FONT,
        LILITA_ONE_FONT,
        MERIENDA_FONT,
        ODIBEE_SANS_FONT,
        OUTFIT_FONT,
        PACIFICO_FONT,
        PLAYWRITE_AR_FONT,
        TINY_5_FONT,
        TITAN_ONE_FONT,
        YATRA_ONE_FONT,
    )

    /**
     * Malformed JSON is logged and gives null instead of a list, and a JSON empty array gives an
     * empty list. Each parsed item's preview field is filled in place before the list is returned.
     */
    suspend fun getFontStyle(context: Context) = withContext(Dispatchers.IO) {
        val input = context.assets.open("text/style.json")
        val size = input.available()
        val buffer = ByteArray(size)
        input.read(buffer)
        input.close()

        val json = String(buffer, Charsets.UTF_8)

        val gson = Gson()
        // A TypeToken subclass keeps the full List<FontStyle> type at runtime, so Gson builds
        // FontStyle objects instead of generic maps.
        val type = FontStyleListType().type
        val list = try {
            gson.fromJson<List<FontStyle>>(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }

        list?.onEach { it.preview = it.getTextStyle("Abc") }
    }

    suspend fun getListFont(context: Context) = withContext(Dispatchers.IO) {
        // A name is dropped only when loading its font throws. A null typeface from getTypeface
        // still produces a FontItem, and the result is a mutable ArrayList.
        ArrayList(
            FONT_NAMES
                .mapNotNull {
                    try {
                        FontItem(it, getTypeface(context, it))
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                        null
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        null
                    }
                }
        )
    }

    fun getTypeface(context: Context, fontName: String): Typeface? {
        // Any name not listed here, including unknown strings, falls back to default_font rather
        // than failing.
        val fontRes = when (fontName) {
            ARCHITECTS_DAUGHTER_FONT -> Resources2.Integer.architects_daughter
            AUDIOWIDE_FONT -> Resources2.Integer.audiowide
            BLACK_OPS_ONE_FONT -> Resources2.Integer.black_ops_one
            CONCERT_ONE_FONT -> Resources2.Integer.concert_one
            DANCING_SCRIPT_FONT -> Resources2.Integer.dancing_script
            LILITA_ONE_FONT -> Resources2.Integer.lilita_one
            MERIENDA_FONT -> Resources2.Integer.merienda
            ODIBEE_SANS_FONT -> Resources2.Integer.odibee_sans
            OUTFIT_FONT -> Resources2.Integer.outfit
            PACIFICO_FONT -> Resources2.Integer.pacifico
            PLAYWRITE_AR_FONT -> Resources2.Integer.playwrite_ar
            TINY_5_FONT -> Resources2.Integer.tiny_5
            YATRA_ONE_FONT -> Resources2.Integer.yatra_one
            KODE_MONO_FONT -> Resources2.Integer.kode_mono
            LOBSTER_FONT -> Resources2.Integer.lobster
            MC_LAREN_FONT -> Resources2.Integer.mc_laren
            ANTON_FONT -> Resources2.Integer.anton
            BOOSTER_BOLD_FONT -> Resources2.Integer.booster_bold
            INTER_SEMI_BOLD_FONT -> Resources2.Integer.inter_semi_bold
            TITAN_ONE_FONT -> Resources2.Integer.titan_one
            else -> Resources2.Integer.default_font
        }
        // ResourcesCompat.getFont can return null or throw Resources.NotFoundException, and
        // getListFont catches the exception.
        return ResourcesCompat.getFont(context, fontRes)
    }

    private class FontStyleListType : TypeToken<List<FontStyle>>()
}
