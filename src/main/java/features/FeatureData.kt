/*
 * Holds a feature's title, its description and an optional icon image URL.
 */
package features

data class FeatureData(
    val title: String,
    val description: String,
    val iconImageUrl: String?
)
