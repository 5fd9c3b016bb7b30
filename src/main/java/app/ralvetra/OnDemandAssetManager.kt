/*
 * A single shared wrapper around the Play asset pack manager for on-demand packs. fetchPacks
 * requests only packs not yet installed, and registers the optional listener only when something
 * is fetched. The get*File methods each look up a path in one fixed pack, while copyAssetPack
 * searches four of those packs to copy or unzip a file into app storage. getOrCreate must run
 * before getInstance, which otherwise fails on the null instance.
 */
package app.ralvetra

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.AssetPackStates
import app.extensions.getAssetFile
import app.extensions.isAssetPackInstalled
import java.io.File

class OnDemandAssetManager private constructor(context: Context) {
    private val assetPackManager: AssetPackManager =
        AssetPackManagerFactory.getInstance(context)
    /**
     * Taken from the application context, so the copy target does not depend on which context was
     * passed in.
     */
    private val filesDir: File = context.applicationContext.filesDir

    fun fetchPacks(
        assetsPack: List<String>,
        listener: AssetPackStateUpdateListener? = null
    ) {
        val assetPackToDownload = ArrayList<String>()
        for (assetPack in assetsPack) {
            if (!assetPackManager.isAssetPackInstalled(assetPack)) {
                assetPackToDownload.add(assetPack)
            }
        }
        // When every pack is already installed, the listener is not registered and fetch is not
        // called.
        if (assetPackToDownload.isNotEmpty()) {
            if (listener != null) {
                assetPackManager.registerListener(listener)
            }
            assetPackManager.fetch(assetPackToDownload)
        }
    }

    fun getAssetFile(assetPack: String, path: String): File? {
        return assetPackManager.getAssetFile(assetPack, path)
    }

    /**
     * Copies [fileName] (under [collectionName] in the pack, when it is not empty) from the first
     * installed pack that holds it into filesDir/[folder], unzipping it there when [zip]. False when
     * no installed pack holds it or the unzip fails.
     */
    fun copyAssetPack(folder: String, fileName: String, zip: Boolean, collectionName: String): Boolean {
        val path = if (collectionName.isEmpty()) fileName else "$collectionName/$fileName"
        // Packs are tried in this order, and the first existing file wins; the stickers pack is
        // not searched.
        val source = listOf("on_demand_asset_widgets", "on_demand_asset_themes", "on_demand_asset_themes_2", "on_demand_asset_icons")
            .firstNotNullOfOrNull { pack -> getAssetFile(pack, path)?.takeIf { it.exists() } } ?: return false
        // mkdirs creates any missing parent folders and does nothing when the folder exists.
        val destination = File(filesDir, folder).apply { mkdirs() }
        // With zip set, the archive is unpacked into the folder itself, fileName is not used as a
        // target name, and the result is whatever BitmapLoader.unzip returns.
        if (zip) return BitmapLoader.unzip(source, destination.path)
        // overwrite = true replaces an earlier copy of the same file.
        source.copyTo(File(destination, fileName), overwrite = true)
        return true
    }

    fun getIconFile(path: String): File? {
        return getAssetFile("on_demand_asset_icons", path)
    }

    fun getPackStates(assetPacks: List<String>): Task<AssetPackStates> {
        return assetPackManager.getPackStates(assetPacks)
    }

    fun getStickerFile(path: String): File? {
        return getAssetFile("on_demand_asset_stickers", path)
    }

    fun getSecondaryThemeFile(path: String): File? {
        return getAssetFile("on_demand_asset_themes_2", path)
    }

    fun getThemeFile(path: String): File? {
        return getAssetFile("on_demand_asset_themes", path)
    }

    fun getWidgetFile(path: String): File? {
        return getAssetFile("on_demand_asset_widgets", path)
    }

    companion object {
        /**
         * Holds the first instance created; later contexts passed to getOrCreate are ignored.
         */
        private var instance: OnDemandAssetManager? = null

        /**
         * Throws a NullPointerException if getOrCreate has not been called yet.
         */
        fun getInstance(): OnDemandAssetManager {
            return instance!!
        }

        fun getOrCreate(context: Context): OnDemandAssetManager {
            if (instance == null) {
                instance = OnDemandAssetManager(context)
            }
            return instance!!
        }
    }
}
