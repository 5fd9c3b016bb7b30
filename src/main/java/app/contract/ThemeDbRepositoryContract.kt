/*
 * Theme storage contract: Flows of all themes or of one by id (nullable), plus suspend insert and
 * delete.
 */
package app.contract

import com.lanbenix.ralvetra.data.model.ThemeDb
import kotlinx.coroutines.flow.Flow

interface ThemeDbRepositoryContract {
    suspend fun deleteTheme(themeDb: ThemeDb): Int
    fun observeTheme(themeId: String): Flow<ThemeDb?>
    suspend fun insertTheme(themeDb: ThemeDb): Long
    fun getAll(): Flow<List<ThemeDb>>
}
