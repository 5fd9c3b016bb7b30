package app.db.migration

import database.AppMigration
import sqlite.SqlDatabase

/**
 * packageName is the primary key, so each package holds at most one iconName.
 */
class IconInstalledMigration3To4 : AppMigration(from = 3, to = 4) {
    override fun migrate(database: SqlDatabase) {
        database.execSql(
        """
            CREATE TABLE IF NOT EXISTS `icon_installed` (
                `iconName` TEXT NOT NULL,`packageName` TEXT NOT NULL,
                PRIMARY KEY(`packageName`)
            )
            """.trimIndent()
        )
    }
}
