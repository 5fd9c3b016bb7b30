/*
 * Bottom sheet that lists installed apps so the user can bind one to the shortcut passed in the
 * arguments under "icon". It reads the apps flow from the activity-scoped
 * InstallShortcutViewModel. The shortcut's name is offered as the filter text. When an app is
 * selected, the shortcut is filled with the app's package and name and marked selected. It is then
 * sent to the view model and to a parent fragment that implements ShortcutCallbacks.
 */
package com.lanbenix.ralvetra.ui.shortcut.install

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import app.brivarix.AppChooserBottomSheet
import app.brivarix.ShortcutCallbacks
import app.ralvetra.AppUtils
import ui.shortcut.install.InstallShortcutViewModel
import com.lanbenix.ralvetra.model.AppItem
import com.lanbenix.ralvetra.model.ShortcutItem
import kotlinx.coroutines.flow.Flow

class ChooseAppBottomSheetDialog : AppChooserBottomSheet() {
    private var listener: ShortcutCallbacks? = null

    companion object {
        const val TAG = "ChooseAppBottomSheetDialog"

        fun newInstance(shortcutItem: ShortcutItem) = ChooseAppBottomSheetDialog().apply {
            arguments = Bundle().apply { putParcelable("icon", shortcutItem) }
        }
    }

    /**
     * Scoped to the activity's store, so it is the same instance the host activity and the install
     * fragment use.
     */
    val viewModel by createViewModelLazy(
        viewModelClass = InstallShortcutViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras })

    override fun getAppsFlow(): Flow<List<AppItem>> {
        return viewModel.installedApps
    }

    override fun getFilterText(): String? {
        return arguments?.let { args ->
            val icon = if (AppUtils.isAtLeastT()) {
                args.getParcelable("icon", ShortcutItem::class.java)
            } else {
                args.getParcelable<ShortcutItem>("icon")
            }
            icon?.name
        }
    }

    /**
     * The listener is set only when the sheet was shown from a fragment implementing
     * ShortcutCallbacks. Shown from an activity, parentFragment is null and selections reach only
     * the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment.let { f ->
            if (f is ShortcutCallbacks) {
                listener = f
            }
        }
    }

    override fun onAppSelected(app: AppItem) {
        arguments?.let { args ->
            val icon = if (AppUtils.isAtLeastT()) {
                args.getParcelable("icon", ShortcutItem::class.java)
            } else {
                args.getParcelable<ShortcutItem>("icon")
            }
            icon?.let {
                it.appSelected = app.appPackage
                it.appName = app.name
                it.isSelected = true
                viewModel.selectItem(it)
                listener?.onShortcutChanged(it)
            }
        }
    }
}
