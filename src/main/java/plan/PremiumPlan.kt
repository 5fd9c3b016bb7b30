package plan

/**
 * How the time-limited discount offer looks: where its close button sits, the content's aspect
 * ratio, the button and timer-cell backgrounds, the two text colours and its three pictures (what
 * Glide loads: an image address or a drawable resource).
 */
data class PremiumPlan(
    val closeButtonBias: Float,
    val contentAspectRatio: Pair<Int, Int>,
    val buttonBackgroundRes: Int,
    val cellBackground: Int,
    val primaryTextColor: Int,
    val secondaryTextColor: Int,
    val topImageUrl: Any,
    val bottomImageUrl: Any,
    val closeImageUrl: Any,
)
