package app.db.migration

import database.AppMigration
import sqlite.SqlDatabase

/**
 * IF NOT EXISTS leaves an existing theme_db table untouched.
 */
class ThemeDbMigration2To3 : AppMigration(from = 2, to = 3) {
    override fun migrate(database: SqlDatabase) {
        database.execSql(
            """
            CREATE TABLE IF NOT EXISTS theme_db (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                theme_id TEXT NOT NULL
            )
            """.trimIndent()
        )
    }
}
