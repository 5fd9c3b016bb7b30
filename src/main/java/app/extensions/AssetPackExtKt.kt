/*
 * Resolves paths inside Play asset packs. A pack counts as installed when its location is known,
 * and asset paths are built under that location's assets directory.
 */
package app.extensions

import com.google.android.play.core.assetpacks.AssetPackManager
import java.io.File
import org.apache.commons.io.FilenameUtils

fun AssetPackManager.isAssetPackInstalled(assetPack: String): Boolean =
    getAssetPath(assetPack, "") != null

fun AssetPackManager.getAssetPath(assetPack: String, relativeAssetPath: String): String? =
        getPackLocation(assetPack)
            ?.let { FilenameUtils.concat(it.assetsPath(), relativeAssetPath) }

fun AssetPackManager.getAssetFile(assetPack: String, relativeAssetPath: String): File? =
    getAssetPath(assetPack, relativeAssetPath)?.let { absolutePath -> File(absolutePath).takeIf { it.exists() } }
