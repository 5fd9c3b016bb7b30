/*
 * Detects the device vendor by lowercasing Build.MANUFACTURER and comparing it with fixed keys.
 */
package app.ralvetra

import android.os.Build

object DeviceManufacturer {
    const val LGE = "lge"
    const val SAMSUNG = "samsung"
    const val VIVO = "vivo"

    /**
     * Needs both the vendor match and an exact, case-sensitive Build.MODEL from the four listed.
     */
    fun isLgeK200() =
        Build.MANUFACTURER.lowercase() == LGE && Build.MODEL in listOf(
            "LMK200Z",
            "LMK200E",
            "LMK200B",
            "LM-K200"
        )
            
    fun isSamsung() = Build.MANUFACTURER.lowercase() == SAMSUNG
    fun isVivo() = Build.MANUFACTURER.lowercase() == VIVO
}
