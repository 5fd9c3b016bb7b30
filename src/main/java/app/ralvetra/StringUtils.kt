/*
 * Gson helpers, asset reading, font style loading and duration text. The suspend functions move
 * their work to the IO dispatcher; getListFontStyle reads its JSON through getAssetFileToString
 * and adds a preview to each parsed style before returning them.
 */
package app.ralvetra

import android.content.Context
import app.res.Resources2
import com.lanbenix.ralvetra.model.FontStyle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StringUtils {

    fun toJson(any: Any): String = Gson().toJson(any)

    /**
     * Reified T lets the TypeToken keep the full generic type; malformed JSON prints the stack
     * trace and yields null.
     */
    inline fun <reified T> parseJson(jsonString: String): T? {
        val gson = Gson()
        val type = object : TypeToken<T>() {}.type
        return try {
            gson.fromJson<T>(jsonString, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getAssetFileToString(context: Context, filePath: String): String {
        return withContext(Dispatchers.IO) {
            val inputStream = context.assets.open(filePath)
            // The buffer is sized from available() and filled with one read, then decoded as
            // UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        }
    }

    suspend fun getListFontStyle(context: Context): List<FontStyle> {
        return withContext(Dispatchers.IO) {
            val list: ArrayList<FontStyle> = arrayListOf()
            val jsonString = getAssetFileToString(context, "text/style.json")
            try {
                val gson = Gson()
                val type = object : TypeToken<List<FontStyle>>() {}.type
                // Malformed JSON leaves fontStyles null, so the caller gets an empty list rather
                // than a JSON exception.
                val fontStyles: List<FontStyle>? = try {
                    gson.fromJson(jsonString, type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                fontStyles?.let {
                    // Each style gets a preview built from the sample text before it is added.
                    it.forEach { item ->
                        item.preview = item.getTextStyle("Abc")
                    }
                    list.addAll(it)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            list
        }
    }

    fun formatDuration(context: Context, duration: Long): String {
        // Milliseconds are truncated to whole seconds: 1500 gives 1 and the singular text, and 0
        // is also singular.
        val second = duration / 1000L
        return when {
            second == 0L || second == 1L -> {
                context.getString(Resources2.Text.durationSecond, second)
            }
            second in 2L..59L -> {
                context.getString(Resources2.Text.durationSeconds, second)
            }
            second == 60L -> {
                val minutes = second / 60
                context.getString(Resources2.Text.durationMinute, minutes)
            }
            else -> {
                // Integer division truncates: 61000 ms gives 1 with the plural minutes text and
                // 150000 gives 2; negative input also lands here.
                val minutes = second / 60
                context.getString(Resources2.Text.durationMinutes, minutes)
            }
        }
    }
}
