/*
 * Passes installed-icon reads and writes straight to the DAO from the app database, one DAO call
 * per method, with fetchInstalled giving a one-shot list and observeInstalled a Flow of it.
 */
package app.repository

import android.app.Application
import app.dao.InstalledIconDao
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.IconInstalled
import kotlinx.coroutines.flow.Flow

class InstalledIconRepository(application: Application) {

    private val dao: InstalledIconDao= AppDatabase.getDatabase(application).installedIconDao()

    suspend fun fetchInstalled(): List<IconInstalled> {
        return dao.getAllOnce()
    }

    fun observeInstalled(): Flow<List<IconInstalled>> {
        return dao.getAll()
    }

    suspend fun deleteInstalled(iconInstalled: IconInstalled) {
        dao.delete(iconInstalled)
    }

    /**
     * Removes rows by the given package name rather than by an entity.
     */
    suspend fun deleteInstalledById(packageName: String) {
        dao.deleteByPackage(packageName)
    }

    suspend fun insertInstalled(iconInstalled: IconInstalled) {
        dao.insert(iconInstalled)
    }

    suspend fun insertAllInstalled(list: List<IconInstalled>) {
        dao.insertAll(list)
    }

    suspend fun deleteAllInstalled(list: List<IconInstalled>) {
        dao.deleteAll(list)
    }
}
