/*
 * Configures a widget at medium size by fixing widgetSize to MEDIUM.
 */
package com.lanbenix.ralvetra.ui.widgetconfigure

import com.lanbenix.ralvetra.model.widget.WidgetSize

class MediumWidgetConfigureActivity : BaseWidgetConfigureActivity() {
    override val widgetSize = WidgetSize.MEDIUM
}
