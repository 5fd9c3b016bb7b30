/*
 * Moves the Room schema from version 1 to 2 by rebuilding Widget with an isBought column. It
 * creates Widget_new, copies every old row with isBought set to 0, drops the old table, renames
 * the copy and builds the unique idWidget index, in that order. The rename only works once the
 * original name is free.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WidgetMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Recreate the table to add the isBought column
        database.execSQL(
                """
            CREATE TABLE Widget_new (
            idWidget TEXT NOT NULL, 
            collection TEXT NOT NULL, 
            folder TEXT NOT NULL, 
            zipName TEXT NOT NULL, 
            smallPreview TEXT NOT NULL, 
            mediumPreview TEXT NOT NULL, 
            bigPreview TEXT NOT NULL, 
            widgetSmallData TEXT NOT NULL DEFAULT "", 
            widgetMediumData TEXT NOT NULL DEFAULT "", 
            widgetBigData TEXT NOT NULL DEFAULT "", 
            isBought INTEGER NOT NULL DEFAULT 0, 
            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
            )
        """
                        .trimIndent()
        )

        // The SELECT reads every other column from the old table, so those columns must already
        // exist there; ids are copied as they are.
        database.execSQL(
                """
            INSERT INTO Widget_new (idWidget, collection, folder, zipName, smallPreview, mediumPreview, bigPreview, widgetSmallData, widgetMediumData, widgetBigData, isBought, id)
            SELECT idWidget, collection, folder, zipName, smallPreview, mediumPreview, bigPreview, widgetSmallData, widgetMediumData, widgetBigData, 0, id
            FROM Widget
        """
        )

        database.execSQL("DROP TABLE Widget")

        database.execSQL("ALTER TABLE Widget_new RENAME TO Widget")

        // Dropping Widget removes any index it had, so the unique index is rebuilt on the renamed
        // table. Duplicate idWidget values in the copied rows would make this statement fail.
        database.execSQL("CREATE UNIQUE INDEX index_Widget_idWidget ON Widget (idWidget)")
    }
}
