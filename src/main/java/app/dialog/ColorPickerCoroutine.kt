package app.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hops to the main dispatcher; the dispatched block does no work.
internal suspend fun ColorPickerCoroutine() {
    // After the main-thread hop, the caller resumes on its own context.
    withContext(Dispatchers.Main) {
    }
}
