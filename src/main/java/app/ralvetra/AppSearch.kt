package app.ralvetra

import com.lanbenix.ralvetra.model.AppItem
import zc.r0_2

object AppSearch {
    fun searchApps(list: List<AppItem>, textInput: String): r0_2<List<AppItem>> =
        r0_2.S<List<AppItem>> { emitter ->
            val filtered = mutableListOf<AppItem>()
            // This is a case-insensitive substring match that keeps input order. An empty input
            // matches every item.
            list.forEach {
                val name = it.name.lowercase()
                val inputLowercase = textInput.lowercase()
                if (name.contains(inputLowercase)) {
                    filtered.add(it)
                }
            }
            emitter.onSuccess(filtered)
        }
}
