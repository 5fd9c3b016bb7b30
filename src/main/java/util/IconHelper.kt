package util

import android.app.ActivityManager
import android.content.Context

/** The size, in px, of the launcher icons the app's shortcuts are drawn at. */
object IconHelper {
    fun getIconWidth(context: Context): Int = launcherIconSize(context)

    fun getIconHeight(context: Context): Int = launcherIconSize(context)

    private fun launcherIconSize(context: Context): Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).launcherLargeIconSize
}
