/*
 * Filters AppItem entries whose name contains the query, ignoring case, and emits the matches in
 * their original order through a Single when subscribed.
 */
package app.ralvetra

import com.lanbenix.ralvetra.model.AppItem
import io.reactivex.rxjava3.core.Single

object AppSearch {
    fun searchApps(list: List<AppItem>, textInput: String): Single<List<AppItem>> =
        Single.create<List<AppItem>> { emitter ->
            val filtered = mutableListOf<AppItem>()
            list.forEach {
                val name = it.name.lowercase()
                // Lowercasing both sides lets "cal" keep "Calculator".
                val inputLowercase = textInput.lowercase()
                if (name.contains(inputLowercase)) {
                    filtered.add(it)
                }
            }
            emitter.onSuccess(filtered)
        }
}
