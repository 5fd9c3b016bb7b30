/*
 * Moves the Room schema from version 4 to 5 by adding the `sticker` table, where every row gets an
 * autoincrementing id.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class StickerMigration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column is NOT NULL with no default, so each insert must supply all values except
        // id.
        database.execSQL(
        """
            CREATE TABLE IF NOT EXISTS sticker (
                name TEXT NOT NULL,
                image TEXT NOT NULL,
                background TEXT NOT NULL,
                horizontal INTEGER NOT NULL,
                vertical INTEGER NOT NULL,
                size INTEGER NOT NULL,
                rotate INTEGER NOT NULL,
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
            )
        """.trimIndent()
        )
    }
}
