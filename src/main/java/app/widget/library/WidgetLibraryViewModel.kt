/*
 * Backs the widget library screen: it exposes one observed stream of widgets with their placement
 * info, clears a single size's data from a widget entry on the IO dispatcher, and supplies photo
 * preview bitmaps to the adapters. Removal writes through the repository and returns nothing, so
 * screens see the change through the same stream.
 */
package app.widget.library

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import base.BaseInput
import base.BaseViewModel
import app.repository.WidgetRepository
import app.ralvetra.BitmapUtils
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Single

class WidgetLibraryViewModel(private val input: BaseInput.LibraryInput) : BaseViewModel(input) {
    private val repository = WidgetRepository(input.application)

    /**
     * Created once per view model, so every getWidgets call returns this same stream instance.
     */
    private val widgetsFlow = repository.observeWidgetAddedInfoAll()

    fun getWidgets() = widgetsFlow

    fun removeWidget(widgetAddedAndInfo: WidgetAddedAndInfo, widgetSize: WidgetSize){
      viewModelScope.launch(Dispatchers.IO) {
        var bigData = widgetAddedAndInfo.widgetDb.widgetBigData
        var mediumData = widgetAddedAndInfo.widgetDb.widgetMediumData
        var smallData = widgetAddedAndInfo.widgetDb.widgetSmallData

        // Only the chosen size is blanked: for an entry with small and medium data, removing SMALL
        // leaves medium, so the row is updated; removing MEDIUM afterwards empties all three sizes
        // and the row is deleted.
        when(widgetSize){
          WidgetSize.SMALL -> smallData = ""
          WidgetSize.MEDIUM -> mediumData = ""
          WidgetSize.BIG -> bigData = ""
        }
        try {
          if (bigData.isEmpty() && mediumData.isEmpty() && smallData.isEmpty()){
            repository.deleteWidget(widgetAddedAndInfo.widgetDb)
          } else {
            repository.updateWidget(widgetAddedAndInfo.widgetDb.copy(
                widgetSmallData = smallData,
                widgetMediumData = mediumData,
                widgetBigData = bigData))
          }
        } catch (e: Exception) {
          // Repository failures are only logged, and the caller gets no signal of them.
          e.printStackTrace()
        }
      }
    }

    fun loadPhotoPreview(widget: WidgetDb, widgetSize:WidgetSize): Single<Bitmap> {
      return BitmapUtils.getWidgetBitmap(input.application,widget, widgetSize)
    }
}
