/*
 * Groups optional callbacks for taps and long presses on stories, carousels, sections and videos
 * into one value that can be passed around; each defaults to null, so it must be invoked with a
 * safe call.
 */
package app.index.blocks

import com.sylavel.api.content.model.NewsStory

/**
 * Equality and hashCode cover all sixteen callbacks, so reassigning one of the four var properties
 * changes both.
 */
data class LocalListeners(
    val onStoryItemClicked: ((NewsStory) -> Unit)? = null,
    val onStoryItemLongPressed: ((NewsStory) -> Unit)? = null,
    val onChangeMyLocationClick: (() -> Unit)? = null,
    val onAuthorTwitterHandleClick: ((String) -> Unit)? = null,
    val onTeamsCarousalItemClick: ((Any) -> Unit)? = null,
    val onFeaturedCarousalItemClick: ((Any) -> Unit)? = null,
    val onGenericCarousalItemClick: ((Any?, Int) -> Unit)? = null,
    var onVideoShortItemClick: ((Any?, Any?) -> Unit)? = null,
    var onSectionClick: ((Any) -> Unit)? = null,
    val onTopicsCarousalItemClick: ((Any) -> Unit)? = null,
    var onMoreClick: ((Any?, Int) -> Unit)? = null,
    var onSeeMoreClick: ((Any?, Int) -> Unit)? = null,
    val onVideoClicked: ((Any) -> Unit)? = null,
    val onVideoHeroLongClick: ((NewsStory) -> Unit)? = null,
    val onVideoHeroPlayerClick: ((Any) -> Unit)? = null,
    val onVideoHeroInfoClick: ((NewsStory) -> Unit)? = null
)
