package app.solrobex

import android.content.Context
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType
import app.analytics.event.NavigationButtonClickEvent
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import com.sylavel.taldatia.todayspaper.R
import com.sollario.reader_sdk.component.action.Action
import com.sollario.reader_sdk.component.`object`.content.ReaderPage
import events.PageViewEvent
import tracking.ArticleFeed

/**
 * Publications whose name contains a "-" are liftouts or magazines; all others use the
 * digital edition section resource.
 */
fun String.resolveSectionName(applicationContext: Context): String {
    // The same "-" test drives extractSectionCode and isMainBook, so all three stay consistent.
    return if (contains("-")) {
        "liftouts and magazines"
    } else {
        applicationContext.getString(R.string.analytics_digital_edition_section2)
    }
}

/**
 * Returns the lowercased part after "-" for liftouts and magazines, "mainbook" otherwise.
 */
fun String.extractSectionCode(): String {
    return if (contains("-")) {
        // Only the first "-" splits, so "Metro-Extra" gives "extra" and "A-B-C" gives "b-c".
        substringAfter("-").lowercase()
    } else {
        "mainbook"
    }
}

/**
 * Central dispatcher that maps every incoming analytics [message] to the appropriate
 * tracking call.
 *
 * @param message                    Incoming [Action] to evaluate.
 * @param applicationContext         Used to resolve string resources via R.string keys.
 * @param previousPublication        Current publication metadata (may be null).
 * @param previousDownload           Current download metadata (may be null).
 * @param previousLinkOpened         Last link-opened metadata (may be null).
 * @param isRestored                 Whether the edition-opened page view has already been tracked.
 * @param updatePreviousMetadata     Callback to persist updated publication metadata.
 * @param updatePreDownloadedMetadata Callback to persist updated download metadata.
 * @param updatePreOpenedLinkMetadata Callback to persist updated link-opened metadata.
 * @param updateEditionOpenedFlag    Callback to update the editionOpened Boolean state.
 * @param trackingContextV2          The [ArticleFeed] instance to fire events on.
 */
fun trackAction(
    message: Action,
    applicationContext: Context,
    previousPublication: DigitalPublicationMetadata?,
    previousDownload: DigitalDownloadMetadata?,
    previousLinkOpened: DigitalLinkOpenedMetadata?,
    isRestored: Boolean,
    updatePreviousMetadata: (DigitalPublicationMetadata?) -> Unit,
    updatePreDownloadedMetadata: (DigitalDownloadMetadata?) -> Unit,
    updatePreOpenedLinkMetadata: (DigitalLinkOpenedMetadata?, Boolean) -> Unit,
    updateEditionOpenedFlag: (Boolean) -> Unit,
    trackingContextV2: ArticleFeed,
) {
    // Actions without params are ignored entirely, including EDITION_CLOSED.
    message.params?.let { params ->

        // Build publication metadata from action params when navigating within an edition.
        val currentPublication: DigitalPublicationMetadata? = if (message.name in listOf(
                Action.ActionName.EDITION_LOADED,
                Action.ActionName.PAGE_CHANGED,
                Action.ActionName.SECTION_SELECTED,
            )
        ) {
            // PAGE_NUM must be present and an Int, or the cast throws. A null publication name
            // counts as the main book.
            val publicationName = params[Action.ActionParam.PUBLICATION_NAME] as String?
            DigitalPublicationMetadata(
                section = publicationName?.resolveSectionName(applicationContext),
                publication = publicationName?.extractSectionCode(),
                editionName = (params[Action.ActionParam.SECTION_NAME] as String?)?.lowercase(),
                articleName = (params[Action.ActionParam.TITLE] as String?)?.lowercase(),
                isMainBook = publicationName?.contains("-")?.not() ?: true,
                pageGuid = params[Action.ActionParam.PAGE_GUID] as String?,
                editionGuid = params[Action.ActionParam.EDITION_GUID] as String?,
                pageNum = params[Action.ActionParam.PAGE_NUM] as Int,
            )
        } else null

        // This is false when PAGE is missing or is not a ReaderPage.
        val isCommentingEnabled = (params[Action.ActionParam.PAGE] as? ReaderPage)?.isCommentingEnabled ?: false

        when (message.name) {
            Action.ActionName.EDITION_CLOSED -> {
                updateEditionOpenedFlag(false)
            }

            // EDITION_OPENED is not in the list that builds currentPublication, so it arrives here
            // as null. No page view fires, because trackEdition returns on null. When not
            // restored, it still sets the opened flag. When restored and the previous pageGuid is
            // non-null, it resets the previous metadata to null.
            Action.ActionName.EDITION_OPENED,
            Action.ActionName.EDITION_LOADED,
            Action.ActionName.PAGE_CHANGED,
            Action.ActionName.SECTION_SELECTED,
                -> {
                // A non-blank title means an article view. It fires only when the title differs
                // from the previous one, and trackEdition stores the new metadata.
                if (currentPublication?.articleName?.isNotBlank() == true) {
                    if (previousPublication?.articleName != currentPublication?.articleName)
                        trackEdition(
                            applicationContext,
                            updatePreviousMetadata,
                            trackingContextV2,
                            currentPublication,
                            previousPublication,
                            true,
                            isCommentingEnabled,
                        )
                } else {
                    // The first view after opening always fires and sets the opened flag. Previous
                    // metadata is updated here when present, so the next view is compared against
                    // this pageGuid.
                    if (!isRestored) {
                        updateEditionOpenedFlag(true)

                        trackEdition(
                            applicationContext,
                            updatePreviousMetadata,
                            trackingContextV2,
                            currentPublication,
                            previousPublication,
                            false,
                            isCommentingEnabled,
                        )
                        if (currentPublication != null) updatePreviousMetadata(currentPublication)
                    } else {
                        // In the restored state, a page view fires only when the pageGuid changes.
                        // The caller's metadata is updated here because trackEdition persists it
                        // only for article views.
                        if (previousPublication?.pageGuid != currentPublication?.pageGuid) {
                            trackEdition(
                                applicationContext,
                                updatePreviousMetadata,
                                trackingContextV2,
                                currentPublication,
                                previousPublication,
                                false,
                                isCommentingEnabled,
                            )
                            updatePreviousMetadata(currentPublication)
                        }
                    }
                }
            }

            Action.ActionName.OPEN_URI ->
                trackOpenUri(
                    updatePreOpenedLinkMetadata = updatePreOpenedLinkMetadata,
                    trackingContextV2 = trackingContextV2,
                    applicationContext = applicationContext,
                    publicationInfo = previousPublication,
                    previousLinkOpened = previousLinkOpened,
                    uri = params[Action.ActionParam.URI] as String?,
                )

            Action.ActionName.DOWNLOAD_EDITION_FINISHED -> {
                val publicationName = params[Action.ActionParam.PUBLICATION_NAME] as String?
                val downloadMetadata = DigitalDownloadMetadata(
                    publicationGuid = params[Action.ActionParam.PUBLICATION_GUID] as String?,
                    publication = publicationName?.resolveSectionName(applicationContext),
                    editionGuid = params[Action.ActionParam.EDITION_GUID] as String?,
                    editionName = params[Action.ActionParam.EDITION_NAME] as String?,
                )
                // A download of the same editionGuid is not tracked twice. Because null equals
                // null, a download without an editionGuid is never tracked when the previous one
                // also had none or there was none.
                if (previousDownload?.editionGuid != downloadMetadata.editionGuid)
                    trackDownload(
                        updatePreDownloadedMetadata,
                        applicationContext,
                        trackingContextV2,
                        downloadMetadata,
                    )
            }

            else -> {
                // No specific tracking action required.
            }
        }
    }
}

/**
 * Builds the pathKey string used in analytics events by joining "digitaledition" and the
 * non-null publication, section and edition name with "/".
 */
private fun buildPathKey(publicationMetadata: DigitalPublicationMetadata?): String {
    // Null parts are dropped, not printed. For example, publication "mainbook", section S and
    // edition "news" give "digitaledition/mainbook/S/news".
    return listOfNotNull(
        "digitaledition",
        publicationMetadata?.publication,
        publicationMetadata?.section,
        publicationMetadata?.editionName,
    ).joinToString(separator = "/")
}

private fun createPageViewEvent(
    pageKey: String,
    pageSectionKey: String,
    pathKey: String,
    isArticle: Boolean,
) = AnalyticsEventData(
    eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
    pageInfoSection = pageSectionKey,
    pageName = pageKey,
    webPageName = pageKey,
    pageViewType = if (isArticle) PageViewType.ARTICLE_PAGE_VIEW.value else PageViewType.CUSTOM_PAGE_VIEW.value,
    pathKey = pathKey,
    contentType = ContentTypeResolver.resolveContentType(),
)

private fun trackOpenUri(
    updatePreOpenedLinkMetadata: (DigitalLinkOpenedMetadata?, Boolean) -> Unit,
    trackingContextV2: ArticleFeed,
    applicationContext: Context,
    publicationInfo: DigitalPublicationMetadata?,
    previousLinkOpened: DigitalLinkOpenedMetadata?,
    uri: String?,
) {
    val currentTimeMillis = System.currentTimeMillis()
    val linkOpenedPayload = DigitalLinkOpenedMetadata(
        editionGuid = publicationInfo?.editionGuid,
        pageGuid = publicationInfo?.pageGuid,
        uri = uri,
        currentMilliseconds = currentTimeMillis,
    )
    // The first link open only records its timestamp and fires no event. Later opens fire only
    // when more than 800 ms have passed since the stored open. The stored time moves only when an
    // event fires, so rapid clicks do not push the window forward. For example, with a stored time
    // of 1000, a click at 1500 (500 ms) is skipped and a click at 1900 (900 ms) is tracked.
    if (previousLinkOpened != null) {
        val timePassedSinceClick = (currentTimeMillis - previousLinkOpened.currentMilliseconds)
        // Link opens within 800 ms of the previous one are not tracked.
        if (timePassedSinceClick > 800L) {
            updatePreOpenedLinkMetadata(linkOpenedPayload, true)

            // Missing publication info counts as "insert", not "full edition".
            val pageSec = if (publicationInfo?.isMainBook == true) "full edition" else "insert"
            // Null fields are printed as "null" inside the pipe-separated label.
            val publicationName = publicationInfo?.publication
            val section = publicationInfo?.section
            val pageNumber = publicationInfo?.pageNum
            val clickedUri = uri?.lowercase()
            val eventLabel =
                "$publicationName|digitaledition|$section|$pageNumber|$clickedUri|digitalprinteditions|$pageSec"

            val contentID = publicationInfo?.articleName

            val pageName = applicationContext.getString(R.string.analytics_page_name_prefix)

            // A null articleName turns into the text "null" here, so a null title and a title that
            // is literally "null" both take the edition form with no story part.
            val contentTitle = if (contentID.toString() != "null") {
                "$pageName|digitaledition|story|$contentID"
            } else {
                "$pageName|digitaledition|$pageSec"
            }

            val pageSection = if (contentID.toString() != "null") {
                "digitaledition|story"
            } else {
                "digitaledition"
            }

            val event = NavigationButtonClickEvent(
                AnalyticsEventData(
                    eventName = "feature.click",
                    pageInteractionName = eventLabel,
                    eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                    interactionType = "other",
                    pageInfoSection = "index",
                    pageName = contentTitle,
                    pathKey = pageSection,
                    contentType = ContentTypeResolver.resolveContentType(),
                ),
            )

            trackingContextV2.trackEvent(event)
        }
    } else {
        updatePreOpenedLinkMetadata(linkOpenedPayload, true)
    }
}

/**
 * Fires a download tracking event.
 *
 * @param updatePreDownloadedMetadata Callback to persist the new download metadata.
 * @param applicationContext          Context to resolve string resources.
 * @param trackingContextV2           The [ArticleFeed] to track the event on.
 * @param downloadInfo                Metadata about the downloaded edition.
 */
private fun trackDownload(
    updatePreDownloadedMetadata: (DigitalDownloadMetadata?) -> Unit,
    applicationContext: Context,
    trackingContextV2: ArticleFeed,
    downloadInfo: DigitalDownloadMetadata,
) {
    // The new download is stored before the event fires.
    updatePreDownloadedMetadata(downloadInfo)
    val publicationName = downloadInfo.publication
    val pageSection = if (!publicationName.isNullOrBlank())
        "digitaledition|${publicationName.lowercase()}"
    else
        "digitaledition"

    val pageKey = AnalyticsPayloadFactory.buildRouteKey(
        applicationContext.getString(R.string.analytics_page_name_prefix),
        pageSection,
        "index",
    )

    val event = PageViewEvent(
        AnalyticsEventData(
            eventName = "download.dpe",
            webPageName = pageKey,
            eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
            pageInfoSection = "index",
            pageName = pageKey,
            pageViewType = PageViewType.CUSTOM_PAGE_VIEW.value,
            pathKey = pageSection,
            contentType = ContentTypeResolver.resolveContentType(),
        ),
    )

    trackingContextV2.track(event)
}

/**
 * Fires a page view for the current edition page, or for the opened article when [isArticle] is set.
 * Article views also persist [currentPublication] as the previous metadata.
 */
private fun trackEdition(
    applicationContext: Context,
    updatePreviousMetadata: (DigitalPublicationMetadata?) -> Unit,
    trackingContextV2: ArticleFeed,
    currentPublication: DigitalPublicationMetadata?,
    previousPublication: DigitalPublicationMetadata?,
    isArticle: Boolean,
    isCommentingEnabled: Boolean,
) {
    if (currentPublication == null) return

    // storyType feeds both the page key and the section, giving for example
    // "digitaledition+comment+story".
    val storyType = if (isCommentingEnabled) "comment+story" else "story"

    val pageKey = if (isArticle) {
        applicationContext.getString(R.string.analytics_page_name_prefix) +
            "|digitaledition|" + storyType + "|" + currentPublication.articleName
    } else {
        applicationContext.getString(R.string.analytics_page_name_prefix) +
            "|digitaledition|" + (if (currentPublication.isMainBook) "full edition" else "insert")
    }

    if (isArticle) {
        updatePreviousMetadata(currentPublication)
    }

    trackingContextV2.track(
        PageViewEvent(
            createPageViewEvent(
                pageKey,
                if (isArticle) "digitaledition+$storyType" else "digitaleditions",
                buildPathKey(currentPublication),
                isArticle,
            ),
        ),
    )
}
