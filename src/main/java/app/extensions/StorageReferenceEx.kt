/*
 * Reads a file's whole text and parses it as JSON into the reified type T with Gson, in three
 * forms: a suspending one with callbacks run on Dispatchers.IO, a suspending one returning the
 * value or null, and a blocking one with callbacks on the caller's thread. Each builds an
 * anonymous TypeToken so generic types such as List<Foo> keep their element type.
 */
package app.extensions

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * Read file asynchronously, OnSuccessListener and OnFailureListener will be executed on IO dispatcher context
 */
suspend inline fun <reified T> File.readFileAsync(crossinline onSuccessListener: (T) -> Unit, crossinline onFailureListener: (Exception) -> Unit) {
    withContext(Dispatchers.IO) {
        // The stream is opened before the try, so a missing or unreadable file throws out of
        // withContext to the caller instead of reaching onFailureListener.
        val reader = BufferedReader(InputStreamReader(FileInputStream(this@readFileAsync)))
        try {
            val builder = StringBuilder()
            // Starting at an empty string lets the loop run once before the first read; readLine
            // drops line breaks, so lines "a" and "b" join as "ab".
            var mLine: String? = ""
            while (mLine != null) {
                builder.append(mLine)
                mLine = reader.readLine()
            }
            val fileString = builder.toString()
            val outputData: T? = try {
                Gson().fromJson<T>(fileString, object : TypeToken<T>() {}.type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }

            // Gson yields null for empty input, so an empty file ends in onFailureListener with a
            // plain Exception.
            if (outputData != null) onSuccessListener(outputData)
            else onFailureListener(Exception())
        } catch (e: Exception) {
            e.printStackTrace()
            onFailureListener(e)
        } finally {
            reader.close()
        }
    }
}

/**
 * Read and parse the file on the IO dispatcher; returns null when reading lines or parsing fails
 */
suspend inline fun <reified T> File.readFileObject(): T? = withContext(Dispatchers.IO) {
    val reader = BufferedReader(InputStreamReader(FileInputStream(this@readFileObject)))
    var returnObject: T? = null
    try {
        val builder = StringBuilder()
        var mLine: String? = ""
        while (mLine != null) {
            builder.append(mLine)
            mLine = reader.readLine()
        }
        val fileString = builder.toString()
        returnObject = try {
            Gson().fromJson<T>(fileString, object : TypeToken<T>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    } catch (e: Exception) {
    } finally {
        reader.close()
    }
    returnObject
}


/**
 * Read file, OnSuccessListener and OnFailureListener will be executed on the calling thread
 */
inline fun <reified T> File.readFileWithCallbacks(crossinline onSuccessListener: (T) -> Unit, crossinline onFailureListener: (Exception) -> Unit) {
    // Runs on the calling thread and blocks it until the whole file is read and parsed.
    val reader = BufferedReader(InputStreamReader(FileInputStream(this)))
    try {
        val builder = StringBuilder()
        var mLine: String? = ""
        while (mLine != null) {
            builder.append(mLine)
            mLine = reader.readLine()
        }
        val fileString = builder.toString()
        val outputData: T? = try {
            Gson().fromJson<T>(fileString, object : TypeToken<T>() {}.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        if (outputData != null) onSuccessListener(outputData)
        else onFailureListener(Exception())
    } catch (e: Exception) {
        e.printStackTrace()
        onFailureListener(e)
    } finally {
        reader.close()
    }
}
