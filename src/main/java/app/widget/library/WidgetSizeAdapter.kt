/*
 * Lays out three fixed sections for small, medium and big. Each section holds a nested grid built
 * by WidgetListAdapter from the entries that have data for that size. The nested adapter's
 * callbacks take only the entry, so they are wrapped here to also pass the section's size to the
 * outer callers. Every nested adapter shares the one CompositeDisposable and preview loader passed
 * in.
 */
package app.widget.library

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WidgetEmptyBinding
import app.extensions.getResourceInteger
import app.res.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import io.reactivex.rxjava3.core.Single

class WidgetSizeAdapter(
  private val listWidget: List<WidgetAddedAndInfo>,
  private val subscription: CompositeDisposable,
  private val onClickWidget: (WidgetAddedAndInfo, WidgetSize) -> Unit,
  private val onClickRemove: (WidgetAddedAndInfo, WidgetSize) -> Unit,
  private val getPhotoPreview: (WidgetDb, WidgetSize) -> Single<Bitmap>
) :
    RecyclerView.Adapter<WidgetSizeAdapter.SizeViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
    return SizeViewHolder(WidgetEmptyBinding.inflate(LayoutInflater.from(parent.context),parent,false))
  }

  /**
   * Always three rows whatever the list holds; a size with no entries still gets a row that shows
   * the empty image.
   */
  override fun getItemCount() = 3

  override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
    when(position){
      0 -> holder.bindSize(WidgetSize.SMALL)
      1 -> holder.bindSize(WidgetSize.MEDIUM)
      2 -> holder.bindSize(WidgetSize.BIG)
    }
  }

  inner class SizeViewHolder(private val binding: WidgetEmptyBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bindSize(widgetSize: WidgetSize) {
      // An entry can appear in more than one section when it holds data for several sizes.
      val filterWidgets = listWidget.filter {
        when(widgetSize){
          WidgetSize.SMALL -> it.widgetDb.widgetSmallData.isNotEmpty()
          WidgetSize.MEDIUM -> it.widgetDb.widgetMediumData.isNotEmpty()
          WidgetSize.BIG -> it.widgetDb.widgetBigData.isNotEmpty()
        }
      }
      // A fresh adapter and layout manager are built on every bind; showActions is true here, so
      // the action button is always visible in these grids.
      val adapter = WidgetListAdapter(filterWidgets,
        widgetSize,
        true,
        subscription,
        {
          onClickWidget(it, widgetSize)
        },
        {
          onClickRemove(it, widgetSize)
        },
        getPhotoPreview)
      val context = binding.root.context
      val spanCount = context.getResourceInteger(R.integer.widget_span_count)
      val layoutManager = GridLayoutManager(context, spanCount)
      layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // Small items take one span and the others two; if the span count were 4, a row would
          // hold four small items or two medium or big ones.
          return if (widgetSize == WidgetSize.SMALL) 1 else 2
        }
      }
      binding.rvWidget.adapter = adapter
      binding.rvWidget.layoutManager = layoutManager
      binding.imgEmpty.visibility = if (filterWidgets.isEmpty()) View.VISIBLE else View.GONE
    }
  }
}
