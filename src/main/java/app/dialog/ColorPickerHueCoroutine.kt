/*
 * Runs onPositionChanged on the main dispatcher, suspending the caller until it returns.
 */
package app.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ColorPickerFragmentDialog.ColorPickerHueCoroutine(position: Int) {
    withContext(Dispatchers.Main) {
        onPositionChanged(position)
    }
}
