package theme.widget.adapter

import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.WidgetCollectionBinding
import app.ralvetra.main.MainViewModel
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lanbenix.ralvetra.model.BaseState
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.toInt
import com.lanbenix.ralvetra.ui.sticker.list.ListStickerActivity
import kotlinx.coroutines.launch
import widget.WidgetChoiceBottomSheet

/**
 * The Widgets tab: one page per widget collection (WidgetCollectionAdapter), its name on a tab; a
 * tapped widget opens the choice sheet. Loading shows the progress animation, an error the
 * no-network notice. The sticker button opens the sticker catalogue; the custom-widget button opens
 * the host's photo widget editor with no collection.
 */
class WidgetThemeFragment : BaseFragment<WidgetCollectionBinding, MainViewModel>() {

    private var tabMediator: TabLayoutMediator? = null

    override fun initBinding() = lazy { WidgetCollectionBinding.inflate(layoutInflater) }

    override fun initViewModel() = activityViewModels<MainViewModel>()

    override fun onViewReady() {
        binding.btnSticker.setOnClickListener { startActivity(Intent(requireContext(), ListStickerActivity::class.java)) }
        binding.btnCustomWidget.setOnClickListener {
            (activity as? WidgetSaveListener)?.onSaveWidget(null, WidgetSize.SMALL.toInt(), null)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.widgetCollectionFlow.collect { state ->
                binding.pgLoading.isVisible = state is BaseState.Loading
                binding.noInternet.root.isVisible = state is BaseState.Error
                if (state is BaseState.Success) {
                    val collections = state.data.orEmpty()
                    binding.vpWidgetCollection.adapter = WidgetCollectionAdapter(collections) { collection, widgetDb ->
                        WidgetChoiceBottomSheet.newInstance(collection, widgetDb)
                            .show(childFragmentManager, "WidgetChoiceBottomSheet")
                    }
                    tabMediator?.detach()
                    tabMediator = TabLayoutMediator(binding.tabCollection, binding.vpWidgetCollection) { tab, position ->
                        tab.text = collections[position].name
                    }.also { it.attach() }
                }
            }
        }
    }

    companion object {
        fun newInstance() = WidgetThemeFragment()
    }
}
