package theme.widget.adapter

import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.WidgetCollection

/**
 * The host of the widget choice sheet: told to save a widget of [widgetCollection] at [size] (the
 * Int form of WidgetSize); [widgetDb] is the chosen widget, if any.
 */
interface WidgetSaveListener {
    fun onSaveWidget(widgetCollection: WidgetCollection, size: Int, widgetDb: WidgetDb?)
}
