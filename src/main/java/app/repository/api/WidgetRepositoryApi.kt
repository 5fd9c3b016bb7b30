/*
 * Widget storage contract mixing observation styles: LiveData for widget lists, Flow for placed
 * widgets joined with their info and for one widget by id, and suspend calls for saving a batch,
 * inserting, updating and deleting.
 */
package app.repository.api

import androidx.lifecycle.LiveData
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import kotlinx.coroutines.flow.Flow

interface WidgetRepositoryApi {
    suspend fun saveWidgets(widgets: List<WidgetDb>)
    fun observeWidgets(): LiveData<List<WidgetDb>>
    fun observeAllWidgets(): LiveData<List<WidgetDb>>
    fun observeWidgetAddedInfo(): Flow<List<WidgetAddedAndInfo>>
    fun observeWidgetAddedInfoAll(): Flow<List<WidgetAddedAndInfo>>
    suspend fun deleteWidget(widget: WidgetDb): Int
    fun observeWidgetById(id: String): Flow<WidgetDb?>
    suspend fun insertWidget(widgetDb: WidgetDb): Long
    suspend fun updateWidget(widgetDb: WidgetDb): Int
}
