/*
 * Turns each video player callback into one analytics event. Every override picks its
 * AnalyticsEvent and hands the params to one private track method. track builds a fixed list of
 * video fields, appends any extra pairs, drops pairs whose value is null, and sends the event's
 * value through the shared tracker with the video's route as the section. With null params every
 * video field is null, so only mediaType and the extras are sent, with a null section. No state is
 * kept between calls, so callbacks may come in any order.
 */
package com.sylavel.handset.utils

import app.analytics5.AnalyticsHelper.AnalyticsEvent
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsSection
import video.player.models.BrightcoveVideoParams
import video.tracking.VideoEventTracker

/**
 * The video players' media, ad and social events, each sent through the app's tracker under its
 * media event name, in the video's route as section, with the video's details as data.
 */
class VideoAnalyticsTracker : VideoEventTracker {
    /**
     * The vararg lets a callback add its own fields after the video fields, as the load and
     * play-head callbacks do with captionStatus and mediaPlayTime.
     */
    private fun track(event: AnalyticsEvent, video: BrightcoveVideoParams?, vararg extra: Pair<String, Any?>) {
        // Kept as a list of pairs rather than a map so that null values can be filtered out before
        // toMap; mediaType is a constant and so is always sent.
        val data = listOf(
            "mediaType" to "video",
            "title" to video?.getTitle(),
            "contentId" to video?.getId(),
            "mediaUrl" to video?.getOriginalSource(),
            "mediaItemType" to video?.getContentType(),
            "mediaKeyWords" to video?.getContentKeyword(),
            "mediaSource" to video?.getMediaFormat(),
            "mediaDuration" to video?.getDuration(),
            "mediaEpisode" to video?.getPlaylistIndex(),
            "contentOrientation" to video?.getAspectRatio(),
            "contentAccess" to video?.getAccessType(),
        ) + extra
        // The route becomes the section only when it is present; otherwise the section is null.
        // For example, params with title "A", id "7" and no route give a null section and data
        // {mediaType=video, title=A, contentId=7}. If an extra reused a key from the list, toMap
        // would keep the later pair, which is the extra.
        AnalyticsTracker.getInstance().trackEvent(event.value, video?.getRoute()?.let { AnalyticsSection(it, null) }, null,
            data.filter { it.second != null }.toMap())
    }

    /**
     * Media load is the only event that carries captionStatus; because the value is non-null, it
     * is always in the data.
     */
    override fun trackMediaLoad(videoParams: BrightcoveVideoParams?, captionStatus: String) =
        track(AnalyticsEvent.MEDIA_LOAD, videoParams, "captionStatus" to captionStatus)
    /**
     * This override and the others without extras send only the video fields, each under its own
     * AnalyticsEvent.
     */
    override fun trackMediaPlay(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_PLAY, videoParams)
    override fun trackMediaPause(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_PAUSE, videoParams)
    override fun trackMediaComplete(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_COMPLETE, videoParams)
    override fun trackMediaUnload(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_UNLOAD, videoParams)
    override fun trackMediaMute(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_MUTE, videoParams)
    override fun trackMediaUnmute(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_UNMUTE, videoParams)
    override fun trackMediaPip(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_PIP, videoParams)
    override fun trackMediaPipEnd(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_PIP_END, videoParams)
    /**
     * Ad start and end carry the same video fields as the media events; no ad details are added.
     */
    override fun trackAdStart(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.AD_START_EVENT, videoParams)
    override fun trackAdEnd(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.AD_END_EVENT, videoParams)
    /**
     * playedTime is a non-null Long, so mediaPlayTime is always sent, for example
     * mediaPlayTime=30000 for 30000.
     */
    override fun trackPlayHead(videoParams: BrightcoveVideoParams?, playedTime: Long) =
        track(AnalyticsEvent.PLAY_HEAD, videoParams, "mediaPlayTime" to playedTime)
    override fun trackMediaShare(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_SHARE, videoParams)
    override fun trackMediaClose(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_CLOSE, videoParams)
    override fun trackScrubBarSelect(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_SELECT_SCRUBBAR, videoParams)
    override fun trackMediaSettings(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_SETTINGS, videoParams)
    override fun trackMediaSettingsClose(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_SETTING_CLOSE, videoParams)
    override fun trackSeeMore(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_SEE_MORE, videoParams)
    override fun trackSeeLess(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_SEE_LESS, videoParams)
    override fun trackMediaLike(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_LIKES, videoParams)
    override fun trackMediaUnlike(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_UN_LIKES, videoParams)
    override fun trackOpenOnMute(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_OPEN_ON_MUTE, videoParams)
    override fun trackOpenOnMuteOff(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_OPEN_ON_MUTE_OFF, videoParams)
    override fun trackCaptionOn(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_CAPTION_ON, videoParams)
    override fun trackCaptionOff(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.MEDIA_CAPTION_OFF, videoParams)
    override fun trackVideoCta(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.VIDEO_CTA, videoParams)
    override fun trackVideoCtaLabel(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.VIDEO_CTA_LABEL, videoParams)
    override fun trackVideoRotation(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.VIDEO_ROTATION, videoParams)
    override fun trackCastStart(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.CAST_START_COUNT, videoParams)
    override fun trackCastEnd(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.CAST_END_COUNT, videoParams)
    override fun trackOpenComments(videoParams: BrightcoveVideoParams?) = track(AnalyticsEvent.VIDEO_OPEN_COMMENTS, videoParams)
}
