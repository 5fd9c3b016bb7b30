package theme.widget.adapter

import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.WidgetCollection

/** Told by the widget sheet to open the editor for a widget; [size] is the Int form of WidgetSize. */
interface WidgetSaveListener {
    fun onSaveWidget(collection: WidgetCollection, size: Int, widget: WidgetDb?)
}
