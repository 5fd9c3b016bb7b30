package widgetconfigure

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.ralvetra.BitmapUtils
import app.repository.WidgetAddedRepository
import app.repository.WidgetRepository
import base.BaseInput
import base.BaseViewModel
import com.lanbenix.ralvetra.data.model.WidgetAdded
import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Behind the widget configure screens and the widget-added screen: the downloaded widgets with
 * where they are placed, their previews, and recording a widget placed on the home screen.
 */
class WidgetConfigureViewModel(private val input: BaseInput.WidgetConfigureInput) : BaseViewModel(input) {

    private val widgetRepository = WidgetRepository(input.application)

    private val widgetAddedRepository = WidgetAddedRepository(input.application)

    fun widgetsFlow(): Flow<List<WidgetAddedAndInfo>> = widgetRepository.observeWidgetAddedInfoAll()

    fun loadPreview(widget: WidgetDb, widgetSize: WidgetSize): Single<Bitmap> =
        BitmapUtils.getWidgetBitmap(input.application, widget, widgetSize)

    /** Records that the widget [idWidgetDb] is placed at [widgetSize] as app widget [appWidgetId]. */
    fun addWidget(idWidgetDb: Long, widgetSize: Int, appWidgetId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            widgetAddedRepository.insertWidgetAdded(WidgetAdded(idWidgetDb, widgetSize, appWidgetId))
        }
    }
}
