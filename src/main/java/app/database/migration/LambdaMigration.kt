/*
 * Wraps a plain function as a Room Migration so one schema step between two versions can be
 * written as a lambda.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LambdaMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (SupportSQLiteDatabase) -> Unit,
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateCallback(database)
    }
}
