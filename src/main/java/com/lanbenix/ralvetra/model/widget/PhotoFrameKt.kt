/*
 * Resolves the cached widget image for a PhotoFrame under "widgets/": BIG and SMALL both use the
 * square file, MEDIUM uses the rectangle one.
 */
package com.lanbenix.ralvetra.model.widget

import android.content.Context
import app.ralvetra.AppUtils
import java.io.File

fun PhotoFrame.getFile(
    context: Context,
    widgetSize: WidgetSize,
): File =
    when (widgetSize) {
        WidgetSize.BIG -> AppUtils.resolveCachedFile(context, "widgets/${this.square}")

        WidgetSize.MEDIUM -> AppUtils.resolveCachedFile(context, "widgets/${this.rectangle}")

        WidgetSize.SMALL -> AppUtils.resolveCachedFile(context, "widgets/${this.square}")
    }
