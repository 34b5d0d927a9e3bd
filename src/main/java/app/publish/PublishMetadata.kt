package app.publish

/**
 * What a story's publishing details say about it: ids, dates, paid status and its comment and
 * video flags.
 */
class PublishMetadata {
    var title: String? = null
    var id: String? = null
    var byline: String? = null
    var originalSource: String? = null
    var dateUpdated: String? = null
    var dateLive: String? = null
    var paidStatus: PublishPaidStatus? = null
    var commentsAllowed: Boolean = false
    var containsVideo: Boolean = false
    var liveCoverageDisabled: Boolean = false
}
