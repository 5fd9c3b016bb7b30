/*
 * Shows one widget size's entries as a grid of thumbnails, each with an action icon. Binding takes
 * one of two paths. Entries whose collection is "photo" get a bitmap from the getPhotoPreview
 * callback, plus an optional frame overlay named in that size's JSON. Other entries load a
 * resolved preview file directly. Async preview loads are tracked in a CompositeDisposable owned
 * by the caller, and each holder removes its previous load before starting a new one; taps are
 * passed back through the two callbacks.
 */
package app.widget.library

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameItemBinding
import app.extensions.observeBackgroundAndCompute
import app.res.R
import app.ralvetra.AppUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.lanbenix.ralvetra.model.widget.toInt
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.File
import io.reactivex.rxjava3.core.Single

class WidgetListAdapter(
  private val listWidgets: List<WidgetAddedAndInfo>,
  private val widgetSize: WidgetSize,
  private val showActions: Boolean,
  private val subscription: CompositeDisposable,
  private val onClickWidget: (WidgetAddedAndInfo) -> Unit,
  private val onClickRemove: (WidgetAddedAndInfo) -> Unit,
  private val getPhotoPreview: (WidgetDb, WidgetSize) -> Single<Bitmap>
) :
    RecyclerView.Adapter<WidgetListAdapter.WidgetViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
    return WidgetViewHolder(FrameItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
  }

  override fun getItemCount() = listWidgets.size

  override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
    holder.bind(listWidgets[position])
  }

  inner class WidgetViewHolder(private val binding: FrameItemBinding) :
      RecyclerView.ViewHolder(binding.root) {

    /**
     * Time of the last accepted thumbnail tap for this holder; starting at 0 lets the first tap
     * through.
     */
    private var lastClickTime: Long = 0
    private var previewDisposable: Disposable? = null

    fun bind(widgets: WidgetAddedAndInfo) {
      val thumbPlaceholder =
          if (widgetSize == WidgetSize.MEDIUM) R.drawable.placeholder_widget_medium else R.drawable.placeholder_widget
      val isPhoto = widgets.widgetDb.collection == "photo"

      // True when any placed widget records this adapter's size, compared in its integer form; it
      // decides the icon, the button's visibility and whether removal is offered.
      val isWidgetAdded = widgets.widgetsAdded.firstOrNull { it.widgetSize == widgetSize.toInt() } != null

      // CompositeDisposable.remove also disposes, so a recycled holder drops the load it started
      // for its previous item and a late bitmap cannot land on the new one.
      previewDisposable?.let { subscription.remove(it) }
      previewDisposable = null
      if (isPhoto){
        subscription.add(
          getPhotoPreview(widgets.widgetDb, widgetSize)
            .observeBackgroundAndCompute()
            .subscribe({
              Glide.with(binding.root)
                .load(it)
                .placeholder(thumbPlaceholder)
                .into(binding.thumbImage)
            },{
              // Preview errors are ignored
            }).also { previewDisposable = it }
        )

        // This size's JSON is parsed only to find a frame file name; a parse error gives null and
        // leaves the frame empty.
        val json = when(widgetSize){
          WidgetSize.SMALL -> widgets.widgetDb.widgetSmallData
          WidgetSize.MEDIUM -> widgets.widgetDb.widgetMediumData
          WidgetSize.BIG -> widgets.widgetDb.widgetBigData
        }
        val photoWidget: PhotoWidget? = try {
          Gson().fromJson(json, object : TypeToken<PhotoWidget>() {}.type)
        } catch (e: JsonSyntaxException) {
          e.printStackTrace()
          null
        }
        binding.frameImage.visibility = View.VISIBLE
        // Clearing first keeps a recycled view from showing the previous item's frame when this
        // item has none or its file does not exist.
        Glide.with(binding.root).clear(binding.frameImage)
        if (!photoWidget?.photoFrame.isNullOrEmpty()) {
          val file = AppUtils.resolveCachedFile(binding.root.context, "widgets/${photoWidget?.photoFrame ?: ""}")
          if (file.exists()) Glide.with(binding.root).load(file).into(binding.frameImage)
        }
      } else {
        val file = previewFile(binding.root.context, widgets)
        Glide.with(binding.root).load(file)
          .placeholder(thumbPlaceholder).into(binding.thumbImage)
        binding.frameImage.visibility = View.GONE
      }
      binding.actionButton.visibility = View.VISIBLE
      // With actions shown the button is always visible; otherwise it appears only for widgets
      // already placed at this size.
      if (!showActions){
        binding.actionButton.visibility = if (isWidgetAdded) View.VISIBLE else View.GONE
      }

      Glide.with(binding.root).load(if (isWidgetAdded) R.drawable.ic_widget_added else R.drawable.ic_widget_remove).into(binding.actionButton)
      binding.actionButton.setOnClickListener {
        // The remove callback fires only for entries with no placed widget of this size; for
        // placed ones the tap does nothing.
        if (!isWidgetAdded) onClickRemove(widgets)
      }
      binding.thumbImage.setOnClickListener {
        // Taps within 1500 ms of the last accepted one are dropped: after one accepted at 10000
        // ms, a tap at 11000 is ignored (1000 ≤ 1500) and one at 11600 passes.
        if (System.currentTimeMillis() - lastClickTime > 1500) {
          lastClickTime = System.currentTimeMillis()
          onClickWidget(widgets)
        }
      }

    }

    /**
     * Asks the entry for its preview path at this adapter's size and resolves it through
     * AppUtils.resolveCachedFile; the photo path never calls this.
     */
    fun previewFile(context: Context, info: WidgetAddedAndInfo): File {
      return AppUtils.resolveCachedFile(
          context,
          info.widgetDb.getPreviewPath(widgetSize))
    }
  }
}
