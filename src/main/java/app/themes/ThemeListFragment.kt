/*
 * Shows one theme collection, picked by its index in the activity-scoped MainViewModel's
 * themeCollections, as a grid. newInstance stores the index in the arguments, and onViewReady
 * reads it before it builds the adapter and starts observing. Each emission replaces the adapter's
 * list and the themeItems copy, and shows imgEmpty when the list is empty. Tapping an item starts
 * DownloadThemeActivity with that item.
 */
package app.themes

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ThemesBinding
import app.extensions.dpToPxInt
import app.extensions.getResourceInteger
import app.res.R
import app.ralvetra.main.MainViewModel
import app.views.setBottomPadding
import com.lanbenix.ralvetra.base.BaseBillingActivity
import base.BaseFragment
import com.lanbenix.ralvetra.model.ThemeItem
import com.lanbenix.ralvetra.ui.themedetail.download.DownloadThemeActivity

class ThemeListFragment : BaseFragment<ThemesBinding, MainViewModel>() {

    private lateinit var themesAdapter: ThemeAdapter
    /**
     * Stays 0 when there are no arguments; if the index is past the end of the emitted list,
     * getOrNull gives null and the grid keeps its current content.
     */
    private var position = 0

    private val themeItems = arrayListOf<ThemeItem>()

    override fun initBinding(): Lazy<ThemesBinding> =
        lazy { ThemesBinding.inflate(layoutInflater) }

    override fun initViewModel(): Lazy<MainViewModel> =
        activityViewModels<MainViewModel>()

    override fun onViewReady() {
        arguments?.let { position = it.getInt(positionExtraKey) }
        themesAdapter = ThemeAdapter {
            openDownloadActivity(it)
        }

        binding.rcThemes.apply {
            // Bottom padding is 24dp when hasAnyProduct() is true and 54dp otherwise, converted to
            // pixels for the current density.
            val addPadding = if (BaseBillingActivity.hasAnyProduct()) 24 else 54
            setBottomPadding(context.dpToPxInt(addPadding))
            adapter = themesAdapter
            layoutManager = GridLayoutManager(requireContext(), requireContext().getResourceInteger(R.integer.span_count))
        }

        observeThemeCollections()


    }



    private fun observeThemeCollections() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and re-added when
        // the view is recreated.
        viewModel.themeCollections.observe(viewLifecycleOwner) { themeCollections ->
            themeCollections.getOrNull(position)?.let { themeCollection ->
                themesAdapter.submitList(themeCollection.listTheme)
                themeItems.clear()
                themeItems.addAll(themeCollection.listTheme)
                binding.imgEmpty.isVisible = themeCollection.listTheme.isEmpty()
            }

        }

    }

    private fun openDownloadActivity(item: ThemeItem) {
        val intent = Intent(requireContext(), DownloadThemeActivity::class.java)
        // The receiving activity must read the item back under this same key.
        intent.putExtra("theme_item", item)
        startActivity(intent)
    }

    companion object {

        const val positionExtraKey = "position"

        fun newInstance(position: Int): ThemeListFragment {
            val fragment = ThemeListFragment()
            fragment.arguments = Bundle().apply { putInt(positionExtraKey, position) }
            return fragment
        }



    }

}
