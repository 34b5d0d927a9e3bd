package text

/**
 * A text a component shows, such as a list item's heading; an empty value shows nothing.
 */
data class TextValue(
    val value: String,
)
