package com.lanbenix.ralvetra.data.model

/**
 * A Widget row with the widget_added rows that point at it (widget_added.id_widget = Widget.id).
 */
data class WidgetAddedAndInfo(
    val widgetDb: WidgetDb,
    val widgetsAdded: List<WidgetAdded>
)
