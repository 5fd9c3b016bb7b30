/*
 * Builds android_asset URI strings and lists bundled asset folders; getIconPath and
 * getListBackgroundIcon both go through getAssetPath, and both listing helpers return an empty
 * list instead of null.
 */
package app.ralvetra

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AssetUtils {
    fun getAssetPath(path: String): String {
        return "file:///android_asset/${path}"
    }

    fun getIconPath(collection: String, icon: String): String {
        return getAssetPath("icons/$collection/$icon")
    }

    /**
     * Listing runs on the IO dispatcher, and a null listing becomes an empty list.
     */
    suspend fun getListBackgroundIcon(context: Context): List<Uri> = withContext(Dispatchers.IO) {
        val childPaths = context.assets.list("background_icon")
        return@withContext childPaths?.map { Uri.parse(getAssetPath("background_icon/$it")) }
            ?: emptyList()
    }

    /**
     * Listing errors are printed and swallowed, so the caller gets an empty list.
     */
    fun listIcons(context: Context, collection: String): List<String> {
        val result = ArrayList<String>()
        try {
            val childPaths = context.assets.list("icons/$collection")
            if (childPaths != null) result.addAll(childPaths)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return result
    }
}
