/*
 * Process-wide Room database holder whose companion builds one database named database.db on first
 * request, with registered migrations and a destructive fallback. The companion also exposes a
 * shared four-thread executor. Room implements the abstract DAO getters.
 */
package com.lanbenix.ralvetra.data

import android.content.Context
import app.dao.IconCollectionDao
import app.dao.InstalledIconDao
import app.dao.StickerDao
import app.dao.StickerUnlockedDao
import app.dao.ThemeDao
import app.dao.WallpaperDao
import app.dao.WidgetAddedDao
import app.dao.WidgetDbDao
import app.db.migration.IconInstalledMigration3To4
import app.db.migration.StickerMigration4To5
import app.db.migration.StickerUnlockedMigration5To6
import app.db.migration.ThemeDbMigration2To3
import app.db.migration.WidgetMigration1To2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile makes a finished instance visible to other threads at the first, unlocked null
         * check.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(AppDatabase::class.java) {
                    // The second check inside the lock stops two threads that both saw null from
                    // building two databases. If Room finds no registered migration path from the
                    // stored version, fallbackToDestructiveMigration drops and recreates the
                    // tables, losing their rows.
                    if (instance == null) instance =
                        Room.databaseBuilder(context, AppDatabase::class.java, "database.db")
                            .addMigrations(
                                WidgetMigration1To2(),
                                ThemeDbMigration2To3(),
                                IconInstalledMigration3To4(),
                                StickerMigration4To5(),
                                StickerUnlockedMigration5To6())
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            // Non-null here because the block above either found the instance or built it.
            return instance!!
        }

        /**
         * With a fixed pool, at most four tasks run at once and further tasks wait in its queue;
         * the pool is created with the companion.
         */
        private val executor: ExecutorService = Executors.newFixedThreadPool(4)
        fun getExecutor(): ExecutorService {
            return executor
        }
    }

    abstract fun iconCollectionDao(): IconCollectionDao
    abstract fun installedIconDao(): InstalledIconDao
    abstract fun stickerDao(): StickerDao
    abstract fun stickerUnlockedDao(): StickerUnlockedDao
    abstract fun themeDao(): ThemeDao
    abstract fun wallpaperDao(): WallpaperDao
    abstract fun widgetAddedDao(): WidgetAddedDao
    abstract fun widgetDbDao(): WidgetDbDao
}
