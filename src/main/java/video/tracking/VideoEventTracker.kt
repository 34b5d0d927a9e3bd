/*
 * Declares the analytics calls the video player makes, one per player action: load, play, pause,
 * complete and unload, mute, Picture-in-Picture, ads, casting, captions, settings, likes, sharing,
 * comments and the call-to-action. Every call takes the video's params, which may be null, so an
 * implementation has to cope with having no params.
 */
package video.tracking

import video.player.models.BrightcoveVideoParams

/**
 * Receives the player's media, ad and social events for analytics.
 */
interface VideoEventTracker {
    /**
     * captionStatus is the one extra on load; later caption changes come through trackCaptionOn
     * and trackCaptionOff.
     */
    fun trackMediaLoad(videoParams: BrightcoveVideoParams?, captionStatus: String)
    fun trackMediaPlay(videoParams: BrightcoveVideoParams?)
    fun trackMediaPause(videoParams: BrightcoveVideoParams?)
    fun trackMediaComplete(videoParams: BrightcoveVideoParams?)
    fun trackMediaUnload(videoParams: BrightcoveVideoParams?)
    fun trackMediaMute(videoParams: BrightcoveVideoParams?)
    fun trackMediaUnmute(videoParams: BrightcoveVideoParams?)
    /**
     * Start and end, like mute and unmute or like and unlike, are separate calls rather than one
     * call with a flag.
     */
    fun trackMediaPip(videoParams: BrightcoveVideoParams?)
    fun trackMediaPipEnd(videoParams: BrightcoveVideoParams?)
    fun trackAdStart(videoParams: BrightcoveVideoParams?)
    fun trackAdEnd(videoParams: BrightcoveVideoParams?)
    /**
     * The only call besides load that carries more than the params: how much has played, as a
     * Long.
     */
    fun trackPlayHead(videoParams: BrightcoveVideoParams?, playedTime: Long)
    fun trackMediaShare(videoParams: BrightcoveVideoParams?)
    fun trackMediaClose(videoParams: BrightcoveVideoParams?)
    fun trackScrubBarSelect(videoParams: BrightcoveVideoParams?)
    fun trackMediaSettings(videoParams: BrightcoveVideoParams?)
    fun trackMediaSettingsClose(videoParams: BrightcoveVideoParams?)
    fun trackSeeMore(videoParams: BrightcoveVideoParams?)
    fun trackSeeLess(videoParams: BrightcoveVideoParams?)
    fun trackMediaLike(videoParams: BrightcoveVideoParams?)
    fun trackMediaUnlike(videoParams: BrightcoveVideoParams?)
    fun trackOpenOnMute(videoParams: BrightcoveVideoParams?)
    fun trackOpenOnMuteOff(videoParams: BrightcoveVideoParams?)
    fun trackCaptionOn(videoParams: BrightcoveVideoParams?)
    fun trackCaptionOff(videoParams: BrightcoveVideoParams?)
    fun trackVideoCta(videoParams: BrightcoveVideoParams?)
    fun trackVideoCtaLabel(videoParams: BrightcoveVideoParams?)
    fun trackVideoRotation(videoParams: BrightcoveVideoParams?)
    fun trackCastStart(videoParams: BrightcoveVideoParams?)
    fun trackCastEnd(videoParams: BrightcoveVideoParams?)
    fun trackOpenComments(videoParams: BrightcoveVideoParams?)
}
