/*
 * Moves the Room schema from version 3 to 4 by creating `icon_installed`, keyed by `packageName`,
 * so each package keeps one icon name.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class IconInstalledMigration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
        """
            CREATE TABLE IF NOT EXISTS `icon_installed` (
                `iconName` TEXT NOT NULL,`packageName` TEXT NOT NULL,
                PRIMARY KEY(`packageName`)
            )
            """.trimIndent()
        )
    }
}
