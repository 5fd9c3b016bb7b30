/*
 * Moves the Room schema from version 5 to 6 by adding `sticker_unlocked`, a list of image strings
 * under autoincrementing ids; image has no unique constraint.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class StickerUnlockedMigration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS sticker_unlocked (
                image TEXT NOT NULL,
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
            )
        """.trimIndent()
        )
    }
}
