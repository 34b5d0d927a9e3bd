package app.puzzles.carousel

import app.home.blocks2.HomeBlock
import tracking.ExperimentTrackingInfo

// Forwards a link click together with the block's tracking info, which may be null.
class VideoItemClickHandler(
    private val block: HomeBlock.MediumHorizontalThumbnailValsaRa,
    private val onClick: (String?, String?, ExperimentTrackingInfo?) -> Unit
) : (String, String?) -> Unit {
    override fun invoke(id: String, link: String?) {
        onClick(id, link, block.experimentTrackingInfo)
    }
}
