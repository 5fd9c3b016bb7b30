/*
 * Base home-screen widget provider whose subclasses supply only their WidgetSize. onDeleted
 * removes each deleted widget id from WidgetAddedRepository. onReceive intercepts update, restore,
 * enable and options-changed broadcasts: when they carry a WidgetDb extra under "WidgetInfo", it
 * sends one update-request broadcast per widget id instead of the framework dispatch; otherwise,
 * and for every other action, AppWidgetProvider's default handling runs.
 */
package com.lanbenix.ralvetra.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.repository.WidgetAddedRepository
import app.ralvetra.AppUtils
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.WidgetSize

abstract class BaseAppWidget : AppWidgetProvider() {

    abstract fun getSize(): WidgetSize

    /**
     * Each deleted id's record is removed one at a time.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val db = WidgetAddedRepository(context)
        appWidgetIds.forEach { db.deleteWidgetAdded(it) }
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent goes straight to the default handling.
        if (context == null || intent == null) {
            super.onReceive(context, intent)
            return
        }
        val action = intent.action
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)


        // These actions skip super.onReceive when they carry a WidgetDb extra; without it the
        // framework's onUpdate and onEnabled dispatch runs for them.
        when (action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            AppWidgetManager.ACTION_APPWIDGET_RESTORED,
            AppWidgetManager.ACTION_APPWIDGET_ENABLED,
            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
                -> {
                // A missing ids extra gives an empty array, so nothing is rebroadcast even when
                // the WidgetDb extra is present.
                val appWidgetIds = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: intArrayOf()
                // The typed getParcelableExtra overload exists only from API 33; older releases
                // use the untyped call with a safe cast, which yields null for any other
                // parcelable type.
                val widgetInfo = if (AppUtils.isAtLeastT()) {
                    intent.getParcelableExtra(
                        "WidgetInfo",
                        WidgetDb::class.java,
                    )
                } else {
                    intent.getParcelableExtra<Parcelable>(
                        "WidgetInfo"
                    ) as? WidgetDb
                }
                if (widgetInfo != null) {
                    appWidgetIds.forEach {
                        val widgetIntent = Intent("lanbenix.ralvetra.REQUEST_UPDATE_WIDGET")
                        widgetIntent.putExtra("ID_APP_WIDGET", it)
                        context.sendBroadcast(widgetIntent)
                    }
                } else {
                    super.onReceive(context, intent)
                }
            }

            else -> super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }


}
