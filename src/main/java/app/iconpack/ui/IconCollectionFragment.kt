/*
 * Shows the icon collection grid and two buttons that open the custom icon screens. Data comes
 * from an activity-scoped MainViewModel that it observes. onViewReady builds the adapter before it
 * observes, because the observers use the lateinit adapter. Each collections update replaces the
 * contents of one ArrayList that the adapter shares, then redraws the whole grid.
 */
package app.iconpack.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import app.binding.IconsBinding
import app.extensions.getResourceInteger
import app.extensions.showInterstitialThen
import app.res.Resources2
import app.ralvetra.main.MainViewModel
import com.lanbenix.ralvetra.model.DownloadStatus
import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.ui.customicon.CustomIconActivity
import com.lanbenix.ralvetra.ui.customicon.config.ConfigIconSetActivity
import com.lanbenix.ralvetra.ui.shortcut.install.InstallShortcutActivity

class IconCollectionFragment :
    BaseFragment<IconsBinding, MainViewModel>() {
    private lateinit var iconCollectionAdapter: IconCollectionAdapter
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned.
     */
    private val iconCollections = ArrayList<IconCollection>()

    override fun initBinding(): Lazy<IconsBinding> =
        lazy { IconsBinding.inflate(layoutInflater) }

    override fun initViewModel(): Lazy<MainViewModel> {
        // activityViewModels shares one MainViewModel with the host activity and its other
        // fragments, so their data and download status stay in step.
        return activityViewModels()
    }

    override fun onViewReady() {
        // Must run before observeViewModel, or the first LiveData emission would use the adapter
        // before it is set.
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        iconCollectionAdapter = IconCollectionAdapter(iconCollections) { iconCollection ->
            launchInstallShortcut(iconCollection)
        }

        binding.rvIcons.adapter = iconCollectionAdapter
        binding.rvIcons.layoutManager = GridLayoutManager(requireContext(), getResourceInteger(Resources2.Menu2.grid_span_count))
    }

    private fun observeViewModel() {
        viewModel.iconCollections.observe(viewLifecycleOwner) { collections ->
            iconCollections.clear()
            iconCollections.addAll(collections)
            // A full refresh, since the list was cleared and refilled; every visible holder binds
            // again.
            iconCollectionAdapter.notifyDataSetChanged()
        }

        viewModel.downloadStatusLiveData.observe(viewLifecycleOwner) { status ->
            setLoadingVisible(status == DownloadStatus.Downloading)
            setNoNetworkVisible(status == DownloadStatus.NoNetwork)
        }
    }

    private fun setupClickListeners() {
        binding.btnCustomIconSet.setOnClickListener {
            // The activity starts inside the block passed to showInterstitialThen, not directly
            // from the click.
            showInterstitialThen(activity) {
                startActivity(Intent(requireContext(), ConfigIconSetActivity::class.java))
            }
        }

        binding.btnCustomIcons.setOnClickListener {
            showInterstitialThen(activity) {
                startActivity(Intent(requireContext(), CustomIconActivity::class.java))
            }
        }
    }


    private fun setLoadingVisible(isVisible: Boolean) {
        binding.pgLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setNoNetworkVisible(isVisible: Boolean) {
        binding.noInternet.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun launchInstallShortcut(iconCollection: IconCollection) {
        // The receiving activity must read the extra with the same "icon_collection" key.
        val intent = Intent(requireContext(), InstallShortcutActivity::class.java).apply {
            putExtra("icon_collection", iconCollection)
        }
        startActivity(intent)
    }

    companion object {
        fun newInstance(): IconCollectionFragment {
            return IconCollectionFragment()
        }
    }

}
