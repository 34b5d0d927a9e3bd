/*
 * Turns an AnalyticsEventData event into an AEPData payload and builds the pipe-separated
 * page-name and key strings used alongside it. buildPayload first overwrites the event's shared
 * fields with values held by AnalyticsConfig. It then hands that enriched copy to private
 * builders, each of which maps one slice of the event into one payload component. The three create
 * functions wrap that same result in different containers. Many builders lowercase text and turn
 * empty strings into null, and optional components are null when their source field is null. The
 * page-name helpers join parts with "|" and use getRouteSegment and appendData to split and clean
 * route paths.
 */
package app.analytics.payload

import android.content.Context
import android.os.Build
import analytics.enums.AnalyticsEventData
import analytics.events.AnalyticsPayloads
import analytics.payload.AEPData
import analytics.payload.AbTestInfo
import analytics.payload.AepDataWrapper
import analytics.payload.ArticleInfo
import analytics.payload.BreachInfo
import analytics.payload.CardInfo
import analytics.payload.CollectionInfo
import analytics.payload.CustomInfo
import analytics.payload.DeepLinkInfo
import analytics.payload.Device
import analytics.payload.DeviceSylavelAu
import analytics.payload.EventDetails
import analytics.payload.FeedbackInfo
import analytics.payload.GalleryInfo
import analytics.payload.LinkDetails
import analytics.payload.MediaCollection
import analytics.payload.NewCorpAuMedia
import analytics.payload.SylaVelAu
import analytics.payload.PageInfo2
import analytics.payload.PageInteraction
import analytics.payload.PreferenceInfo
import analytics.payload.PushNotificationInfo
import analytics.payload.QuickReactionInfo
import analytics.payload.RecipeInfo
import analytics.payload.SaveInfo
import analytics.payload.SearchInfo
import analytics.payload.SentimentsInfo
import analytics.payload.Settings
import analytics.payload.ShopListInfo
import analytics.payload.SiteKnowledge
import analytics.payload.SocialMediaInfo
import analytics.payload.SupportSiteSearch
import analytics.payload.SupportSiteSearchSylaVelAu
import analytics.payload.UserAccount
import analytics.payload.UserAccountSylavelAu
import analytics.payload.UserFeedbackInfo
import analytics.payload.WebInteraction
import analytics.payload.WebInteractionNewscorpau
import analytics.payload.WebPageDetails
import analytics.payload.WebPageSylaVelAu
import analytics.payload.WebPayload
import analytics.payload.WidgetInfo

/**
 * Maps an [AnalyticsEventData] snapshot into analytics payload types and
 * builds the pipe-separated page-name strings.
 */
object AnalyticsPayloadFactory {

    /**
     * Builds the main AEP data object, first filling shared fields (masthead,
     * company, login state, ids, etc.) from the current [AnalyticsConfig]
     * event data before constructing the payload components.
     */
    fun AnalyticsEventData.buildPayload(context: Context): AEPData {
        // Each field listed in the copy below takes the config's value even when that value is
        // null, so the event's own values for these fields never reach the payload.
        val config = AnalyticsConfig.getInstance()

        // The builders below read only this copy, so the enrichment must come first:
        // buildClientInfo needs company, brand and site, buildConfigInfo checks masthead, and
        // buildUserInfo and buildDeviceInfo need the login and id fields.
        val enrichedEvent = copy(
            masthead = config.masthead,
            company = config.company,
            brand = config.brand,
            site = config.site,
            appVersion = config.appVersion,
            deviceId = config.deviceId,
            userIsLoggedIn = config.userIsLoggedIn,
            isSubscribed = config.isSubscribed,
            thinkId = config.thinkId,
            cookieConsentAccepted = config.cookieConsentAccepted,
            sessionId = config.sessionId,
            newsKey = config.newsKey,
            adobeMarketingCloudId = config.adobeMarketingCloudId
        )

        val pageDetails = buildPageDetails(enrichedEvent)

        // The timestamp is taken at build time, so each create function, which runs buildPayload
        // again, stamps its own payload separately.
        return AEPData(
            pageDetails = pageDetails,
            timestamp = ContentTypeResolver.timestampMillis(),
            eventType = enrichedEvent.eventType,
            webAnalytics = buildTargetingInfo(enrichedEvent),
            deviceInformation = buildDeviceInfo(enrichedEvent, context),
            pageVisit = buildUserInfo(enrichedEvent),
            searchData = buildTaxonomyInfo(enrichedEvent),
            media = buildPageContextInfo(enrichedEvent)
        )
    }

    /** Wraps the payload in the primary container. */
    fun AnalyticsEventData.createPrimaryPayload(context: Context):
            AnalyticsPayloads.Primary =
        AnalyticsPayloads.Primary(AepDataWrapper(buildPayload(context)))

    /** Wraps the payload in the secondary container. */
    fun AnalyticsEventData.createSecondaryPayload(context: Context):
            AnalyticsPayloads.Secondary =
        AnalyticsPayloads.Secondary(AepDataWrapper(buildPayload(context)))

    /** Wraps the payload in the tertiary container. */
    fun AnalyticsEventData.createTertiaryPayload(context: Context):
            AnalyticsPayloads.Tertiary =
        AnalyticsPayloads.Tertiary(AepDataWrapper(buildPayload(context)))

    // -----------------------------------------------------------------------
    //  Component builders (each maps to one payload component)
    // -----------------------------------------------------------------------

    private fun buildPageDetails(event: AnalyticsEventData): SylaVelAu {
        // Arguments are positional, so their order must follow the SylaVelAu constructor exactly.
        // Swapping two entries of the same type would compile and silently put the data in the
        // wrong fields.
        return SylaVelAu(
            event.buildClientInfo(),
            EventDetails(eventName = event.eventName),
            BreachInfo(breachType = event.breachType?.value),
            event.buildSearchInfo(),
            PreferenceInfo(
                customBoarding = event.customBoarding,
                facetName = event.facetName
            ),
            ShopListInfo(
                ingredients = event.ingredients,
                recipe = event.recipe
            ),
            event.buildConfigInfo(),
            FeedbackInfo(
                message = event.message?.lowercase(),
                sentiment = event.sentiment?.lowercase()
            ),
            buildItemInfo(event),
            CollectionInfo(
                id = event.collectionId,
                name = event.collectionName,
                publishedDate = event.collectionPublishedDate
            ),
            event.buildSourceInfo(),
            event.buildSocialMediaInfo(),
            buildExtraContext(event),
            event.buildRatingInfo(),
            event.buildWidgetInfo(),
            event.buildLabelInfo(),
            ContentTypeResolver.pageTimeParting(),
            PushNotificationInfo(
                messageId = event.messageId
            ),
            event.buildGeoInfo(),
            event.buildIdInfo(),
            event.personalisationInfo,
            buildMediaInfo(event),
            buildMediaIdInfo(event),
            buildPlaybackInfo(event),
            event.buildLicenseInfo(),
            buildSectionInfo(event)
        )
    }

    /**
     * Wraps the playback fields of NewCorpAuMedia in a MediaCollection; the same NewCorpAuMedia
     * type is also built by buildExtraContext, where only castingPlatform is set.
     */
    private fun buildPageContextInfo(event: AnalyticsEventData): MediaCollection {
        return MediaCollection(buildPageContext(event))
    }

    private fun buildPageContext(event: AnalyticsEventData): NewCorpAuMedia {
        return NewCorpAuMedia(
            autoPlay = event.autoPlay,
            playlistIndex = event.playlistIndex,
            captionStatus = event.captionStatus,
            accessType = event.accessType,
            keywords = event.keywords,
            releaseVersion = event.releaseVersion,
            friendlyName = event.friendlyName,
            name = event.name,
            originator = event.originator,
            playerName = event.playerName,
            currentPosition = event.currentPosition,
            isDownloaded = event.isDownloaded
        )
    }

    /**
     * The device id comes from the enriched event, so it is the config's value. The status is the
     * device profile read from the context and passed through formatDeviceId, and the name is
     * Build.MODEL.
     */
    private fun buildDeviceInfo(event: AnalyticsEventData, context: Context): Device {
        return Device(
            deviceName = Build.MODEL,
            screenOrientation = ContentTypeResolver.osVersion(context),
            deviceSylavelAu = DeviceSylavelAu(
                id = event.deviceId,
                status = ContentTypeResolver.formatDeviceId(
                    ContentTypeResolver.readDeviceProfile(context)
                )
            )
        )
    }

    /**
     * Both loginStatus and isLoggedIn carry the same userIsLoggedIn flag, and loginType takes the
     * value of shareChannel. An empty thinkId is sent as a null pcsId rather than an empty string.
     */
    private fun buildUserInfo(event: AnalyticsEventData): UserAccount {
        return UserAccount(
            loginType = event.shareChannel?.value,
            cookieConsentAccepted = event.cookieConsentAccepted,
            loginStatus = event.userIsLoggedIn,
            userAccountSylavelAu = UserAccountSylavelAu(
                pcsId = event.thinkId?.takeIf { it.isNotEmpty() },
                isLoggedIn = event.userIsLoggedIn,
                isSubscribed = event.isSubscribed,
                myNewsItem = event.myNewsItem,
                newsKey = event.newsKey,
                adobeMarketingCloudId = event.adobeMarketingCloudId,
                adFixusACID = event.adFixusACID,
                adFixusPRID = event.adFixusPRID
            )
        )
    }

    /**
     * Pairs the page details with the interaction from buildAdInfo, which is null when the event
     * has neither an interaction name nor a feature click.
     */
    private fun buildTargetingInfo(event: AnalyticsEventData): WebPayload {
        return WebPayload(
            webPageDetails = buildPositionInfo(event),
            webInteraction = buildAdInfo(event)
        )
    }

    /**
     * The support search term is lowercased and trimmed, while the site term is only lowercased,
     * so surrounding spaces survive in the site term. The number is sent as text.
     */
    private fun buildTaxonomyInfo(event: AnalyticsEventData): SiteKnowledge {
        return SiteKnowledge(
            supportSiteSearch = SupportSiteSearch(
                supportSiteSearchSylaVelAu = SupportSiteSearchSylaVelAu(
                    number = event.number?.toString(),
                    numberPriorOpen = event.numberPriorOpen,
                    queryPriorOpen = event.queryPriorOpen,
                    termTasteBud = event.termTasteBud,
                    chatDepth = event.chatDepth,
                    queryNumber = event.queryNumber,
                    section = event.section,
                    type = event.type
                ),
                term = event.supportSearchTerm?.lowercase()?.trim()
            ),
            term = event.siteTerm?.lowercase()
        )
    }

    /**
     * Recipe name, data and author are lowercased. An empty author or rebrand becomes null, so
     * neither is ever sent as an empty string.
     */
    fun AnalyticsEventData.buildSearchInfo(): RecipeInfo {
        return RecipeInfo(
            id = recipeId,
            name = recipeName?.lowercase(),
            source = recipeSource,
            publishedDate = recipePublishedDate,
            recipeData = recipeData?.lowercase(),
            rebrand = recipeRebrand?.takeIf { it.isNotEmpty() },
            cookMode = cookMode,
            author = if (recipeAuthor.isNullOrEmpty()) null
            else recipeAuthor?.lowercase()
        )
    }

    /**
     * When called through buildPayload, company, brand and site are the config values; empty
     * keywords become null.
     */
    fun AnalyticsEventData.buildClientInfo(): CustomInfo {
        return CustomInfo(
            company = company,
            brand = brand,
            site = site,
            postcode = postcode,
            keywords = keywords?.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * The published date keeps only the text before its first dot, so "12.345" becomes "12". An
     * empty byline becomes null, and the access level is reduced to its value.
     */
    private fun buildItemInfo(event: AnalyticsEventData): ArticleInfo {
        return ArticleInfo(
            byLine = event.byLine?.takeIf { it.isNotEmpty() },
            publishedDate = sliceBeforeFirstDot(event.publishedDate),
            id = event.articleId,
            contentTypeRule = event.accessLevel?.value,
            name = event.articleName,
            source = event.source,
            savedItems = event.savedItems,
            giftViewed = event.giftViewed
        )
    }

    /**
     * pageNumber becomes the card position and totalPages the card count; the slot name and the
     * slot type (sent as carouselName) are lowercased.
     */
    private fun buildSectionInfo(event: AnalyticsEventData): CardInfo {
        return CardInfo(
            id = event.slotId,
            name = event.slotName?.lowercase(),
            position = event.pageNumber,
            totalCards = event.totalPages,
            carouselName = event.slotType?.lowercase()
        )
    }

    /**
     * There are three cases. With an interaction name, the result carries name and type, plus link
     * details only when featureClick is set. With no name but a featureClick, it carries type and
     * link details and no name. With neither, it is null. featureFavourite is sent only inside
     * link details, so without a featureClick it is dropped.
     */
    private fun buildAdInfo(event: AnalyticsEventData): WebInteraction? {
        val hasName = event.interactionName != null
        val hasLink = event.featureClick != null

        return when {
            hasName -> WebInteraction(
                type = event.interactionType,
                webInteractionNewscorpau = if (hasLink) WebInteractionNewscorpau(
                    linkDetails = LinkDetails(
                        featureClick = event.featureClick,
                        featureFavourite = event.featureFavourite
                    )
                ) else null,
                name = event.interactionName
            )
            hasLink && event.featureClick != null -> WebInteraction(
                type = event.interactionType,
                webInteractionNewscorpau = WebInteractionNewscorpau(
                    linkDetails = LinkDetails(
                        featureClick = event.featureClick,
                        featureFavourite = event.featureFavourite
                    )
                )
            )
            else -> null
        }
    }

    /**
     * contentType is lowercased. The page name appears twice, as webPageName at the top level and
     * as pageName inside WebPageSylaVelAu, each taken from its own event field.
     */
    private fun buildPositionInfo(event: AnalyticsEventData): WebPageDetails {
        return WebPageDetails(
            webPageName = event.webPageName,
            webPageSylaVelAu = WebPageSylaVelAu(
                pageViewType = event.pageViewType,
                pageInfo = PageInfo2(
                    contentType = event.contentType?.lowercase(),
                    pageInfoSection = event.pageInfoSection
                ),
                pageName = event.pageName
            )
        )
    }

    fun AnalyticsEventData.buildGeoInfo(): DeepLinkInfo {
        return DeepLinkInfo(
            attributes = attributes,
            url = url
        )
    }

    fun AnalyticsEventData.buildIdInfo(): AbTestInfo {
        return AbTestInfo(
            abTestAssignment = abTestAssignment
        )
    }

    /**
     * Returns null when shareNetwork is null, so the component is left out rather than sent empty.
     * The widget, page-interaction, search, sentiment and feedback builders follow the same
     * pattern.
     */
    fun AnalyticsEventData.buildSocialMediaInfo(): SocialMediaInfo? {
        return shareNetwork?.let {
            SocialMediaInfo(
                shareNetwork = it
            )
        }
    }

    /**
     * Present only when itemCount is set; the count is converted with toInt before it is stored.
     */
    fun AnalyticsEventData.buildRatingInfo(): SaveInfo? {
        return itemCount?.let {
            SaveInfo(
                itemCount = it.toInt()
            )
        }
    }

    /**
     * Copies each field of the event's search info into a new SearchInfo, field for field, with no
     * lowercasing.
     */
    private fun buildMediaInfo(event: AnalyticsEventData): SearchInfo? {
        return event.searchInfo?.let {
            SearchInfo(
                searchQuery = it.searchQuery,
                documents = it.documents,
                searchName = it.searchName,
                totalSize = it.totalSize,
                searchType = it.searchType,
                pageSize = it.pageSize,
                searchResultsPerPage = it.searchResultsPerPage,
                searchAiSummary = it.searchAiSummary,
                servingConfigId = it.servingConfigId,
                attributionToken = it.attributionToken,
                nextPageToken = it.nextPageToken,
                placementModel = it.placementModel,
                variationKey = it.variationKey,
                optimizelyExperiment = it.optimizelyExperiment,
                optiPersonalisedContent = it.optiPersonalisedContent,
                optiPersonalisationCacheTime = it.optiPersonalisationCacheTime,
                optiPersonalisedPlacement = it.optiPersonalisedPlacement,
                siteSearchOrderBy = it.siteSearchOrderBy
            )
        }
    }

    /**
     * Only aiSummary is carried over from the event's sentiments.
     */
    private fun buildMediaIdInfo(event: AnalyticsEventData): SentimentsInfo? {
        return event.sentiments?.let {
            SentimentsInfo(
                aiSummary = it.aiSummary
            )
        }
    }

    /**
     * Only the verbatim text is carried over from the event's user feedback.
     */
    private fun buildPlaybackInfo(event: AnalyticsEventData): UserFeedbackInfo? {
        return event.userFeedbackInfo?.let {
            UserFeedbackInfo(
                verbatim = it.verbatim
            )
        }
    }

    fun AnalyticsEventData.buildWidgetInfo(): WidgetInfo? {
        return widgetInfoName?.let {
            WidgetInfo(
                widgetInfoName = it
            )
        }
    }

    fun AnalyticsEventData.buildLabelInfo(): PageInteraction? {
        return pageInteractionName?.let {
            PageInteraction(
                pageInteractionName = it
            )
        }
    }

    fun AnalyticsEventData.buildLicenseInfo(): QuickReactionInfo {
        return QuickReactionInfo(
            reactionEmojiType = reactionEmojiType
        )
    }

    fun AnalyticsEventData.buildConfigInfo(): GalleryInfo {
        // The gallery byline is dropped only when masthead equals "taste" exactly, and the match
        // is case-sensitive. Through buildPayload the masthead is the config value; called
        // directly on an event, it is that event's own masthead.
        val byline = if (masthead == "taste") null else galleryByline
        return GalleryInfo(
            id = galleryId,
            total = galleryTotal,
            byline = byline,
            publishedDate = galleryPublishedDate
        )
    }

    fun AnalyticsEventData.buildSourceInfo(): Settings {
        return Settings(
            notification = notification
        )
    }

    /**
     * Only castingPlatform is set here; the playback fields of the same type are filled by
     * buildPageContext instead.
     */
    private fun buildExtraContext(event: AnalyticsEventData): NewCorpAuMedia {
        return NewCorpAuMedia(
            castingPlatform = event.castingPlatform
        )
    }

    // -----------------------------------------------------------------------
    //  Page-name builders
    // -----------------------------------------------------------------------

    fun buildContentPageName(
        masthead: String,
        route: String?,
        contentType: String,
        suffix: String? = null
    ): String {
        // A null route is treated as empty. Segment 0 always exists because split returns at least
        // one element, so the section is never null here.
        val section = getRouteSegment(route ?: "", 0)
        val suffixPart = suffix?.let { "|$it" } ?: ""
        // The whole string, masthead and suffix included, is lowercased. Masthead "DT", first
        // segment "sport", contentType "Index" and no suffix give "dt|sport|index". An empty
        // suffix still adds a trailing "|".
        return "$masthead|$section|$contentType$suffixPart".lowercase()
    }

    fun buildArticlePageName(
        masterHead: String,
        route: String?,
        contentType: String?,
        hasVideo: Boolean,
        hasEdTool: Boolean,
        hasComments: Boolean,
        suffix: String?,
        hasAiSummary: Boolean = false
    ): String {
        // The order of features in the result is fixed by resolveContentType, not by the order of
        // these parameters.
        val resolvedType = resolveContentType(contentType, hasVideo, hasEdTool, hasComments, hasAiSummary)
        val section = getRouteSegment(route ?: "", 0)
        val lowerSuffix = suffix?.lowercase()
        // Only the section, the resolved type and the suffix are lowercased; masterHead is used as
        // given. "DT" with section "news", a news_story with video and comments, and suffix "Live"
        // gives "DT|news|video+comments+story|live".
        return "$masterHead|$section|$resolvedType${lowerSuffix?.let { "|$it" } ?: ""}"
    }

    fun buildCommentsPageName(masterHead: String, route: String?, suffix: String?): String {
        val section = getRouteSegment(route ?: "", 0)
        // An empty suffix is dropped here, so both "" and null end the name at "|comments" with no
        // trailing separator.
        val nonEmptySuffix = suffix?.takeIf { it.isNotEmpty() }
        val suffixPart = nonEmptySuffix?.let { "|$it" } ?: ""
        return "$masterHead|$section|comments$suffixPart".lowercase()
    }

    fun buildHomePuzzlePageName(masthead: String, puzzleName: String, pageName: String, position: Int): String {
        val placement = "homepage-placement-$puzzleName"
        // Masthead "DT", puzzle "Crossword", position 2 and page "Daily" give
        // "dt|home|puzzles|2|homepage-placement-crossword|index|daily".
        return "$masthead|home|puzzles|$position|$placement|index|$pageName".lowercase()
    }

    /** The key of an index page of [masthead]: e.g. "dt|all sections|index", in lower case. */
    fun buildPageKey(masthead: String, pageName: String, contentType: String): String {
        return "$masthead|$pageName|$contentType".lowercase()
    }

    /** The key of an audio page: e.g. "dt|podcast|audio|channel", in lower case. */
    fun buildPageKey(pageName: String, section: String, contentType: String, channel: String?): String {
        // A null channel becomes an empty last part, so the key still ends with "|", for example
        // "dt|podcast|audio|".
        return "$pageName|$section|$contentType|${channel.orEmpty()}".lowercase()
    }

    fun buildAudioPageName(masterHead: String, section: String?, slug: String?): String {
        // No lowercasing is applied, and a null section or slug is written out as the text "null".
        return "$masterHead|audio|$section|$slug"
    }

    fun buildAudioIndexPageName(masterHead: String, slugName: String): String {
        return "$masterHead|audio|index|$slugName"
    }

    fun buildPuzzlePageName(masthead: String, puzzleSlug: String, position: Int, pageName: String): String {
        // Same shape as buildHomePuzzlePageName, but with "puzzles|puzzles" where that has
        // "home|puzzles", and with the slug used as is, without the placement prefix.
        return "$masthead|puzzles|puzzles|$position|$puzzleSlug|index|$pageName".lowercase()
    }

    fun buildPuzzlesIndexPageName(masthead: String): String {
        return "$masthead|puzzles|index".lowercase()
    }

    fun buildSectionIndexPageName(masterHead: String, slugName: String, section: String): String {
        // The section comes before "index". Only the first segment of slugName is lowercased and
        // has its hyphens turned into spaces; masterHead and section are used as given.
        return "$masterHead|$section|index|${getRouteSegment(slugName, 0)}"
    }

    /**
     * Lowercases [contentType]; a "news_story" becomes a "+"-joined list of its
     * enabled features followed by "story".
     */
    fun resolveContentType(
        contentType: String?,
        hasVideo: Boolean,
        hasEdTool: Boolean,
        hasComments: Boolean,
        hasAiSummary: Boolean = false
    ): String {
        // A null content type becomes the empty string and is returned as such.
        val type = contentType?.lowercase() ?: ""
        // The comparison runs on the lowercased text, so "NEWS_STORY" also matches. Features
        // appear in the fixed order video, comments, edtool, aisummary, and "story" always ends
        // the list. Video and edtool alone give "video+edtool+story"; no features give just
        // "story".
        return if (type == "news_story") {
            listOfNotNull(
                if (hasVideo) "video" else null,
                if (hasComments) "comments" else null,
                if (hasEdTool) "edtool" else null,
                if (hasAiSummary) "aisummary" else null,
                "story"
            ).joinToString("+")
        } else {
            type
        }
    }

    fun buildRoutePageName(
        masthead: String,
        route: String,
        contentType: String,
        suffix: String? = null
    ): String {
        // Same format as buildContentPageName, except that the route must not be null, and an
        // empty suffix still adds a trailing "|".
        val section = getRouteSegment(route, 0)
        val suffixPart = suffix?.let { "|$it" } ?: ""
        return "$masthead|$section|$contentType$suffixPart".lowercase()
    }

    /** The parts joined with "|", e.g. "site|dttv|breach|breach_screen". */
    fun buildRouteKey(vararg parts: String): String = parts.joinToString("|")

    /**
     * The route is inserted whole, not cut down to its first segment, before everything is
     * lowercased.
     */
    fun buildIndexPageName(masthead: String, route: String, index: String): String {
        return "$masthead|$route|$index".lowercase()
    }

    /**
     * Replaces every unescaped "-" with a space and turns an escaped "\-"
     * into a plain "-".
     */
    private fun appendData(path: String): String {
        // The first alternative matches a hyphen with no backslash before it, which becomes a
        // space. The second matches a backslash-hyphen pair and captures the hyphen, and the whole
        // pair becomes "-". So "top-stories\-live" becomes "top stories-live".
        return Regex("(?<!\\\\)-|\\\\(-)").replace(path) { matchResult ->
            val escapedHyphen = matchResult.groupValues.getOrNull(1)
            // Kotlin reports a group that did not take part in the match as an empty string, which
            // is why emptiness, not null, selects the space branch.
            if (!escapedHyphen.isNullOrEmpty()) matchResult.groupValues[1] else " "
        }
    }

    /**
     * Splits a normalised path into up to five segments and maps them to the
     * keys "section" to "section5". Blank segments are skipped; every segment
     * except "section2" has its hyphens turned into spaces.
     *
     * @param path Raw path (may be null).
     * @return A [Map] with one entry per non-blank segment.
     */
    fun buildPathMap(path: String?): Map<String, String> {
        // A null path gives no segments and therefore an empty map; "|" is treated as a separator
        // just like "/".
        val segments = path?.let { ContentTypeResolver.normalizePath(it) }
            ?.replace("|", "/")
            ?.split("/")
            ?.toTypedArray()
            ?: emptyArray()

        // Each key is tied to a fixed index, so a blank segment leaves its key out without
        // shifting later ones. Segments "", "world-news" and "top-stories" give only section2
        // "world-news" and section3 "top stories". Segments past the fifth are ignored.
        return listOfNotNull(
            segments.getOrNull(0)?.takeIf { it.isNotBlank() }?.let { "section" to appendData(it) },
            segments.getOrNull(1)?.takeIf { it.isNotBlank() }?.let { "section2" to it },
            segments.getOrNull(2)?.takeIf { it.isNotBlank() }?.let { "section3" to appendData(it) },
            segments.getOrNull(3)?.takeIf { it.isNotBlank() }?.let { "section4" to appendData(it) },
            segments.getOrNull(4)?.takeIf { it.isNotBlank() }?.let { "section5" to appendData(it) }
        ).toMap()
    }

    /**
     * Builds a section path map for a menu URL; a "main-menu" first segment
     * of the "menu" is kept unchanged.
     */
    fun buildMenuPathMap(path: String?, menuName: String?): Map<String, String> {
        // Parsed the same way as in buildPathMap: a null path yields an empty map, and "|" also
        // separates segments.
        val segments = path?.let { ContentTypeResolver.normalizePath(it) }
            ?.replace("|", "/")
            ?.split("/")
            ?.toTypedArray()
            ?: emptyArray()

        // Unlike buildPathMap, section2 also has its hyphens turned into spaces here. A
        // "main-menu" first segment keeps its hyphen only when menuName is exactly "menu".
        return listOfNotNull(
            segments.getOrNull(0)?.takeIf { it.isNotBlank() }?.let { seg ->
                "section" to if (menuName == "menu" && seg == "main-menu") seg else appendData(seg)
            },
            segments.getOrNull(1)?.takeIf { it.isNotBlank() }?.let { "section2" to appendData(it) },
            segments.getOrNull(2)?.takeIf { it.isNotBlank() }?.let { "section3" to appendData(it) },
            segments.getOrNull(3)?.takeIf { it.isNotBlank() }?.let { "section4" to appendData(it) },
            segments.getOrNull(4)?.takeIf { it.isNotBlank() }?.let { "section5" to appendData(it) }
        ).toMap()
    }

    /**
     * Splits the route into segments, replaces hyphens with spaces, and
     * returns the lowercased segment at [index].
     */
    fun getRouteSegment(route: String, index: Int): String? {
        // Hyphens are replaced before splitting, and unlike appendData a backslash before a hyphen
        // has no special meaning here. Both "/" and "|" act as separators.
        val segments = ContentTypeResolver.normalizePath(route)
            .replace("/", "|")
            .replace("-", " ")
            .split("|")
        // Returns null when index is past the last segment. A normalised route that starts with a
        // separator yields an empty segment 0.
        return segments.getOrNull(index)?.lowercase()
    }

    /** Returns the part of [value] before the first ".", or null when empty. */
    fun sliceBeforeFirstDot(value: String?): String? {
        // Only the first dot matters: "1.2.3" gives "1", and a value with no dot is returned
        // whole.
        return if (value.isNullOrEmpty()) null else value.split(".")[0]
    }
}
