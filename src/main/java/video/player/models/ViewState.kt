package video.player.models

/**
 * One answer of a video feed: its stories, or the error that kept them from loading.
 */
data class ViewState(
    val stories: List<VideoStory2>?,
    val error: ApiException?
)
