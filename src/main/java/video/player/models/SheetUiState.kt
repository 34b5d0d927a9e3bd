/*
 * Sheet position state: a slide offset and a top pixel value, both zero by default.
 */
package video.player.models

data class SheetUiState(
    val slideOffset: Float = 0f,
    val currentTopPx: Int = 0,
)
