/*
 * Describes one carousel card: its image, headline texts, comment count, kicker, video details,
 * and opaque callback, analytics and story payloads.
 */
package app.sports.model

/**
 * The geo-restriction, live-coverage and video-content flags are vars, so they can change after
 * construction, and they still count in equals and hashCode.
 */
data class CarousalNewsItemData(
    val imageUrl: String,
    val imageIsLandscape: Boolean = true,
    val title: String,
    val standFirst: String? = null,
    val label: String? = null,
    val commentsCount: Int = 0,
    val time: String? = null,
    val kickerData: KickerData? = null,
    val kickerText: String? = null,
    val callBackData: Any? = null,
    val hasVideo: Boolean = false,
    val commentsCountAllowed: Boolean = false,
    val videoDuration: String? = null,
    var isVideoGeoRestricted: Boolean = false,
    var liveCoverage: Boolean = false,
    var isVideoContent: Boolean = false,
    val analyticData: Any? = null,
    val newsStory: Any? = null,
    val videoSnippetUrl: String? = null,
    val authorInfo: String? = null

)
