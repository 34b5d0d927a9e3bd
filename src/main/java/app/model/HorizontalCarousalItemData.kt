/*
 * Carries the fields one horizontal carousel card needs: required strings and flags, plus untyped
 * Any? slots for callback, analytics and story data.
 */
package app.model

/**
 * The video geo-restriction and video-content flags are var, so they can change after creation and
 * still count in equals and hashCode.
 */
data class HorizontalCarousalItemData(
    val imageUrl: String,
    val imageIsLandscape: Boolean,
    val title: String,
    val standFirst: String?,
    val label: String?,
    val commentsCount: Int,
    val time: String?,
    val kickerText: String?,
    val callBackData: Any?,
    val hasVideo: Boolean,
    val commentsCountAllowed: Boolean,
    val videoDuration: String?,
    var isVideoGeoRestricted: Boolean,
    var isVideoContent: Boolean,
    val analyticData: Any?,
    val newsStory: Any?,
    val videoSnippetUrl: String?,
    val authorInfo: String?,
)
