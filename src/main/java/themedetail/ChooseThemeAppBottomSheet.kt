/*
 * Picks an installed app for the one shortcut passed in the arguments. The app list comes from the
 * activity-scoped ThemeDetailsViewModel and is filtered by the shortcut's name. The chosen app is
 * written into the shortcut, handed to the view model and reported to the parent fragment.
 */
package themedetail

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.brivarix.AppChooserBottomSheet
import app.brivarix.ShortcutCallbacks
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.model.AppItem
import com.lanbenix.ralvetra.model.ShortcutItem
import kotlinx.coroutines.flow.Flow

/** Picks the app that a theme icon is installed for. */
class ChooseThemeAppBottomSheet : AppChooserBottomSheet() {
    private val viewModel by activityViewModels<ThemeDetailsViewModel>()

    /**
     * The bundle is read on every access. From API 33 on it uses the typed getParcelable overload.
     */
    private val icon: ShortcutItem?
        get() = if (AppUtils.isAtLeastT()) {
            arguments?.getParcelable("icon", ShortcutItem::class.java)
        } else {
            arguments?.getParcelable("icon")
        }

    override fun getAppsFlow(): Flow<List<AppItem>> = viewModel.installedApps

    override fun getFilterText(): String? = icon?.name

    override fun onAppSelected(app: AppItem) {
        // Without an icon argument a selection does nothing.
        val item = icon ?: return
        item.appSelected = app.appPackage
        item.appName = app.name
        item.isSelected = true
        viewModel.selectItem(item)
        (parentFragment as? ShortcutCallbacks)?.onShortcutChanged(item)
    }

    companion object {
        const val TAG = "ChooseThemeAppBottomSheet"

        /**
         * This is where the icon key is set, and it must match the key the icon getter reads.
         */
        fun newInstance(shortcutItem: ShortcutItem) = ChooseThemeAppBottomSheet().apply {
            arguments = Bundle().apply { putParcelable("icon", shortcutItem) }
        }
    }
}
