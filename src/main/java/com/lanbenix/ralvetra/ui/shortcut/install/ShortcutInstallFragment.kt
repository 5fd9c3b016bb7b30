/*
 * Install fragment that wires its base class's callbacks to this screen. Premium requests open the
 * pro screen through the host activity, buy requests open the app chooser for that shortcut, and
 * the install-all flag hides the premium button. Its view model comes from the activity's store,
 * so it shares the instance the activity creates.
 */
package com.lanbenix.ralvetra.ui.shortcut.install

import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.brivarix.BrivaRixFragment
import ui.shortcut.install.InstallShortcutViewModel
import com.lanbenix.ralvetra.model.ShortcutItem

class ShortcutInstallFragment : BrivaRixFragment<InstallShortcutViewModel>() {

    private var chooseAppDialog: ChooseAppBottomSheetDialog? = null

    override fun initViewModel(): Lazy<InstallShortcutViewModel> {
        return createViewModelLazy(
            viewModelClass = InstallShortcutViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory },
            extrasProducer = { requireActivity().defaultViewModelCreationExtras })
    }

    override fun onPremiumRequested() {
        openGetPro()
    }

    override fun onItemBuyRequested(shortcutItem: ShortcutItem) {
        // Shown on childFragmentManager so the dialog's parentFragment is this fragment, which the
        // dialog checks for ShortcutCallbacks.
        chooseAppDialog = ChooseAppBottomSheetDialog.newInstance(shortcutItem)
        chooseAppDialog?.show(childFragmentManager, ChooseAppBottomSheetDialog.TAG)
    }

    override fun onInstallAllChanged(installAll: Boolean) {
        binding.premiumButton.visibility = if (installAll) View.GONE else View.VISIBLE
    }

    fun openGetPro() {
        (activity as? InstallShortcutActivity)?.launchGetPro()
    }

    companion object {
        fun newInstance() = ShortcutInstallFragment()
    }
}
