/*
 * Shows shortcut items as cards with the shortcut image from its file path, the chosen target app
 * and its icon, the app name both plain and restyled by the current font style, and install or
 * unlock buttons. Which of the two buttons works depends on lock state that the adapter holds for
 * all rows and sets through updateFilter, while setSelectedStyle sets the style. Both setters
 * redraw every row, since bind reads this state each time. Taps go to four callbacks: card, app
 * picker, install and unlock. Card and install taps are held back until an app is chosen.
 */
package app.brivarix

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconItemBinding
import app.extensions.getAppIcon
import app.extensions.observeBackgroundAndCompute
import app.res.Resources2
import app.views.setBackgroundCornerRadius
import app.views.setStroke
import app.views.setVisibility
import com.lanbenix.ralvetra.model.FontStyle
import com.lanbenix.ralvetra.model.ShortcutItem
import com.bumptech.glide.Glide
import java.io.File

/**
 * Each bind adds an app-icon subscription to the shared bag and disposes the holder's previous
 * one. Disposing the rest is left to whoever owns the bag.
 */
class ShortcutAdapter(
    private val subscription: CompositeDisposable,
    private val listShortcutItem: List<ShortcutItem>,
    private val onItemClick: (ShortcutItem) -> Unit,
    private val onSelectAppClick: (ShortcutItem) -> Unit,
    private val unlock: (ShortcutItem) -> Unit,
    private val installShortcut: (ShortcutItem) -> Unit
) : RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder>() {

    inner class ShortcutViewHolder(private val binding: IconItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the subscription from this holder's last bind, so that a rebind for another item
         * can take it out of the shared bag before adding a new one.
         */
        private var iconDisposable: Disposable? = null

        fun bind(shortcutItem: ShortcutItem) {
            Glide.with(binding.root)
                .load(File(shortcutItem.path))
                .into(binding.imgIcon)
            binding.rbIcon.isChecked = shortcutItem.isSelected
            binding.lottieCursorIcon.setVisibility(View.GONE)
            binding.tvAppName.text = shortcutItem.appName

            // When no style is chosen, the display name falls back to the plain app name.
            val textStyle = selectedStyle?.getTextStyle(shortcutItem.appName) ?: shortcutItem.appName
            binding.tvDisplayName.text = textStyle
            binding.btnUnlock.setBackgroundCornerRadius(binding.root.context.resources.getDimension(Resources2.Dimen.button_corner_radius))
            binding.btnInstall.setBackgroundCornerRadius(binding.root.context.resources.getDimension(Resources2.Dimen.button_corner_radius))
            // Marking the text views selected lets them scroll long names if their layout uses
            // marquee ellipsizing.
            binding.tvAppName.isSelected = true
            binding.tvDisplayName.isSelected = true
            binding.btnInstall.apply {
                if (shortcutItem.isInstalled) {
                    setText(Resources2.Text.installed)
                    setTextColor(context.getColor(Resources2.Color2.color_installed))
                    setStroke(context.getColor(Resources2.Color2.color_installed), 2)
                } else {
                    setText(Resources2.Text.install)
                    setTextColor(context.getColor(Resources2.Color2.color_install))
                    setStroke(context.getColor(Resources2.Color2.color_install), 2)
                }
            }

            // CompositeDisposable.remove also disposes what it removes, so an icon still loading
            // for the old item cannot land in this recycled row.
            iconDisposable?.let { subscription.remove(it) }
            subscription.add(
                binding.root.context.getAppIcon(shortcutItem.appSelected)
                    .observeBackgroundAndCompute()
                    .subscribe({ drawable ->
                        Glide.with(binding.root)
                            .load(drawable)
                            .into(binding.imgAppIcon)
                    }, {
                        // On an error from the icon stream the placeholder is loaded, so the row
                        // does not keep the icon of the item it showed before.
                        Glide.with(binding.root)
                            .load(Resources2.Drawable2.ic_app_placeholder)
                            .into(binding.imgAppIcon)
                    }).also { iconDisposable = it }
            )
            binding.root.setOnClickListener { onCardClicked(shortcutItem) }
            binding.cardApp.setOnClickListener { onSelectAppClicked(shortcutItem) }
            binding.btnInstall.setOnClickListener { onInstallClicked(shortcutItem) }
            // isItemUnlocked decides both buttons, so for any item exactly one of install and
            // unlock is clickable.
            binding.btnInstall.setClickable(isItemUnlocked(shortcutItem))
            binding.btnInstall.setVisibility(isItemUnlocked(shortcutItem), View.INVISIBLE)

            binding.btnUnlock.setOnClickListener { onUnlockClicked(shortcutItem) }
            binding.btnUnlock.setClickable(!isItemUnlocked(shortcutItem))
            binding.btnUnlock.setVisibility(!isItemUnlocked(shortcutItem), View.INVISIBLE)
        }

        private fun onCardClicked(shortcutItem: ShortcutItem) {
            // A card tap does nothing until an app has been chosen for this shortcut.
            if (shortcutItem.appSelected.isNotEmpty()) {
                onItemClick.invoke(shortcutItem)
            }
        }

        private fun onSelectAppClicked(shortcutItem: ShortcutItem) {
            onSelectAppClick.invoke(shortcutItem)
        }

        private fun onInstallClicked(shortcutItem: ShortcutItem) {
            // Without a selected app, point the user to the app picker instead of installing
            if (shortcutItem.appSelected.isBlank()) {
                // The cursor animation stays visible until the next bind of this row hides it
                // again.
                binding.lottieCursorIcon.setVisibility(View.VISIBLE)
                binding.lottieCursorIcon.playAnimation()
                return
            }
            installShortcut.invoke(shortcutItem)
        }

        private fun onUnlockClicked(shortcutItem: ShortcutItem) {
            unlock.invoke(shortcutItem)
        }

        // Unlocked when everything is collected or the collected names contain this item
        private fun isItemUnlocked(item: ShortcutItem): Boolean {
            // This is a substring test: with collected set to "ab", items named "ab", "a" and "b"
            // all count as unlocked.
            return isCollected || filterText.contains(item.name)
        }
    }

    /**
     * Set only through updateFilter; while true, every item counts as unlocked whatever filterText
     * holds.
     */
    private var isCollected = false
    /**
     * Starts empty with isCollected false, so until updateFilter runs, every item with a non-empty
     * name is drawn locked.
     */
    private var filterText = ""
    /**
     * Shared by all rows and changed only through setSelectedStyle.
     */
    private var selectedStyle: FontStyle? = null

    override fun getItemCount(): Int {
        return listShortcutItem.size
    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        holder.bind(listShortcutItem[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        return ShortcutViewHolder(IconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun updateFilter(isCollected: Boolean, collected: String) {
        this.isCollected = isCollected
        filterText = collected
        // Any row's lock state can change, so all rows are rebound rather than a range.
        notifyDataSetChanged()
    }

    fun setSelectedStyle(style: FontStyle?) {
        selectedStyle = style
        notifyDataSetChanged()
    }
}
