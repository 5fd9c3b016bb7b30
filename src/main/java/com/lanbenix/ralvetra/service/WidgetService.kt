package com.lanbenix.ralvetra.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.lanbenix.ralvetra.base.BaseForegroundService
import res.R

/**
 * The foreground service that keeps the app's home-screen widgets alive. Started by
 * BaseActivity.startWidgetService or WidgetServiceWorker with startForegroundService, so it goes to
 * the foreground at once, with its notification on the app's channel "123".
 */
class WidgetService : BaseForegroundService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground(NOTIFICATION_ID, createNotification())
        return Service.START_STICKY
    }

    private fun createNotification(): Notification =
        NotificationCompat.Builder(this, "123")
            .setSmallIcon(R.drawable.img_app_icon)
            .setContentTitle(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()

    companion object {
        private const val NOTIFICATION_ID = 123
    }
}
