package com.lanbenix.ralvetra.model.widget

/**
 * Per-size data of a battery widget: for each charge band an icon background and a progress-bar
 * image (paths under the widget folder), and the level text colour.
 */
data class BatteryWidgetItem(
    val battery10: BatteryLevel = BatteryLevel(),
    val battery20: BatteryLevel = BatteryLevel(),
    val battery40: BatteryLevel = BatteryLevel(),
    val battery60: BatteryLevel = BatteryLevel(),
    val battery80: BatteryLevel = BatteryLevel(),
    val battery100: BatteryLevel = BatteryLevel(),
    val textColor: String = ""
) {
    data class BatteryLevel(
        val background: String = "",
        val progressBar: String = ""
    )
}
