/*
 * Fetches a zipped theme bundle from Firebase Storage into the app's files directory and unzips it
 * there, reporting the unzip result through an Rx Single. Once unpacked, the collection JSON and
 * each collection's theme list are read from the themes directory. Seasonal collections are moved
 * to the front by the current month, and a synthetic "New" collection is put first. Small checks
 * report whether the collection file exists and whether a theme's folder holds files.
 */
package app.themes

import android.content.Context
import app.extensions.isDecember
import app.extensions.isFebruaryOrMarch
import app.extensions.isOctober
import app.extensions.isWinterSeason
import app.extensions.loadCollections
import app.extensions.loadThemes
import app.ralvetra.BitmapLoader
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.model.ThemeCollection
import com.lanbenix.ralvetra.model.ThemeItem
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ThemeUtils {

    /**
     * Nothing starts until subscription, and each subscriber triggers its own download and unzip.
     */
    fun downloadThemesObservable(context: Context): Single<Boolean> {
        return Single.create { emitter ->
            downloadThemesZip(context, emitter)
        }
    }

    const val remoteThemesDir = "/ralvetra/themes/"
    const val zipFileName = "themes_v6.zip"
    const val collectionFileName = "theme_collection_v6.json"
    const val themesDirName = "themes"
    const val halloweenFolder = "halloween"
    const val christmasFolder = "christmas"
    const val newYearFolder = "new_year"
    const val valentineFolder = "valentine"
    const val animalFolder = "animal"

    /**
     * The zip is written to filesDir, then unpacked on a new thread so the storage success
     * callback is not blocked; a download failure goes to onError.
     */
    private fun downloadThemesZip(context: Context, emitter: SingleEmitter<Boolean>) {
        val localFile = File(context.filesDir, zipFileName)
        val storage = FirebaseStorage.getInstance()
        storage
            .reference
            .child(remoteThemesDir + zipFileName)
            .getFile(localFile)
            .addOnSuccessListener {
                // Unzip off the main thread
                Thread {
                    val destDir = context.filesDir.path + "/"
                    emitter.onSuccess(BitmapLoader.unzip(localFile, destDir))
                }.start()
            }
            .addOnFailureListener { emitter.onError(it) }
    }


    fun getThemesDir(context: Context): File {
        val file = File(context.filesDir, themesDirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }



    /**
     * Runs on the IO dispatcher. Each seasonal move inserts at index 0, so the last move applied
     * ends on top. In December, new_year moves first and christmas second, giving christmas,
     * new_year; if isWinterSeason() also holds then, new_year moves back above christmas.
     */
    suspend fun loadThemeCollections(context: Context): List<ThemeCollection> = withContext(Dispatchers.IO) {
        val listThemeCollection = arrayListOf<ThemeCollection>()
        val listNewTheme = arrayListOf<ThemeItem>()


        // Reads themes/theme_collection_v6.json relative to the files directory.
        val collections = context.loadCollections(
            themesDirName + "/" + collectionFileName
        ).toMutableList()



        // Update ranking: seasonal collections move to the top
        if (isOctober()){
            collections.firstOrNull { it.folder == halloweenFolder }?.let { collection ->
                collections.remove(collection)
                collections.add(0,collection)
            }
        }
        if (isDecember()){
            collections.firstOrNull { it.folder == newYearFolder }?.let { collection ->
                collections.remove(collection)
                collections.add(0,collection)
            }

            collections.firstOrNull { it.folder == christmasFolder }?.let { collection ->
                collections.remove(collection)
                collections.add(0,collection)
            }
        }

        if (isWinterSeason()){
            collections.firstOrNull { it.folder == newYearFolder }?.let { collection ->
                collections.remove(collection)
                collections.add(0,collection)
            }
        }

        if (isFebruaryOrMarch()){
            collections.firstOrNull { it.folder == valentineFolder }?.let { collection ->
                collections.remove(collection)
                collections.add(0,collection)
            }
        }


        // Each collection's theme list is read from themes/<folder>/<themes>.
        collections.forEach { collection ->
            val listTheme = loadThemeItems(context, collection)
            val themeCollection = ThemeCollection(
                collection.title,
                collection.folder,
                collection.themes,
                listTheme
            )
            listThemeCollection.add(themeCollection)

            // Add new theme if needed
            listNewTheme.addAll(listTheme.filter { it.isNew })
        }

        // The "New" entry is always at index 0, even when empty, so a fragment at position 0 shows
        // it and file collections start at 1.
        listThemeCollection.add(0, ThemeCollection("New", "", "", listNewTheme))

        listThemeCollection

    }

    suspend fun loadThemeItems(context: Context,collection:ThemeCollection): List<ThemeItem> {

        val listTheme = arrayListOf<ThemeItem>()
        // A failing collection yields an empty list instead of aborting the whole load.
        try {
            listTheme.addAll(context.loadThemes(themesDirName + "/" + collection.folder + "/" + collection.themes))
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return listTheme

    }

    /**
     * A null item gives false; otherwise the theme counts as downloaded when its resolved folder
     * lists at least one file.
     */
    fun isThemeDownloaded(context: Context, item: ThemeItem?): Boolean {
        return item?.let {
            val themeFolder = AppUtils.resolveCachedFile(context, it.folder)
            val listFile = BitmapLoader.listFiles(themeFolder)
            listFile.isNotEmpty()
        } ?: run {
            false
        }
    }

    /**
     * Checks only that the file exists, not that it parses.
     */
    fun isCollectionCached(context: Context): Boolean {
        val collectionFile = File(getThemesDir(context), collectionFileName)
        return collectionFile.exists()
    }



}
