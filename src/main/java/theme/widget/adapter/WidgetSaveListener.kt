package theme.widget.adapter

import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.WidgetCollection

/**
 * Told by the widget sheet (or the Widgets tab's custom-widget button, with no collection) to open
 * the editor for a widget; [size] is the Int form of WidgetSize.
 */
interface WidgetSaveListener {
    fun onSaveWidget(collection: WidgetCollection?, size: Int, widget: WidgetDb?)
}
