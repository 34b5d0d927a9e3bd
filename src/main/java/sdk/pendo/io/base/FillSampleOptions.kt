/*
 * Immutable tuning values for a fill-color sampling pass. Every field has a default, so callers
 * override only what they need through named arguments or copy().
 */
package sdk.pendo.io.base

data class FillSampleOptions(
    val targetSize: Int = 32,
    val borderFraction: Float = 0.18f,
    val minCoverage: Double = 0.06,
    val alphaIgnoreBelow: Int = 8,
    val gamma: Double = 1.0,
    val preserveAlphaInResult: Boolean = true,
    val returnTransparentWhenNoSignal: Boolean = false,
    val enableFastBackgroundPath: Boolean = true,
    val excludeImageViewContent: Boolean = true,   // skip ImageView content sampling
    val suppressEdges: Boolean = true,
    val edgeThreshold: Float = 160f
)
