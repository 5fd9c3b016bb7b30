package app.repository

import android.content.Context
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.WallpaperDB
import kotlinx.coroutines.flow.Flow

class WallpaperRepository(context: Context) {
    private val dao = AppDatabase.getDatabase(context).wallpaperDao()

    fun getWallpapers(): Flow<List<WallpaperDB>> = dao.observeApplied()

    suspend fun getWallpaperByPath(path: String): WallpaperDB? = dao.getByPath(path)

    fun observeWallpaperByPath(path: String): Flow<WallpaperDB> = dao.observeByPath(path)

    suspend fun insertWallpaper(wallpaper: WallpaperDB): Long {
        // an already stored wallpaper with the same path keeps its id
        val existing = getWallpaperByPath(wallpaper.path)
        if (existing != null) {
            return existing.id
        }
        return dao.insertAndReturnId(wallpaper)
    }

    /**
     * An unknown path does nothing; otherwise the stored row is written back with only isApplied
     * changed to false.
     */
    suspend fun lockWallpaper(path: String) {
        val existing = getWallpaperByPath(path)
        if (existing != null) {
            dao.update(existing.copy(isApplied = false))
        }
    }

    /**
     * Same as lockWallpaper: an unknown path is skipped, and the stored row is written back with
     * isApplied set to true.
     */
    suspend fun unlockWallpaper(path: String) {
        val existing = getWallpaperByPath(path)
        if (existing != null) {
            dao.update(existing.copy(isApplied = true))
        }
    }
}
