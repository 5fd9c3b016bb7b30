/*
 * Configures a widget at small size by fixing widgetSize to SMALL.
 */
package com.lanbenix.ralvetra.ui.widgetconfigure

import com.lanbenix.ralvetra.model.widget.WidgetSize

class SmallWidgetConfigureActivity : BaseWidgetConfigureActivity() {
    override val widgetSize = WidgetSize.SMALL
}
