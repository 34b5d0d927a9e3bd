package analytics.enums

import analytics.payload.PersonalisationInfo
import analytics.payload.SearchInfo
import analytics.payload.SentimentsInfo
import analytics.payload.UserFeedbackInfo
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver

/**
 * One analytics event as the screens describe it: every field is optional and unset fields are
 * left out of the payloads that AnalyticsPayloadFactory builds from it. The shared fields (masthead,
 * company, brand, site, app version, ids, login state, consent) are filled from the analytics
 * config when the payload is built.
 */
data class AnalyticsEventData(
    // event and page
    var eventType: String? = null,
    var eventName: String? = null,
    var pageName: String? = null,
    var webPageName: String? = null,
    var pageViewType: String? = null,
    var pageInfoSection: String? = null,
    var pathKey: String? = null,
    var contentType: String? = null,
    var breachType: BreachType? = null,
    var accessLevel: AccessLevel? = null,
    var shareChannel: ShareChannel? = null,
    var shareNetwork: String? = null,
    var messageId: String? = null,
    var notification: String? = null,
    var attributes: String? = null,
    var url: String? = null,
    var abTestAssignment: String? = null,
    var widgetInfoName: String? = null,
    var pageInteractionName: String? = null,
    var reactionEmojiType: String? = null,
    var interactionName: String? = null,
    var interactionType: String? = null,
    var featureClick: String? = null,
    var featureFavourite: String? = null,
    // shared fields, set from the analytics config
    var masthead: String? = null,
    var company: String? = null,
    var brand: String? = null,
    var site: String? = null,
    var appVersion: String? = null,
    var deviceId: String? = null,
    var userIsLoggedIn: Boolean? = null,
    var isSubscribed: Boolean? = null,
    var thinkId: String? = null,
    var cookieConsentAccepted: Int? = null,
    var sessionId: String? = null,
    var newsKey: String? = null,
    var adobeMarketingCloudId: String? = null,
    var adFixusACID: String? = null,
    var adFixusPRID: String? = null,
    var myNewsItem: String? = null,
    var postcode: String? = null,
    var keywords: String? = null,
    // preferences, feedback, shopping list, collection
    var customBoarding: String? = null,
    var facetName: String? = null,
    var message: String? = null,
    var sentiment: String? = null,
    var ingredients: String? = null,
    var recipe: String? = null,
    var collectionId: String? = null,
    var collectionName: String? = null,
    var collectionPublishedDate: String? = null,
    // article
    var articleId: String? = null,
    var articleName: String? = null,
    var byLine: String? = null,
    var publishedDate: String? = null,
    var source: String? = null,
    var savedItems: String? = null,
    var giftViewed: String? = null,
    var itemCount: Long? = null,
    // recipe
    var recipeId: String? = null,
    var recipeName: String? = null,
    var recipeSource: String? = null,
    var recipePublishedDate: String? = null,
    var recipeData: String? = null,
    var recipeRebrand: String? = null,
    var cookMode: String? = null,
    var recipeAuthor: String? = null,
    // gallery
    var galleryId: String? = null,
    var galleryTotal: String? = null,
    var galleryByline: String? = null,
    var galleryPublishedDate: String? = null,
    // cards and carousels
    var slotId: String? = null,
    var slotName: String? = null,
    var pageNumber: Int? = null,
    var totalPages: Int? = null,
    var slotType: String? = null,
    // site search
    var number: Int? = null,
    var numberPriorOpen: String? = null,
    var queryPriorOpen: String? = null,
    var termTasteBud: String? = null,
    var chatDepth: Int? = null,
    var queryNumber: String? = null,
    var section: String? = null,
    var type: String? = null,
    var supportSearchTerm: String? = null,
    var siteTerm: String? = null,
    var searchInfo: SearchInfo? = null,
    var sentiments: SentimentsInfo? = null,
    var userFeedbackInfo: UserFeedbackInfo? = null,
    var personalisationInfo: PersonalisationInfo? = null,
    // media
    var autoPlay: Boolean? = null,
    var playlistIndex: Long? = null,
    var captionStatus: String? = null,
    var accessType: String? = null,
    var releaseVersion: String? = null,
    var friendlyName: String? = null,
    var name: String? = null,
    var originator: String? = null,
    var playerName: String? = null,
    var currentPosition: Long? = null,
    var isDownloaded: Boolean? = null,
    var castingPlatform: String? = null,
    var mediaLength: String? = null,
    var isCourierMail: Boolean? = null,
) {
    companion object {
        /**
         * An article event named [eventType] under [pageName], filed under [section], with
         * [multiplePageNameSuffix] (the story tag, e.g. "video+story") as its label.
         */
        fun buildEventData(
            eventType: String,
            pageName: String,
            section: String?,
            multiplePageNameSuffix: String?,
        ): AnalyticsEventData = AnalyticsEventData(
            eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
            eventName = eventType,
            pageName = pageName,
            webPageName = pageName,
            section = section,
            pageInteractionName = multiplePageNameSuffix,
            contentType = ContentTypeResolver.resolveContentType(),
        )

        /**
         * A custom event under [pageName] whose name ([multiplePageNameSuffix], e.g.
         * "news|big story|share") is also its label, filed under [multipleSection], with the story
         * flags [s01] as its attributes.
         */
        fun buildCustomEventData(
            pageName: String,
            multiplePageNameSuffix: String?,
            multipleSection: String?,
            s01: String?,
        ): AnalyticsEventData = AnalyticsEventData(
            eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
            eventName = multiplePageNameSuffix,
            pageName = pageName,
            webPageName = pageName,
            section = multipleSection,
            pageInteractionName = multiplePageNameSuffix,
            attributes = s01,
            contentType = ContentTypeResolver.resolveContentType(),
        )

        /**
         * A click on a puzzle card of the [site] puzzles index: the puzzle [subslug] at position
         * [order], e.g. "dt|puzzles|puzzles|3|crossword|index|puzzles".
         */
        fun create(site: String, subslug: String, order: Int): AnalyticsEventData {
            val key = AnalyticsPayloadFactory.buildPuzzlePageName(site, subslug, order, "puzzles")
            return AnalyticsEventData(
                featureClick = "featureclick",
                eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                eventName = "index",
                pageName = key,
                webPageName = key,
                pageInteractionName = key,
                interactionType = "other",
                contentType = ContentTypeResolver.resolveContentType(),
            )
        }

        /**
         * An audio event [eventName] of the episode ([episodeType], [episodeName], [episodeId],
         * [episodeLength]) in [category], of audio [type] on [channel], under the page key [pageKey];
         * the start and end events add the page's [thinkId], [section] and [contentType].
         */
        fun createAudioEvent(
            eventName: String,
            episodeType: String?,
            episodeName: String?,
            episodeId: String?,
            category: String?,
            episodeLength: String?,
            type: String?,
            channel: String?,
            pageKey: String,
            thinkId: String? = null,
            section: String? = null,
            contentType: String? = null,
        ): AnalyticsEventData = AnalyticsEventData(
            eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
            eventName = eventName,
            pageName = pageKey,
            webPageName = pageKey,
            friendlyName = episodeType,
            name = episodeName,
            articleId = episodeId,
            pageInfoSection = category,
            mediaLength = episodeLength,
            type = type,
            originator = channel,
            thinkId = thinkId,
            section = section,
            contentType = contentType,
        )

        /** The start of an episode: [createAudioEvent] with the courier-mail flag the caller worked out. */
        fun createAudioStartEvent(
            eventName: String,
            episodeType: String?,
            episodeName: String?,
            episodeId: String?,
            category: String?,
            episodeLength: String?,
            type: String?,
            channel: String?,
            pageKey: String,
            thinkId: String?,
            section: String?,
            contentType: String?,
            isCourierMail: Boolean?,
        ): AnalyticsEventData = createAudioEvent(
            eventName, episodeType, episodeName, episodeId, category, episodeLength, type, channel,
            pageKey, thinkId, section, contentType
        ).also { it.isCourierMail = isCourierMail }

        /** A download of an episode under [pageKey]. */
        fun createDownloadEvent(pageKey: String, isDownloaded: Boolean): AnalyticsEventData = AnalyticsEventData(
            eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
            eventName = "audio.download",
            pageName = pageKey,
            webPageName = pageKey,
            isDownloaded = isDownloaded,
        )
    }

    /** The event's type and names on one line, for the logs. */
    fun describe(): String = "$eventType $eventName $pageInteractionName"
}
