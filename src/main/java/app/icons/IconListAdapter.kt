/*
 * Shows a fixed list of CustomIcon entries as RecyclerView rows and forwards each row's taps to
 * the constructor callbacks. Each row shows the chosen app's icon and name, the custom icon image
 * and a display label. Every bind starts an Rx icon load and adds its disposable to the shared
 * CompositeDisposable supplied by the owner. An optional FontStyle, set through setFontStyle,
 * restyles all labels. Before installing, the install and unlock paths check the entry and play a
 * cue animation if the app, label or image is missing.
 */
package app.icons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.binding.AppItemBinding2
import app.extensions.getAppIcon
import app.resources.R
import app.ralvetra.AppUtils
import app.views.applyBackgroundColor
import app.views.setBackgroundCornerRadius
import app.views.setVisibility
import com.lanbenix.ralvetra.model.CustomIcon
import com.lanbenix.ralvetra.model.FontStyle
import com.bumptech.glide.Glide

/**
 * The Boolean sent to onAppClick is true for a tap on the app image and false for a tap on the
 * icon image. installShortcut gets true from the unlock path and false from the install button.
 */
class IconListAdapter(
    private val subscription: CompositeDisposable,
    private val customIconList: List<CustomIcon>,
    private val onAppClick: (CustomIcon, Int, Boolean) -> Unit,
    private val editLabel: (CustomIcon, Boolean) -> Unit,
    private val installShortcut: (CustomIcon, Int, Boolean) -> Unit,
    private val remove: (CustomIcon) -> Unit
) : RecyclerView.Adapter<IconListAdapter.ViewHolder>() {

    /**
     * When this is null, labels are shown as plain text without styling.
     */
    private var fontStyle: FontStyle? = null

    inner class ViewHolder(private val binding: AppItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(icon: CustomIcon, position: Int) {
            // One timestamp is shared by the icon image, edit-label, unlock and install listeners.
            // A tap on any of them blocks the others for 500 ms, and taps within 500 ms of binding
            // are ignored. The app image, display label and remove taps skip this check.
            var lastClicked = System.currentTimeMillis()
            binding.installButton.setVisibility(icon.isUnlocked)
            binding.unlockButton.setVisibility(!icon.isUnlocked, View.INVISIBLE)
            // Both cue animations are hidden on every bind, because a recycled row may still show
            // one from an earlier item.
            binding.cursorLottie.setVisibility(false)
            binding.cursorIconLottie.setVisibility(false)

            val context = binding.root.context

            context.getAppIcon(
                icon.appSelected
            ).subscribe(
                { drawable ->
                    Glide.with(binding.root).load(drawable).into(binding.appImage)
                },
                {
                    // If the icon lookup fails, the placeholder drawable is shown in its place.
                    Glide.with(binding.root).load(R.drawable.ic_no_image)
                        .into(binding.appImage)
                }
            ).also { subscription.add(it) }

            binding.appLabel.text = AppUtils.getAppLabel(
                context, icon.appSelected
            )
            if(icon.image!=null){
                Glide.with(binding.root).load(icon.image).into(binding.iconImage)
            }else{
                Glide.with(binding.root).load(R.drawable.ic_no_image).into(binding.iconImage)
            }

            // An empty iconLabel becomes the caption_Label string before styling. If fontStyle is
            // null or getTextStyle returns null, the plain text is used instead.
            val label = fontStyle?.getTextStyle(
                icon.iconLabel.ifEmpty {
                    context.getString(R.string.caption_Label)
                }
            ) ?: icon.iconLabel.ifEmpty {
                context.getString(R.string.caption_Label)
            }

            binding.displayLabel.text = label
            binding.displayLabel.isSelected = true

            binding.iconImage.setOnClickListener {
                if (System.currentTimeMillis() - lastClicked > 500) {
                    onAppClick(icon, position, false)
                    lastClicked = System.currentTimeMillis()
                }
            }

            binding.appImage.setOnClickListener {
                onAppClick(icon, position, true)
            }

            binding.removeButton.setOnClickListener {
                remove(icon)
            }

            binding.editLabelButton.setOnClickListener {
                if (System.currentTimeMillis() - lastClicked > 500) {
                    editLabel(icon, icon.appSelected.isNotEmpty())
                    lastClicked = System.currentTimeMillis()
                }
            }

            binding.displayLabel.setOnClickListener {
                editLabel(icon, icon.appSelected.isNotEmpty())
            }

            binding.unlockButton.setBackgroundCornerRadius(
                binding.root.context.resources.getDimension(R.dimen.radius_16)
            )

            binding.unlockButton.applyBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.gold)
            )

            binding.unlockButton.setOnClickListener {
                if (System.currentTimeMillis() - lastClicked > 500) {
                    tryInstall(icon, position)
                    lastClicked = System.currentTimeMillis()
                }
            }

            binding.installButton.setOnClickListener {
                if (System.currentTimeMillis() - lastClicked > 500) {
                    // The checks run in order. With no app selected the label cue plays even when
                    // the image is also missing, and the image cue plays only once app and label
                    // are both set.
                    if (icon.appSelected.isEmpty() || icon.iconLabel.isEmpty()) {
                        binding.cursorLottie.setVisibility(true)
                        binding.cursorLottie.playAnimation()
                    } else if (icon.image==null) {
                        binding.cursorIconLottie.setVisibility(true)
                        binding.cursorIconLottie.playAnimation()
                    } else {
                        // Only unlocked entries install here; locked entries go through the unlock
                        // button and tryInstall.
                        if(icon.isUnlocked){
                            installShortcut(icon, position, false)
                        }
                    }
                    lastClicked = System.currentTimeMillis()
                }
            }
        }

        /**
         * Runs the same checks as the install button, but calls installShortcut only for locked
         * entries and passes true.
         */
        private fun tryInstall(icon: CustomIcon, position: Int) {
            if (icon.appSelected.isEmpty() || icon.iconLabel.isEmpty()) {
                binding.cursorLottie.setVisibility(true)
                binding.cursorLottie.playAnimation()
            } else if (icon.image==null) {
                binding.cursorIconLottie.setVisibility(true)
                binding.cursorIconLottie.playAnimation()
            } else {
                if(!icon.isUnlocked){
                    installShortcut(icon, position, true)
                }
            }
        }
    }

    override fun getItemCount(): Int = customIconList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bind-time position is captured in the click listeners and passed to the callbacks
        // unchanged.
        holder.bind(customIconList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AppItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setFontStyle(fontStyle: FontStyle?) {
        this.fontStyle = fontStyle
        // Every row is rebound so that all labels pick up the new style.
        notifyDataSetChanged()
    }
}
