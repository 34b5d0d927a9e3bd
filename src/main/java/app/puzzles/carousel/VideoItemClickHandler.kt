package app.puzzles.carousel

import app.home.blocks2.HomeBlock
import tracking.ExperimentTrackingInfo

// Forwards a link click together with the block's tracking info, when the block has one.
class VideoItemClickHandler(
    private val block: HomeBlock.MediumHorizontalThumbnailValsaRa,
    private val onClick: (String?, String?, ExperimentTrackingInfo?) -> Unit
) : (String, String?) -> Unit {
    override fun invoke(id: String, link: String?) {
        // With no tracking info the click is dropped, never forwarded with a null third argument.
        if (block.experimentTrackingInfo != null) {
            onClick(id, link, block.experimentTrackingInfo)
        }
    }
}
