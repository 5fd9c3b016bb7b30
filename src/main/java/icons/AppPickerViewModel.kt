/*
 * Loads the launchable apps once, when the view model is created, into a state flow that starts as
 * an empty list. A collector therefore sees the empty list first and then the loaded list, and
 * later collectors get the loaded list straight away.
 */
package icons

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.model.AppItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The launchable apps the custom-icon picker offers, loaded once per host screen. */
class AppPickerViewModel(application: Application) : AndroidViewModel(application) {

    private val apps = MutableStateFlow<List<AppItem>>(emptyList())

    init {
        viewModelScope.launch {
            apps.value = AppUtils.getInstalledApps(application, PackageManager.GET_META_DATA)
        }
    }

    /**
     * Handed out typed as a plain Flow, so callers cannot set the value.
     */
    fun appItems(): Flow<List<AppItem>> = apps
}
