/*
 * Widget provider for the MEDIUM size; all broadcast handling comes from BaseAppWidget.
 */
package com.lanbenix.ralvetra.receiver

import com.lanbenix.ralvetra.model.widget.WidgetSize

class MediumWidget : BaseAppWidget() {
    private val size = WidgetSize.MEDIUM
    override fun getSize(): WidgetSize {
        return size
    }


}
