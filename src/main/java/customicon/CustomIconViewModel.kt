package customicon

import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ralvetra.SettingsIntents
import app.ralvetra.ShortcutHelper
import app.ralvetra.StringUtils
import base.BaseInput
import base.BaseViewModel
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.model.CustomIcon
import com.lanbenix.ralvetra.model.FontStyle
import com.lanbenix.ralvetra.model.getIconCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The custom-icon slots of the user's own photos, the label font styles, and installing one slot
 * as a home-screen shortcut of its chosen app.
 */
class CustomIconViewModel(private val input: BaseInput.CustomIconInput) : BaseViewModel(input) {

    private val mutableIcons = MutableLiveData<List<CustomIcon>>(emptyList())
    val icons: LiveData<List<CustomIcon>> = mutableIcons

    private val mutableFontStyles = MutableLiveData<List<FontStyle>>(emptyList())
    val fontStyles: LiveData<List<FontStyle>> = mutableFontStyles

    private val mutableSelectedStyle = MutableLiveData<FontStyle?>(null)
    val selectedStyle: LiveData<FontStyle?> = mutableSelectedStyle

    init {
        viewModelScope.launch {
            mutableFontStyles.value = StringUtils.getListFontStyle(input.application)
        }
    }

    /** Adds an empty slot; owners of a premium product get it unlocked. */
    fun addIcon() {
        val icon = CustomIcon().apply { isUnlocked = BaseBillingActivity.hasAnyProduct() }
        mutableIcons.value = mutableIcons.value.orEmpty() + icon
    }

    fun deleteIcon(icon: CustomIcon) {
        mutableIcons.value = mutableIcons.value.orEmpty() - icon
    }

    fun selectFont(style: FontStyle?) {
        mutableSelectedStyle.value = style
    }

    /** After a purchase every slot is unlocked. */
    fun onPurchaseUnlocked() {
        mutableIcons.value = mutableIcons.value.orEmpty().onEach { it.isUnlocked = true }
    }

    /**
     * Asks the launcher to pin a shortcut that opens the slot's app with the slot's image and label
     * (in the selected font style); the SHORTCUT_CREATED broadcast reports the result.
     */
    fun useIcon(icon: CustomIcon) {
        val context = input.application
        viewModelScope.launch(Dispatchers.IO) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(icon.appSelected) ?: return@launch
            val bitmap = icon.getIconCompat(context) ?: return@launch
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return@launch
            val label = mutableSelectedStyle.value?.getTextStyle(icon.iconLabel) ?: icon.iconLabel
            val shortcutInfo = ShortcutHelper.buildShortcut(
                context = context,
                shortcutId = icon.appSelected,
                shortcutLabel = label,
                iconBitmap = bitmap,
                shortcutIntent = ShortcutHelper.launcherIntent(launchIntent.component),
            )
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, SettingsIntents.shortcutBroadcast(context, label).intentSender)
        }
    }
}
