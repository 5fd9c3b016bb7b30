/*
 * Builds Room migrations from a version pair and a lambda, with a static entry point so Java
 * callers can use it.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFactory {
    @JvmStatic
    fun createMigration(
        startVersion: Int,
        endVersion: Int,
        migrate: (SupportSQLiteDatabase) -> Unit,
    ): Migration {
        return LambdaMigration(startVersion, endVersion, migrate)
    }
}
