/*
 * Turns video-player callbacks into analytics records for a tracking feed. Each public track
 * method passes a fixed event string, the current video parameters and, for two events, one extra
 * value into a single private method. That method reads the think, session and site ids from a
 * shared analytics config and builds a payload from the video and ad fields. It then picks a meta
 * wrapper by comparing the event string against a chain of known values and hands the result to
 * the feed. Completion also schedules a delayed second record on a main-thread coroutine scope
 * owned by the tracker, while events that match no branch get a separate fallback payload sent
 * through the feed's generic call.
 */
package app.support

import android.app.Application
import analytics.enums.AnalyticsEventData
import app.analytics.payload.AnalyticsInstance
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics5.AnalyticsHelper
import app.metadata.AssetMeta
import app.metadata.ArchiveMeta
import app.metadata.BookMeta
import app.metadata.BundleMeta
import app.metadata.HeaderMeta
import app.metadata.HistoryMeta
import app.metadata.ImageMeta
import app.metadata.IndexMeta
import app.metadata.JobMeta
import app.metadata.JournalMeta
import app.metadata.KeyMeta
import app.metadata.KioskMeta
import app.metadata.LabelMeta
import app.metadata.LedgerMeta
import app.metadata.MediaMeta
import app.metadata.ModuleMeta
import app.metadata.NoteMeta
import app.metadata.OfferMeta
import app.metadata.OutlineMeta
import app.metadata.PanelMeta
import app.metadata.PlaylistMeta
import app.metadata.QueueMeta
import app.metadata.QuizMeta
import app.metadata.ReportMeta
import app.metadata.SectionMeta
import app.metadata.TableMeta
import app.metadata.UnitMeta
import app.metadata.VolumeMeta
import app.metadata.WidgetMeta
import app.metadata.XmlMeta
import app.metadata.YearMeta
import app.metadata.ZoneMeta
import app.tracking.ArticleFeed
import com.sylavel.heraldsun.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import video.player.models.BrightcoveVideoParams
import video.tracking.VideoEventTracker

/**
 * Implements VideoEventTracker. The app is used only to read the page-name prefix resource, and
 * trackingContextV2 receives every record this class produces.
 */
class BrightcoveAnalyticsTracker(
    private val app: Application,
    private val trackingContextV2: ArticleFeed,
) : VideoEventTracker {

    /**
     * Parent job for the delayed completion coroutines; as a supervisor, a failure in one of them
     * does not cancel the others or the scope.
     */
    private var job = SupervisorJob()
    /**
     * Launched work runs on the main dispatcher, so the delayed feed call made after completion
     * happens on the main thread.
     */
    private val appScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Builds and sends one record. playTime is non-null only when called from trackPlayHead, and
     * captionStatus only from trackMediaLoad; every other caller leaves both null. videoParams may
     * be null, in which case every field read from it is null and the route falls back to an empty
     * string for the page key.
     */
    private fun trackEvent(eventName: String, videoParams: BrightcoveVideoParams?, playTime: Long? = null, captionStatus: String? = null) {
        // The config is read three times from the shared instance on every event, so the ids
        // reflect its state at the moment of the call, not when the tracker was created.
        val instance = AnalyticsInstance.Companion.instance
        val thinkId = instance.getConfig().getThinkId()
        val sessionId = instance.getConfig().getSessionId()
        val siteId = instance.getConfig().getSiteId()

        // The prefix is read from resources on each call rather than cached.
        val pageNamePref = app.getString(R.string.analytics_page_name_prefix)
        // Combines the prefix, the route (empty when missing), the fixed type "video" and a title
        // that may be null. The result is sent as mediaChannel in both the normal and the fallback
        // payloads.
        val pageKey = AnalyticsPayloadFactory.buildPageKey(pageNamePref, videoParams?.route ?: "", "video", videoParams?.title, )
        val mediaDuration = videoParams?.duration

        // This literal is used only by the fallback payload, as its bcVersion field.
        val bcVersion = "BC 8.4.1"

        // Only the exact string "9:16" selects the vertical label. "16:9", any other text, or null
        // params all select the horizontal one. The value is used only by the fallback payload.
        val aspectRatio = when (videoParams?.aspectRatio == "9:16") {
            true -> "Acme Brightcove Video Player - Vertical"
            else -> "Acme Brightcove Video Player - Horizontal"
        }
        // The normal payload is built up front for every event, including ones that end in the
        // fallback path. The ad fields come from adsManagerParams and become null when either the
        // params or their adsManagerParams is null, and mediaPlayerName is always null. gl is true
        // when sessionId contains the fixed phrase, ignoring case, and null otherwise, so it is
        // never sent as false.
        val payload = AnalyticsEventData.factory.fromParams(
            // === INPUT FIELDS ===
            eventString = eventName,
            mediaType = "video",
            title = videoParams?.title,
            contentId = videoParams?.id,
            mediaUrl = videoParams?.originalSource,
            mediaItemType = videoParams?.contentType,
            mediaKeyWords = videoParams?.contentKeyword,
            mediaSource = videoParams?.mediaFormat,
            mediaSection = videoParams?.route,
            mediaChannel = pageKey,
            mediaDuration = mediaDuration,
            adDescription = videoParams?.adsManagerParams?.adDescription,
            adTitle = videoParams?.adsManagerParams?.adTitle,
            adId = videoParams?.adsManagerParams?.adId,
            adLoadedDuration = videoParams?.adsManagerParams?.adDuration,
            contentOrientation = videoParams?.aspectRatio,
            contentAccess = videoParams?.accessType,
            captionStatus = captionStatus,
            mediaEpisode = videoParams?.playlistIndex,
            mediaPlayTime = playTime,
            mediaPlayerName = null,
            thinkId = thinkId,
            sessionId = sessionId,
            siteId = siteId,
            gl = if (sessionId.contains("the courier mail", ignoreCase = true)) true else null)

        // Branches compare plain strings in order, and the first equal value wins. Each known
        // event maps to exactly one meta wrapper around the same payload. A new event therefore
        // needs both a new override and a branch here, or it drops into the fallback path.
        if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_LOAD.value) {
            trackingContextV2.track(NoteMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_PLAY.value) {
            trackingContextV2.track(LabelMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_PAUSE.value) {
            trackingContextV2.track(KeyMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_MUTE.value) {
            trackingContextV2.track(ImageMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_UNMUTE.value) {
            trackingContextV2.track(PanelMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_COMPLETE.value) {
            // Completion produces two feed records: a HeaderMeta now and a NoteMeta about two
            // seconds later.
            trackingContextV2.track(HeaderMeta(payload))
            // Re-send the load event shortly after completion
            appScope.launch {
                // The 2000 ms delay suspends without blocking the main thread. The later NoteMeta
                // wraps the same payload built for completion, so its event string is the
                // completion value, not the load value.
                delay(2000)
                trackingContextV2.track(NoteMeta(payload))
            }
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_UNLOAD.value) {
            trackingContextV2.track(OfferMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_PIP.value) {
            trackingContextV2.track(ReportMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_PIP_END.value) {
            trackingContextV2.track(QueueMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.AD_START_EVENT.value) {
            trackingContextV2.track(BundleMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.AD_END_EVENT.value) {
            trackingContextV2.track(AssetMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.PLAY_HEAD.value) {
            // This is the only branch whose payload can carry a non-null mediaPlayTime, because
            // only trackPlayHead supplies one.
            trackingContextV2.track(SectionMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_SHARE.value) {
            trackingContextV2.track(YearMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_CLOSE.value) {
            trackingContextV2.track(JobMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_SELECT_SCRUBBAR.value) {
            trackingContextV2.track(VolumeMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_SETTINGS.value) {
            trackingContextV2.track(XmlMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_SETTING_CLOSE.value) {
            trackingContextV2.track(WidgetMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_SEE_MORE.value) {
            trackingContextV2.track(UnitMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_SEE_LESS.value) {
            trackingContextV2.track(TableMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_LIKES.value) {
            trackingContextV2.track(ModuleMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_UN_LIKES.value) {
            trackingContextV2.track(ZoneMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_OPEN_ON_MUTE.value) {
            trackingContextV2.track(PlaylistMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_OPEN_ON_MUTE_OFF.value) {
            trackingContextV2.track(OutlineMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_CAPTION_ON.value) {
            trackingContextV2.track(LedgerMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.MEDIA_CAPTION_OFF.value) {
            trackingContextV2.track(KioskMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.VIDEO_CTA.value) {
            trackingContextV2.track(ArchiveMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.VIDEO_CTA_LABEL.value) {
            trackingContextV2.track(BookMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.VIDEO_ROTATION.value) {
            trackingContextV2.track(MediaMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.CAST_START_COUNT.value) {
            trackingContextV2.track(IndexMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.CAST_END_COUNT.value) {
            trackingContextV2.track(HistoryMeta(payload))
        } else if (eventName == AnalyticsHelper.AnalyticsEvent.VIDEO_OPEN_COMMENTS.value) {
            trackingContextV2.track(JournalMeta(payload))
        } else {
            // Reached only when eventName matches no branch above. This payload adds autoplay,
            // bcVersion and the player label. It leaves out the ad fields, mediaSource,
            // orientation, play time, gl and the think, session and site ids.
            val fallbackPayload = AnalyticsEventData.factory
                .fromFallback(
                    // === INPUT FIELDS ===
                    eventString = eventName,
                    mediaType = "video",
                    title = videoParams?.title,
                    contentId = videoParams?.id,
                    mediaUrl = videoParams?.originalSource,
                    mediaItemType = videoParams?.contentType,
                    mediaKeyWords = videoParams?.contentKeyword,
                    mediaSection = videoParams?.route,
                    mediaChannel = pageKey,
                    mediaDuration = mediaDuration,
                    mediaAutoPlay = videoParams?.autoPlay,
                    captionStatus = captionStatus,
                    mediaEpisode = videoParams?.playlistIndex,
                    contentAccess = videoParams?.accessType,
                    bcVersion = bcVersion,
                    aspectRatio = aspectRatio,
                    renditionUrl = videoParams?.aspectRatio)
            // Uses trackGeneric rather than track, so fallback records take the feed's separate
            // generic path.
            trackingContextV2.trackGeneric(QuizMeta(fallbackPayload))
        }
    }

    /**
     * The only entry that forwards a caption status. It is passed by name to skip over the
     * playTime parameter, which stays null.
     */
    override fun trackMediaLoad(videoParams: BrightcoveVideoParams?, captionStatus: String) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_LOAD.value, videoParams, captionStatus = captionStatus)
    }

    /**
     * This and the other single-argument overrides pass only their event string and params, so
     * their records carry a null play time and a null caption status.
     */
    override fun trackMediaPlay(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_PLAY.value, videoParams)
    }

    override fun trackMediaPause(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_PAUSE.value, videoParams)
    }

    /**
     * One call here results in two feed records, because the completion branch schedules a delayed
     * resend.
     */
    override fun trackMediaComplete(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_COMPLETE.value, videoParams)
    }

    override fun trackMediaUnload(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_UNLOAD.value, videoParams)
    }

    override fun trackMediaMute(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_MUTE.value, videoParams)
    }

    override fun trackMediaUnmute(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_UNMUTE.value, videoParams)
    }

    override fun trackMediaPip(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_PIP.value, videoParams)
    }

    override fun trackMediaPipEnd(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_PIP_END.value, videoParams)
    }

    override fun trackAdStart(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.AD_START_EVENT.value, videoParams)
    }

    override fun trackAdEnd(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.AD_END_EVENT.value, videoParams)
    }

    /**
     * The only entry that forwards play time, passed positionally as playTime. For example,
     * trackPlayHead(params, 30000) sends mediaPlayTime 30000 inside a SectionMeta.
     */
    override fun trackPlayHead(videoParams: BrightcoveVideoParams?, playedTime: Long) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.PLAY_HEAD.value, videoParams, playedTime)
    }

    override fun trackMediaShare(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_SHARE.value, videoParams)
    }

    override fun trackMediaClose(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_CLOSE.value, videoParams)
    }

    override fun trackScrubBarSelect(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_SELECT_SCRUBBAR.value, videoParams)
    }

    override fun trackMediaSettings(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_SETTINGS.value, videoParams)
    }

    override fun trackMediaSettingsClose(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_SETTING_CLOSE.value, videoParams)
    }

    override fun trackSeeMore(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_SEE_MORE.value, videoParams)
    }

    override fun trackSeeLess(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_SEE_LESS.value, videoParams)
    }

    override fun trackMediaLike(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_LIKES.value, videoParams)
    }

    override fun trackMediaUnlike(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_UN_LIKES.value, videoParams)
    }

    override fun trackOpenOnMute(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_OPEN_ON_MUTE.value, videoParams)
    }

    override fun trackOpenOnMuteOff(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_OPEN_ON_MUTE_OFF.value, videoParams)
    }

    override fun trackCaptionOn(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_CAPTION_ON.value, videoParams)
    }

    override fun trackCaptionOff(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.MEDIA_CAPTION_OFF.value, videoParams)
    }

    override fun trackVideoCta(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.VIDEO_CTA.value, videoParams)
    }

    override fun trackVideoCtaLabel(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.VIDEO_CTA_LABEL.value, videoParams)
    }

    override fun trackVideoRotation(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.VIDEO_ROTATION.value, videoParams)
    }

    override fun trackCastStart(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.CAST_START_COUNT.value, videoParams)
    }

    override fun trackCastEnd(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.CAST_END_COUNT.value, videoParams)
    }

    /**
     * Maps to JournalMeta, the last known branch in the chain; any event added to the chain must
     * sit before the final else to avoid the fallback path.
     */
    override fun trackOpenComments(videoParams: BrightcoveVideoParams?) {
        trackEvent(AnalyticsHelper.AnalyticsEvent.VIDEO_OPEN_COMMENTS.value, videoParams)
    }
}
