/*
 * Wraps system Settings screens and a custom shortcut-created broadcast in immutable
 * PendingIntents that can be handed to other components. Every activity helper uses request code
 * 0. They still stay distinct because PendingIntent identity compares the intent's action, which
 * differs per helper.
 */
package app.ralvetra

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings

object SettingsIntents {
    fun powerUsageIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Intent.ACTION_POWER_USAGE_SUMMARY
        // FLAG_IMMUTABLE means whoever sends this PendingIntent cannot fill in or alter the
        // wrapped intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun bluetoothSettingsIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun displaySettingsIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Settings.ACTION_DISPLAY_SETTINGS
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The label travels only as an extra, and with no component or package set the broadcast is
     * addressed by its action alone.
     */
    fun shortcutCreatedIntent(shortcutLabel: String) =
        Intent("lanbenix.ralvetra.SHORTCUT_CREATED").apply {
            putExtra("shortcut_label", shortcutLabel)
        }

    fun shortcutBroadcast(context: Context, shortcutLabel: String): PendingIntent {
        // Extras are not part of PendingIntent identity, so every label maps to one shared
        // PendingIntent and FLAG_UPDATE_CURRENT overwrites its extra. For example, after labels
        // "A" then "B", both returned objects deliver "B".
        return PendingIntent.getBroadcast(
            context,
            0,
            shortcutCreatedIntent(shortcutLabel),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun dateSettingsIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Settings.ACTION_DATE_SETTINGS
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun locationSettingsIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun dataRoamingSettingsIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Settings.ACTION_DATA_ROAMING_SETTINGS
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * ACTION_SETTINGS opens the top-level settings screen rather than a specific page.
     */
    fun settingsIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Settings.ACTION_SETTINGS
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun wifiSettingsIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.action = Settings.ACTION_WIFI_SETTINGS
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
