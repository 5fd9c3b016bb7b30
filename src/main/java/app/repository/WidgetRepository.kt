/*
 * Reads and writes widget rows through the shared database's widget DAO, exposing them as LiveData
 * or Flow streams and as suspend calls. Lookups for insertWidget and updateWidgetSizeData go by
 * the string idWidget rather than the numeric primary key, so each acts as an upsert: an existing
 * row is changed in place and keeps its id, and only an unknown idWidget produces a new row.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import app.repository.api.WidgetRepositoryApi
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import kotlinx.coroutines.flow.Flow

class WidgetRepository(context: Context) : WidgetRepositoryApi {

    private val db = AppDatabase.getDatabase(context)
    private val dao = db.widgetDbDao()

    override suspend fun saveWidgets(widgets: List<WidgetDb>) {
        dao.insertAll(widgets)
    }

    fun observeWidgetsFlow(): Flow<List<WidgetDb>> = dao.observeAllFlow()

    override fun observeWidgets(): LiveData<List<WidgetDb>> = dao.observeLiveData()

    override fun observeAllWidgets(): LiveData<List<WidgetDb>> = dao.observeAllLiveData()

    override fun observeWidgetAddedInfo(): Flow<List<WidgetAddedAndInfo>> {
        return dao.observeAddedWidgets()
    }

    override fun observeWidgetAddedInfoAll(): Flow<List<WidgetAddedAndInfo>> {
        return dao.observeAddedWidgetsList()
    }


    override suspend fun deleteWidget(widget: WidgetDb): Int {
        return dao.delete(widget)
    }

    suspend fun findWidgetById(id: String): WidgetDb? = dao.getById(id)

    override fun observeWidgetById(id: String): Flow<WidgetDb?> = dao.observeById(id)

    /**
     * Rows are matched on idWidget, not the primary key. An existing row only gets setApplied with
     * widgetDb's isBought, ignores the other fields of widgetDb, and returns its stored id.
     */
    override suspend fun insertWidget(widgetDb: WidgetDb): Long {
        val existing = dao.getById(widgetDb.idWidget)
        return if (existing != null) {
            dao.setApplied(existing.id, widgetDb.isBought)
            existing.id
        } else {
            // якщо запису немає — вставимо як свіжий
            dao.insertAndReturnId(widgetDb)
        }
    }


    /**
     * A null size argument means keeping the stored value. For example, a stored row with small s1
     * and medium m1, updated with only widgetSmallData = s2, ends with small s2 and medium m1. If
     * no row matches idWidget, a fresh row is inserted instead.
     */
    suspend fun updateWidgetSizeData(
        widgetDb: WidgetDb,
        widgetSmallData: String? = null,
        widgetMediumData: String? = null,
        widgetBigData: String? = null
    ): WidgetDb {
        val existing = dao.getById(widgetDb.idWidget)

        return if (existing != null) {
            val updated = existing.copy(
                widgetSmallData = widgetSmallData ?: existing.widgetSmallData,
                widgetMediumData = widgetMediumData ?: existing.widgetMediumData,
                widgetBigData = widgetBigData ?: existing.widgetBigData
            )
            // The copy keeps the stored primary key, so the update hits the matched row.
            updateWidget(updated)
            updated
        } else {
            // With no stored row, missing sizes become empty strings rather than null.
            val new = widgetDb.copy(
                widgetSmallData = widgetSmallData ?: "",
                widgetMediumData = widgetMediumData ?: "",
                widgetBigData = widgetBigData ?: ""
            )
            val id = dao.insertAndReturnId(new)
            // The returned object carries the newly generated id, which the copy did not have.
            new.apply { this.id = id }
        }
    }

    override suspend fun updateWidget(widgetDb: WidgetDb): Int {
        return dao.update(widgetDb)
    }


}
