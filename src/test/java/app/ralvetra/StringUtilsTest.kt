/*
 * Loads each font style from the app's shipped asset under Robolectric and checks that every style
 * maps all letters and digits and carries a preview that differs from the plain sample.
 */
package app.ralvetra

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    @Test
    fun fontStylesComeFromTheShippedAssetWithAStyledPreview() = runBlocking {
        val styles = StringUtils.getListFontStyle(RuntimeEnvironment.getApplication())
        assertTrue(styles.isNotEmpty())
        styles.forEach { style ->
            // 26 capitals, 26 small letters, 10 digits: every letter and digit has its styled form
            assertEquals(style.name, 62, style.char.size)
            // The stored preview must equal what getTextStyle gives for "Abc" now, so a style
            // whose char table and preview disagree fails here.
            assertEquals(style.getTextStyle("Abc"), style.preview)
            assertTrue(style.name, style.preview != "Abc")
        }
    }
}
