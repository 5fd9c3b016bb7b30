/*
 * Configures a widget at big size by fixing widgetSize to BIG.
 */
package com.lanbenix.ralvetra.ui.widgetconfigure

import com.lanbenix.ralvetra.model.widget.WidgetSize

class BigWidgetConfigureActivity : BaseWidgetConfigureActivity() {
    override val widgetSize = WidgetSize.BIG
}
