/*
 * Lets the user pick an installed app for a custom shortcut icon passed in through the fragment
 * arguments. newInstance stores the shortcut under the "icon" key. getFilterText reads it back to
 * pre-filter the list by its icon name, and onAppSelected reads it again, marks it with the chosen
 * package and hands it to the host. The app list comes from the view model held by the host
 * activity.
 */
package com.lanbenix.ralvetra.ui.customicon.install

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.brivarix.AppChooserBottomSheet
import app.shortcut.InstallCustomIconViewModel
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.model.AppItem
import com.lanbenix.ralvetra.model.CustomShortcut
import kotlinx.coroutines.flow.Flow

class AppPickerDialog : AppChooserBottomSheet() {

        interface AppPickerListener {
                fun onShortcutChanged(shortcut: CustomShortcut)
        }

        /**
         * Scoped to the activity rather than this dialog, so the apps shown come from the same
         * view model the host activity holds.
         */
        val viewModel: InstallCustomIconViewModel by activityViewModels()

        private var listener: AppPickerListener? = null

        @Suppress("DEPRECATION")
        override fun onAppSelected(app: AppItem) {
                val shortcut = if (AppUtils.isAtLeastT()) {
                        arguments?.getParcelable("icon", CustomShortcut::class.java)
                } else {
                        arguments?.getParcelable<CustomShortcut>("icon")
                }

                if (shortcut != null) {
                        shortcut.appSelected = app.appPackage
                        shortcut.isSelected = true
                        listener?.onShortcutChanged(shortcut)
                }
        }

        override fun onAttach(context: Context) {
                super.onAttach(context)
                // Hosts that do not implement the listener leave it null, and app selections are
                // then not reported.
                if (context is AppPickerListener) {
                        listener = context
                }
        }

        override fun getAppsFlow(): Flow<List<AppItem>> {
                return viewModel.installedApps
        }

        @Suppress("DEPRECATION")
        override fun getFilterText(): String? {
                val icon = if (AppUtils.isAtLeastT()) {
                        arguments?.getParcelable("icon", CustomShortcut::class.java)
                } else {
                        arguments?.getParcelable<CustomShortcut>("icon")
                }
                return icon?.iconName
        }

        companion object {
                const val TAG = "AppPickerDialog"

                fun newInstance(shortcut: CustomShortcut): AppPickerDialog {
                        return AppPickerDialog().apply {
                                arguments = Bundle().apply {
                                        putParcelable("icon", shortcut)
                                }
                        }
                }
        }
}
