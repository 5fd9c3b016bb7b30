/*
 * Builds Firebase Storage references under one root folder, from fixed path names and from model
 * items' folder and thumbnail fields.
 */
package app.ralvetra

import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.model.ThemeItem
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage

object ThemeStorageRefs {

    /**
     * Names are relative to the root and can be passed to child; the frame and quotes paths
     * already include the widgets folder.
     */
    const val themesFolder = "themes"
    const val iconsFolder = "icons"
    const val stickerFolder = "sticker"
    const val widgetsFolder = "widgets"

    const val collectionJsonFile = "collection.json"
    const val iconsJsonFile = "icons_v3.json"
    const val stickerJsonFile = "sticker_v2.json"
    const val widgetsZipFile = "widgets.zip"
    const val frameJsonFile = "widgets/frame/frame.json"
    const val quotesJsonFile = "widgets/daily_quote/quotes.json"

    /**
     * Every reference resolves under "ralvetra" in the default Firebase Storage bucket.
     */
    fun getRootRef(): StorageReference {
        return Firebase.storage.getReference("ralvetra")
    }

    /**
     * The value may hold slashes; for example "themes" resolves to ralvetra/themes.
     */
    fun child(value: String): StorageReference {
        return getRootRef().child(value)
    }

    /**
     * Folder "a" with thumbnail "b.png" resolves to ralvetra/a/b.png.
     */
    fun getThemeItemRef(themeItem: ThemeItem): StorageReference {
        return child("${themeItem.folder}/${themeItem.thumbnail}")
    }

    /**
     * Uses the same folder/thumbnail path shape as getThemeItemRef.
     */
    fun getIconCollectionRef(iconCollection: IconCollection): StorageReference {
        return child("${iconCollection.folder}/${iconCollection.thumbnail}")
    }

}
