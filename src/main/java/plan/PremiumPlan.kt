package plan

/**
 * The look of the discount offer dialog: the close button's horizontal bias, the content's aspect
 * ratio (width to height), the purchase button and countdown cell backgrounds, the text colours and
 * the addresses of its three images.
 */
data class PremiumPlan(
    val closeButtonBias: Float,
    val contentAspectRatio: Pair<Int, Int>,
    val buttonBackgroundRes: Int,
    val cellBackground: Int,
    val primaryTextColor: Int,
    val secondaryTextColor: Int,
    val topImageUrl: String,
    val bottomImageUrl: String,
    val closeImageUrl: String,
)
