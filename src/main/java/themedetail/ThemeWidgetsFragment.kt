package themedetail

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WidgetEmptyBinding
import base.BaseFragment
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.BaseState
import ui.widget.WidgetAdapter
import ui.widget.WidgetChoiceBottomSheetDialog

/**
 * The theme's widgets tab: the widgets read from the theme folder; a tap opens the widget sheet,
 * which reports a chosen size to the activity.
 */
class ThemeWidgetsFragment : BaseFragment<WidgetEmptyBinding, ThemeDetailsViewModel>() {
    private val widgets = arrayListOf<WidgetDb>()

    override fun initBinding() = lazy { WidgetEmptyBinding.inflate(layoutInflater) }

    override fun initViewModel(): Lazy<ThemeDetailsViewModel> = activityViewModels()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady() {
        val adapter = WidgetAdapter(requireContext(), widgets) {
            WidgetChoiceBottomSheetDialog.newInstance(it)
                .show(childFragmentManager, WidgetChoiceBottomSheetDialog.TAG)
        }
        val manager = GridLayoutManager(requireContext(), 2)
        // A medium item takes the whole row, a big one half of it.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == WidgetAdapter.VIEW_TYPE_MEDIUM) 2 else 1
        }
        binding.rvWidget.adapter = adapter
        binding.rvWidget.layoutManager = manager
        viewModel.widgetsResult.observe(viewLifecycleOwner) { state ->
            if (state is BaseState.Success) {
                widgets.clear()
                widgets.addAll(state.data.orEmpty())
                adapter.notifyDataSetChanged()
            }
            binding.imgEmpty.visibility = if (widgets.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
