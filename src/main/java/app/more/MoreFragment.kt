/*
 * Builds the "more" settings screen: it shows a coin count, hides or shows the upgrade banner and
 * rate button, and wires each button to open another screen, share the app, send feedback or pick
 * a language. onViewReady sets the coin label, then bindViews attaches listeners, then
 * observeSubscriptions registers two RxBus listeners that redo the two visibility checks when
 * purchase or rating events arrive. The MainViewModel is the one owned by the host activity, and
 * RxBus subscriptions are passed to the base fragment through addDisposables.
 */
package app.more

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.SettingsBinding
import app.event.AppEvent.PurchaseSuccessEvent
import app.event.AppEvent.EventRateUsChanged
import app.event.RxBus
import app.dialog.LanguageDialog
import app.extensions.themeRepository
import app.extensions.observeBackgroundAndCompute
import app.locale.LocaleSupport
import app.res.Resources2
import app.ralvetra.AppUtils
import app.ralvetra.LocaleUtils
import app.ralvetra.main.MainViewModel
import app.views.setVisibility
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.ui.howtouse.FaqActivity
import com.lanbenix.ralvetra.ui.howtouse.icons.HowToGetIconsActivity
import com.lanbenix.ralvetra.ui.howtouse.sticker.HowToSetUpStickerActivity
import com.lanbenix.ralvetra.ui.howtouse.widget.HowToGetWidgetActivity
import com.lanbenix.ralvetra.ui.library.icon.IconsLibraryActivity
import com.lanbenix.ralvetra.ui.library.wallpaper.WallpaperLibraryActivity
import com.lanbenix.ralvetra.ui.library.widget.WidgetLibraryActivity
import com.lanbenix.ralvetra.ui.main.MainActivity
import com.lanbenix.ralvetra.ui.policy.PrivacyPolicyActivity
import com.lanbenix.ralvetra.ui.sticker.manage.ManageStickerActivity
import base.BaseFragment

class MoreFragment : BaseFragment<SettingsBinding, MainViewModel>() {

    companion object {
        fun newInstance() = MoreFragment()
    }

    override fun initBinding(): Lazy<SettingsBinding> {
        return lazy { SettingsBinding.inflate(layoutInflater) }
    }

    /**
     * activityViewModels returns the host activity's MainViewModel instance, so this fragment
     * shares state with other fragments of that activity rather than owning a copy.
     */
    override fun initViewModel(): Lazy<MainViewModel> {
        return activityViewModels()
    }

    override fun onViewReady() {

        // With 3 coins the button reads countLabel formatted with 3. With zero or a negative count
        // it falls back to emptyCountLabel, which takes no argument.
        binding.buyButton.text = if (themeRepository.coins > 0) {
            getString(Resources2.Text.countLabel, themeRepository.coins)
        } else {
            getString(Resources2.Text.emptyCountLabel)
        }
        // Listeners are attached before the bus subscriptions, so a button is clickable even if no
        // event ever arrives.
        bindViews()
        observeSubscriptions()
    }

    private fun bindViews() = binding.apply {

        // The banner is visible only while BaseBillingActivity.hasAnyProduct() is false. The same
        // rule is applied again in observeSubscriptions after a purchase.
        userInfo.visibility = if (!BaseBillingActivity.hasAnyProduct()) View.VISIBLE else View.GONE
        rateUsButton.setVisibility(root.context.themeRepository.shouldShowRating())

        // set Onclick
        wallpaperLibraryButton.setOnClickListener { onWallpaperLibraryClick(it) }
        topImage.setOnClickListener { onRemoveAdsClick(it) }
        stickerLibraryButton.setOnClickListener { onStickerLibraryClick(it) }
        faqButton.setOnClickListener { onFaqClick(it) }
        howToGetWidgetButton.setOnClickListener { onHowToWidgetClick(it) }
        rateUsButton.setOnClickListener { onRateUsClick(it) }
        contactUsButton.setOnClickListener { onContactClick(it) }
        privacyPolicyButton.setOnClickListener { onPrivacyPolicyClick(it) }
        shareThisAppButton.setOnClickListener { onShareClick(it) }
        widgetLibraryButton.setOnClickListener { onWidgetLibraryClick(it) }
        iconLibraryButton.setOnClickListener { onIconLibraryClick(it) }
        // The language button opens the language picker dialog built in openMainWithAd.
        languageButton.setOnClickListener { onOpenMainClick(it) }
        howToGetIconsButton.setOnClickListener { onHowToIconsClick(it) }
        howToGetStickerButton.setOnClickListener { onHowToStickerClick(it) }

        // Set Version
        val version = "${getString(Resources2.Text.versionLabel)} 1.3.6 (36)"
        // The label resource is joined with a space to a fixed version text written in this line.
        versionText.text = version
    }

    private fun onWallpaperLibraryClick(view: View) {
        startActivity(Intent(binding.root.context, WallpaperLibraryActivity::class.java))
    }

    private fun onRemoveAdsClick(view: View) {
        // Nothing happens for users who already have a product, or when the host is not a
        // MainActivity, because the safe cast yields null.
        if (!BaseBillingActivity.hasAnyProduct()) {
            (activity as? MainActivity)?.openGetPro()
        }
    }

    private fun onShareClick(view: View) {
        // The share completion callback is empty, so nothing on this screen changes after sharing.
        activity?.let { AppUtils.shareApp(it) {} }
    }

    private fun onWidgetLibraryClick(view: View) {
        openWidgetLibrary()
    }

    private fun onIconLibraryClick(view: View) {
        openIconsLibrary()
    }

    private fun onOpenMainClick(view: View) {
        openMainWithAd()
    }

    private fun onHowToIconsClick(view: View) {
        openHowToGetIcons()
    }

    private fun onHowToStickerClick(view: View) {
        openHowToSetUpSticker()
    }

    private fun onStickerLibraryClick(view: View) {
        // requireContext throws if the fragment is detached, unlike the activity?.let calls
        // elsewhere, which silently do nothing.
        startActivity(Intent(requireContext(), ManageStickerActivity::class.java))
    }

    private fun onFaqClick(view: View) {
        startActivity(Intent(requireContext(), FaqActivity::class.java))
    }

    private fun onHowToWidgetClick(view: View) {
        startActivity(Intent(binding.root.context, HowToGetWidgetActivity::class.java))
    }

    private fun onRateUsClick(view: View) {
        rateUs()
    }

    private fun onContactClick(view: View) {
        activity?.let { AppUtils.sendFeedbackEmail(it) }
    }

    private fun onPrivacyPolicyClick(view: View) {
        activity?.let {
            startActivity(Intent(it, PrivacyPolicyActivity::class.java))
        }
    }

    private fun observeSubscriptions() {
        // Errors from either stream go to an empty handler, so a failing event stream leaves the
        // current visibility unchanged instead of crashing.
        val userInfoDisposable = RxBus.listen(PurchaseSuccessEvent::class.java).observeBackgroundAndCompute().subscribe({
            binding.userInfo.visibility = if (!BaseBillingActivity.hasAnyProduct()) View.VISIBLE else View.GONE
        }, {})
        val rateUsDisposable = RxBus.listen(EventRateUsChanged::class.java).observeBackgroundAndCompute().subscribe({
            binding.rateUsButton.visibility = if (themeRepository.shouldShowRating()) View.VISIBLE else View.GONE
        }, {})

        // Both subscriptions go to the base fragment, which holds them for disposal.
        addDisposables(userInfoDisposable, rateUsDisposable)
    }

    private fun openHowToGetIcons() {
        startActivity(Intent(requireContext(), HowToGetIconsActivity::class.java))
    }

    /**
     * A null selection from the dialog is ignored. After applyLocale reports completion,
     * MainActivity is restarted only when AppUtils.isAtLeastT() returns false. Otherwise no
     * restart is started here.
     */
    fun openMainWithAd() {
        context?.let { mContext ->
            LanguageDialog.create(mContext)
                .setCancelable(true)
                .setData(LocaleSupport.getAllLanguages(mContext))
                .setOnOkListener {
                    it?.let { mLanguage ->
                        LocaleUtils.applyLocale(mLanguage.locale) {
                            // Restart the main screen so the new locale is applied
                            if (!AppUtils.isAtLeastT()) {
                                val intent = Intent(mContext, MainActivity::class.java)
                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                // FLAG_ACTIVITY_NEW_TASK. The existing task is cleared and
                                // MainActivity starts as its new root, so no older screen stays
                                // with the old locale.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            }
                        }
                    }
                }.show()
        }
    }

    fun rateUs() {
        activity?.let {
            // The dialog's callback hides the rate button right away, without waiting for an
            // EventRateUsChanged event.
            AppUtils.showFeedbackDialog(it) {
                binding.rateUsButton.setVisibility(false)
            }
        }
    }

    /**
     * These public openers are also reached from the private click handlers, so callers outside
     * the listeners can open the same screens.
     */
    fun openHowToSetUpSticker() {
        startActivity(Intent(requireContext(), HowToSetUpStickerActivity::class.java))
    }

    fun openIconsLibrary() {
        startActivity(Intent(requireContext(), IconsLibraryActivity::class.java))
    }

    fun openWidgetLibrary() {
        startActivity(Intent(requireContext(), WidgetLibraryActivity::class.java))
    }
}
