package app.db.migration

import database.AppMigration
import sqlite.SqlDatabase

/**
 * IF NOT EXISTS keeps an existing table. id is assigned automatically.
 */
class StickerUnlockedMigration5To6 : AppMigration(5, 6) {
    override fun migrate(database: SqlDatabase) {
        database.execSql(
            """
            CREATE TABLE IF NOT EXISTS sticker_unlocked (
                image TEXT NOT NULL,
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
            )
        """.trimIndent()
        )
    }
}
