package wallpaperlibrary

import androidx.lifecycle.viewModelScope
import app.repository.WallpaperRepository
import base.BaseInput
import base.BaseViewModel
import com.lanbenix.ralvetra.data.model.WallpaperDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The wallpapers saved to the library, and taking one out of it. */
class WallpaperLibraryViewModel(input: BaseInput.LibraryInput) : BaseViewModel(input) {

    private val repository = WallpaperRepository(input.application)

    fun getWallpapers(): Flow<List<WallpaperDB>> = repository.getWallpapers()

    /** Takes the wallpaper at [path] out of the library, then calls [onDone] on the main thread. */
    fun processWallpaper(path: String, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.lockWallpaper(path)
            withContext(Dispatchers.Main) { onDone() }
        }
    }
}
