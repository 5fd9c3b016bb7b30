/*
 * Stores themes through the app database's theme DAO, returning streams and results from it, and
 * inserts a theme only when no row with its themeId is found.
 */
package app.repository

import android.app.Application
import app.contract.ThemeDbRepositoryContract
import app.tracing.TracingHelper
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.ThemeDb
import kotlinx.coroutines.flow.Flow

class ThemeDbRepository(application: Application) : ThemeDbRepositoryContract {

    private val database = AppDatabase.getDatabase(application)
    private val themeDao = database.themeDao()

    override suspend fun deleteTheme(themeDb: ThemeDb): Int {
        return themeDao.deleteTheme(themeDb)
    }

    override fun observeTheme(themeId: String): Flow<ThemeDb?> {
        return themeDao.observeThemeByName(themeId)
    }

    override suspend fun insertTheme(themeDb: ThemeDb): Long {
        val themeInDb = themeDao.getThemeByName(themeDb.themeId)
        // A stored theme short-circuits with its existing row id; only a new themeId is passed to
        // TracingHelper.report and then inserted.
        return if (themeInDb != null) {
            themeInDb.id
        } else {
            TracingHelper.report(themeDb.themeId)
            themeDao.insertTheme(themeDb)
        }
    }

    override fun getAll(): Flow<List<ThemeDb>> {
        return themeDao.getAll()
    }
}
