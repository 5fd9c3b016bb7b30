package app.ralvetra

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * MIUI keeps its own app-op for placing items on the home screen; while it is denied, a pin
 * request is silently dropped.
 */
object WidgetPermissionHelper {
    fun isPermissionCheckRequired(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    fun isOpDenied(context: Context, op: Int): Boolean {
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOp = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            checkOp.invoke(appOps, op, Process.myUid(), context.packageName) as Int != AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }
}
