/*
 * Moves the Room schema from version 2 to 3 by creating `theme_db`, which stores theme_id strings
 * under autoincrementing ids; IF NOT EXISTS skips existing tables.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ThemeDbMigration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS theme_db (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                theme_id TEXT NOT NULL
            )
            """.trimIndent()
        )
    }
}
