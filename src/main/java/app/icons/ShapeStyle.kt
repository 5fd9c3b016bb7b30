package app.icons

/**
 * Icon shape styles; folderName is the style's folder under assets/icons.
 */
enum class ShapeStyle(val folderName: String) {
    FILL1("fill1"),
    FILL2("fill2"),
    FILL3("fill3"),
    FILL4("fill4"),
    OUTLINE_1("outline_1"),
    OUTLINE_2("outline_2"),
    OUTLINE_3("outline_3"),
    OUTLINE_4("outline_4"),
    OUTLINE_5("outline_5"),
    OUTLINE_6("outline_6"),
    OUTLINE_7("outline_7"),
    CIRCLE("circle"),
    THIN("thin")
}
