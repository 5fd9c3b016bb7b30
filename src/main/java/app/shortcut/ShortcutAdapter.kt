/*
 * Binds a list of custom shortcuts to RecyclerView rows that show an icon over a background, the
 * chosen app's icon and label, and a styled display label, with unlock and install buttons. Each
 * row's taps are forwarded to the callbacks the caller supplies. App icons load through RxJava,
 * and those subscriptions are kept in the caller's CompositeDisposable, so the caller decides when
 * they end. Selection is toggled on the shortcut objects themselves, so rebinding a row keeps its
 * checked state. setFontStyle restyles every row by rebinding them all.
 */
package app.shortcut

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.lanbenix.ralvetra.model.CustomShortcut
import com.lanbenix.ralvetra.model.FontStyle
import com.bumptech.glide.Glide
import app.binding.AppItemBinding3 as AppItemBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.extensions.getAppIcon
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ralvetra.AppUtils
import app.ralvetra.AssetUtils
import app.ralvetra.BitmapUtils
import app.views.setVisibility

class ShortcutAdapter(
    private val subscription: CompositeDisposable,
    private val shortcuts: List<CustomShortcut>,
    private var fontStyle: FontStyle?,
    private val onAppClick: (CustomShortcut) -> Unit,
    private val onIconClick: (CustomShortcut) -> Unit,
    private val onUnlockClick: (CustomShortcut) -> Unit,
    private val onInstallClick: (CustomShortcut) -> Unit,
    private val onIconLabelClick: (CustomShortcut) -> Unit,
    private val onRootClick: () -> Unit,
) : RecyclerView.Adapter<ShortcutAdapter.ViewHolder>() {

    /**
     * Shared by every row, so the 500 ms guard is adapter-wide. For example, a tap at 1000 ms sets
     * this to 1000, a tap on any row's guarded view at 1400 ms is ignored (400 is not over 500),
     * and one at 1501 ms passes. Starting at 0 lets the first tap through.
     */
    private var lastClickTime: Long = 0

    override fun getItemCount(): Int = shortcuts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shortcuts[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AppItemBinding.inflate(
            /* inflater = */ parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: AppItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds this holder's current app-icon request so that a rebind can drop it before
         * starting the next one.
         */
        private var appIconDisposable: Disposable? = null
        fun bind(
            itemShortcut: CustomShortcut,
        ) = with(binding) {
            // Recycled rows may still show the hint animations from an earlier install tap, so
            // both start hidden on every bind.
            cursorAnimation.setVisibility(false)
            cursorIconAnimation.setVisibility(false)
            Glide.with(binding.root)
                .load(itemShortcut.collection.let { AssetUtils.getIconPath(it, itemShortcut.iconName) })
                .into(iconImage)
            // Color.parseColor throws IllegalArgumentException when iconColor is not a colour
            // string it accepts.
            iconImage.setColorFilter(Color.parseColor(itemShortcut.iconColor))
            val backgroundUri = itemShortcut.backgroundUri
            // fall back to a drawable built from the background color when there is no image
            if (backgroundUri == null
                ||
                Glide.with(root).load(backgroundUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iconBackgroundImage) == null
            ) {
                Glide.with(root).load(BitmapUtils.createGradientDrawable(itemShortcut.backgroundColor))
                    .into(iconBackgroundImage)
            }
            iconRadioButton.isChecked = itemShortcut.isSelected
            // CompositeDisposable.remove also disposes the request. This stops an icon from the
            // row's previous shortcut from arriving after the holder has been reused.
            appIconDisposable?.let { subscription.remove(it) }
            val appIconLoad = root.context.getAppIcon(itemShortcut.appSelected)
                .subscribe(
                    /* onSuccess = */
                    { Glide.with(root).load(it).into(appImage) },
                    /* onError = */
                    { Glide.with(root).load(R.drawable.ic_default_app).into(appImage) },
                )
            appIconDisposable = appIconLoad
            subscription.add(appIconLoad)
            iconImage.setAlpha(itemShortcut.iconAlpha)
            iconBackgroundImage.setAlpha(itemShortcut.backgroundAlpha)
            appLabel.text = AppUtils.getAppLabel(root.context, itemShortcut.appSelected)

            // The unlock and install buttons depend on the same flag, so exactly one of them
            // applies to each row.
            unlockButton.setVisibility(!itemShortcut.isUnlocked, View.INVISIBLE)
            installButton.setVisibility(itemShortcut.isUnlocked)
            // With no font style the plain label is used. In both cases an empty iconLabel is
            // replaced by the default label string.
            displayLabel.text =
                fontStyle?.getTextStyle(itemShortcut.iconLabel.ifEmpty {
                    root.context.getString(R.string.default_label)
                }) ?: itemShortcut.iconLabel.ifEmpty {
                    root.context.getString(R.string.default_label)
                }

            // listeners; taps within 500 ms of the previous one are ignored
            iconImage.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    onIconClick.invoke(itemShortcut)
                    lastClickTime = System.currentTimeMillis()
                }
            }
            changeBackgroundButton.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    onIconClick.invoke(itemShortcut)
                    lastClickTime = System.currentTimeMillis()
                }
            }
            appImage.setOnClickListener {
                onAppClick.invoke(itemShortcut)
            }
            editLabelButton.setOnClickListener {
                onIconLabelClick.invoke(itemShortcut)
            }
            displayLabel.setOnClickListener {
                onIconLabelClick.invoke(itemShortcut)
            }
            // Toggles selection on the shared model object and the radio button together, then
            // notifies the caller without saying which item changed.
            root.setOnClickListener {
                itemShortcut.isSelected = !itemShortcut.isSelected
                iconRadioButton.isChecked = itemShortcut.isSelected
                onRootClick.invoke()
            }
            unlockButton.setOnClickListener {
                onUnlockClick.invoke(itemShortcut)
            }
            installButton.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    // If no app or no label has been chosen, the hint animation plays instead of
                    // installing. A locked item does nothing, yet the tap still resets the shared
                    // click timer.
                    if (itemShortcut.appSelected.isEmpty() || itemShortcut.iconLabel.isEmpty()) {
                        cursorAnimation.setVisibility(true)
                        cursorAnimation.playAnimation()
                    } else if (itemShortcut.isUnlocked) {
                        onInstallClick.invoke(itemShortcut)
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Changing the style affects every visible label, so the whole data set is rebound.
     */
    fun setFontStyle(fontStyle: FontStyle?) {
        this.fontStyle = fontStyle
        notifyDataSetChanged()
    }
}
