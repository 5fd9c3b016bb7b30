/*
 * Fills in download counts for every theme, then prepends a generated "Trending" collection of the
 * most-downloaded themes. The result is published to the view model and also returned.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.DownloadStatus
import com.lanbenix.ralvetra.model.ThemeCollection
import com.lanbenix.ralvetra.model.ThemeItem

internal class LoadThemeCollection(
    private val themeCollections: List<ThemeCollection>,
    private val viewModel: MainViewModel
) {

    private fun map(downloadCountMap: Map<String, Int>): List<ThemeCollection> {
        val list = ArrayList<ThemeItem>()
        themeCollections.forEach {
            // listTheme is replaced on the caller's collection objects, so the input list is
            // mutated. Ids missing from the map get 0 downloads.
            it.listTheme = it.listTheme.map { themeItem ->
                themeItem.copy(downloads = downloadCountMap[themeItem.id] ?: 0)
            }

            // Items from "New" and "Trending" are left out of the ranking pool.
            if (it.title != "New" && it.title != "Trending") {
                list.addAll(it.listTheme)
            }
        }

        val collections = themeCollections.toMutableList()
        // A stable sort followed by take(20) keeps tied items in their collection order. For
        // example, 30 candidates yield the top 20, while 5 candidates yield all 5.
        val trending = list.sortedWith(DownloadsComparator()).take(20)
        collections.add(0, ThemeCollection("Trending", "Trending", "", trending))

        // The collections are posted to the view model asynchronously, while the download status
        // is set immediately.
        viewModel.mutableThemeCollections.postValue(collections)
        viewModel.mutableDownloadStatus.value = DownloadStatus.Downloaded
        return collections
    }

    suspend operator fun invoke(downloadCountMap: Map<String, Int>): List<ThemeCollection> {
        return map(downloadCountMap)
    }
}
