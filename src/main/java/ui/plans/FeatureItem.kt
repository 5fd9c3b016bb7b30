package ui.plans

/**
 * One row of the free/premium plan comparison: the row's picture ([font], a drawable; 0 for none),
 * its title ([titleRes]) and whether the free plan has it too ([isUnlocked]). Row 0 is the header.
 */
data class FeatureItem(
    val font: Int,
    val titleRes: Int,
    val isUnlocked: Boolean,
)
