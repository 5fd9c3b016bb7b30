package app.widget

/**
 * Where a photo widget's text sits; value is the code stored in PhotoWidget.textGravity.
 */
enum class TextGravity(val value: Int) {
    TOP_LEFT(0),
    TOP_CENTER(1),
    TOP_RIGHT(2),
    CENTER_LEFT(3),
    CENTER(4),
    CENTER_RIGHT(5),
    BOTTOM_LEFT(6),
    BOTTOM_CENTER(7),
    BOTTOM_RIGHT(8)
}
