package app.db.migration

import database.AppMigration
import sqlite.SqlDatabase

/**
 * IF NOT EXISTS keeps an existing sticker table. Position, size and rotation are stored as
 * integers.
 */
class StickerMigration4To5 : AppMigration(4, 5) {
    override fun migrate(database: SqlDatabase) {
        database.execSql(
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
