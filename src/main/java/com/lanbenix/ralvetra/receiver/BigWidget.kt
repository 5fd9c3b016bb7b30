/*
 * Widget provider for the BIG size; all broadcast handling comes from BaseAppWidget.
 */
package com.lanbenix.ralvetra.receiver

import com.lanbenix.ralvetra.model.widget.WidgetSize

class BigWidget : BaseAppWidget() {
    private val size = WidgetSize.BIG
    override fun getSize(): WidgetSize {
        return size
    }


}
