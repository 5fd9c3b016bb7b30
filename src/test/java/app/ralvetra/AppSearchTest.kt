/*
 * Checks AppSearch.searchApps on three fixed apps by blocking on its result and comparing the
 * returned package names in order.
 */
package app.ralvetra

import com.lanbenix.ralvetra.model.AppItem
import org.junit.Assert.assertEquals
import org.junit.Test

class AppSearchTest {
    private val apps = listOf(
        AppItem("a.camera", "Camera", null),
        AppItem("a.calendar", "Calendar", null),
        AppItem("b.camera", "My CAMERA", null),
    )

    private fun search(input: String) = AppSearch.searchApps(apps, input).blockingGet().map { it.appPackage }

    @Test
    fun matchesCaseInsensitiveSubstringsInInputOrder() {
        // "cAm" matches "Camera" and "My CAMERA" whatever the case, but not "Calendar", which has
        // "cal" and no "cam"; an empty query returns every app.
        assertEquals(listOf("a.camera", "b.camera"), search("cAm"))
        assertEquals(listOf("a.camera", "a.calendar", "b.camera"), search(""))
        assertEquals(emptyList<String>(), search("clock"))
    }
}
