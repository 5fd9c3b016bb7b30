/*
 * Fits the theme details icons tab into BrivaRixFragment's callbacks. A premium request opens the
 * host activity's get-all dialog, a shortcut to buy opens the app chooser sheet, and install-all
 * mode hides the premium button.
 */
package themedetail

import android.view.View
import androidx.fragment.app.activityViewModels
import app.brivarix.BrivaRixFragment
import com.lanbenix.ralvetra.model.ShortcutItem
import com.lanbenix.ralvetra.ui.themedetail.ThemeDetailsActivity

/** The theme's icons tab. */
class ThemeIconsFragment : BrivaRixFragment<ThemeDetailsViewModel>() {

    override fun initViewModel(): Lazy<ThemeDetailsViewModel> = activityViewModels()

    /**
     * Nothing happens when the host is not a ThemeDetailsActivity.
     */
    override fun onPremiumRequested() {
        (activity as? ThemeDetailsActivity)?.showGetAllDialog()
    }

    override fun onItemBuyRequested(shortcutItem: ShortcutItem) {
        // Shown on childFragmentManager so the sheet reports the chosen app back to this fragment.
        ChooseThemeAppBottomSheet.newInstance(shortcutItem)
            .show(childFragmentManager, ChooseThemeAppBottomSheet.TAG)
    }

    override fun onInstallAllChanged(installAllMode: Boolean) {
        // GONE rather than INVISIBLE, so the button frees its space.
        binding.premiumButton.visibility = if (installAllMode) View.GONE else View.VISIBLE
    }
}
