/*
 * Contract for stored placed widgets: suspend insert and update, and a non-suspending delete by
 * app widget id.
 */
package app.repository.api

import com.lanbenix.ralvetra.data.model.WidgetAdded

interface WidgetAddedRepositoryApi {
    suspend fun insertWidgetAdded(widgetAdded: WidgetAdded): Long
    fun deleteWidgetAdded(appWidgetId: Int)
    suspend fun updateWidgetAdded(widgetAdded: WidgetAdded): Int
}
