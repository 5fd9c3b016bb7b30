/*
 * Wraps the widgetAdded DAO of the shared database: insert and update are suspend calls that pass
 * through the DAO's id and row count, while deleteWidgetAdded only queues the removal on the
 * database executor and returns without waiting.
 */
package app.repository

import android.content.Context
import app.repository.api.WidgetAddedRepositoryApi
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.WidgetAdded

class WidgetAddedRepository(context: Context) : WidgetAddedRepositoryApi {

    private val db = AppDatabase.getDatabase(context)
    private val dao = db.widgetAddedDao()

    override suspend fun insertWidgetAdded(widgetAdded: WidgetAdded): Long {
        return dao.insertAndReturnId(widgetAdded)
    }

    override fun deleteWidgetAdded(appWidgetId: Int) {
        AppDatabase.getExecutor().execute {
            dao.deleteByAppWidgetId(appWidgetId)
        }
    }

    override suspend fun updateWidgetAdded(widgetAdded: WidgetAdded): Int = dao.update(widgetAdded)
}
