/*
 * Builds the size data for one widget and saves it through the widget repository. The data for the
 * requested size is copied from widgetDb, and the other sizes are passed as null.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize

internal class GetWidget(
    private val size: WidgetSize,
    private val widgetDb: WidgetDb,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(): WidgetDb {
        // All three start as null, so at most one size carries data into the update.
        var widgetSmallData: String? = null
        var widgetMediumData: String? = null
        var widgetBigData: String? = null

        when (size) {
            WidgetSize.SMALL -> {
                widgetSmallData = widgetDb.widgetSmallData
            }
            WidgetSize.MEDIUM -> {
                widgetMediumData = widgetDb.widgetMediumData
            }
            WidgetSize.BIG -> {
                widgetBigData = widgetDb.widgetBigData
            }
            else -> {
                // No ops
            }
        }

        // The result is whatever WidgetDb the repository returns for these arguments.
        return viewModel.widgetRepository.updateWidgetSizeData(
            widgetDb,
            widgetSmallData,
            widgetMediumData,
            widgetBigData,
        )
    }

}
