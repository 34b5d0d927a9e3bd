/*
 * Two sheet events: dismissal carries no data, while shown carries the video height.
 */
package video.player.models

sealed class SheetEvent {

    data object SheetDismissed : SheetEvent()
    data class SheetShown(val videoHeight: Int) : SheetEvent()
}
