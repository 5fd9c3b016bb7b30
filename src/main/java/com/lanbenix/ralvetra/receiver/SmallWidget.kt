/*
 * Widget provider for the SMALL size; all broadcast handling comes from BaseAppWidget.
 */
package com.lanbenix.ralvetra.receiver

import com.lanbenix.ralvetra.model.widget.WidgetSize

class SmallWidget : BaseAppWidget() {
    private val size = WidgetSize.SMALL
    override fun getSize(): WidgetSize {
        return size
    }
}
