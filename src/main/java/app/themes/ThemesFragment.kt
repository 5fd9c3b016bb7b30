/*
 * Shows theme collections as tabbed pages, using the MainViewModel shared with the activity. Each
 * emission of the collection list replaces the pager adapter and rebuilds the tab titles, while
 * the download status stream toggles the loading animation and the network error layout.
 */
package app.themes

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.CollectionBinding
import app.ralvetra.main.MainViewModel
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lanbenix.ralvetra.model.DownloadStatus
import kotlinx.coroutines.launch

/**
 * The Themes tab: one page of themes (ThemeListFragment) per collection, with its name on a tab;
 * a loading animation while the catalogue downloads, and the no-network notice when it cannot.
 */
class ThemesFragment : BaseFragment<CollectionBinding, MainViewModel>() {

    /**
     * Kept so the previous mediator can be detached when the list is replaced.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun initBinding() = lazy { CollectionBinding.inflate(layoutInflater) }

    override fun initViewModel() = activityViewModels<MainViewModel>()

    override fun onViewReady() {
        viewModel.mutableThemeCollections.observe(viewLifecycleOwner) { collections ->
            binding.collectionViewPager.adapter =
                ThemeCollectionPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, collections)
            // The old mediator is still linked to the old adapter; detaching it first leaves one
            // mediator driving the tabs.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tabCollection, binding.collectionViewPager) { tab, position ->
                tab.text = collections[position].title
            }.also { it.attach() }
            // Arriving data hides the animation; a later Downloading status shows it again.
            binding.loadingAnimation.isVisible = false
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycle scope, so collection stops when the view is
            // destroyed.
            viewModel.downloadStatusFlow.collect { status ->
                binding.loadingAnimation.isVisible = status == DownloadStatus.Downloading
                // Both the no-network and the failed-download states show the same error layout.
                binding.layoutErrorNet.root.isVisible =
                    status == DownloadStatus.NoNetwork || status == DownloadStatus.DownloadFailed
            }
        }
    }

    companion object {
        fun newInstance() = ThemesFragment()
    }
}
