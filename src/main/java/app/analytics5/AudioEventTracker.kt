/*
 * Turns named audio playback events into analytics payloads and sends each one to the ArticleFeed
 * given at construction. Each track call first reads the current AnalyticsConfig. It then builds
 * one page key from the page-name prefix, the fixed podcast and audio parts and the audio channel.
 * The event name picks the payload builder and the wrapper type. Play, pause and unknown names
 * send the basic episode fields, start and end add the config's thinkId, section and content type,
 * and download sends only the page key.
 */
package app.analytics5

import android.app.Application

import com.sylavel.heraldsun.R

import app.metadata.ChapterMeta
import app.metadata.DraftMeta
import app.metadata.EntryMeta
import app.metadata.FontMeta
import app.metadata.GenreMeta

import analytics.enums.AnalyticsEventData

import app.analytics.payload.AnalyticsConfig
import app.analytics.payload.AnalyticsPayloadFactory

import app.tracking3.AudioTrackingMetaData

import tracking.ArticleFeed
import audiotracking.AudioAnalyticsTracker

class AudioEventTracker(
    private val app: Application,
    private val trackingContextV2: ArticleFeed
) : AudioAnalyticsTracker {
    /**
     * Episode type, name, id and length come from episodeTrackingMetaData, so with no episode data
     * they are all sent as null, while category, type and channel still come from the outer
     * metadata.
     */
    override fun track(eventName: String, audioTrackingMetaData: AudioTrackingMetaData) {

        // The config is read on every call, even for events that never use these three values,
        // such as play, pause and download.
        val thinkId = AnalyticsConfig.current().thinkId
        val section = AnalyticsConfig.current().section
        val contentType = AnalyticsConfig.current().contentType

        val pageName = app.getString(R.string.analytics_page_name_prefix)
        // Every branch uses this one key, including download, which sends nothing else but a
        // constant true flag.
        val pageKey = AnalyticsPayloadFactory.buildPageKey(
            pageName,
            "podcast",
            "audio",
            audioTrackingMetaData.channel
        )

        // Names are matched exactly and case-sensitively, so a value such as Audio.Play, or any
        // new event name, reaches the else branch and is sent as a basic event wrapped in
        // ChapterMeta.
        when (eventName) {
            "audio.play" -> {
                trackingContextV2.sendEvent(
                    FontMeta(
                        AnalyticsEventData.createAudioEvent(
                            eventName,
                            audioTrackingMetaData.episodeTrackingMetaData?.type,
                            audioTrackingMetaData.episodeTrackingMetaData?.name,
                            audioTrackingMetaData.episodeTrackingMetaData?.id,
                            audioTrackingMetaData.category,
                            audioTrackingMetaData.episodeTrackingMetaData?.length,
                            audioTrackingMetaData.type,
                            audioTrackingMetaData.channel,
                            pageKey
                            )
                    )
                )
            }

            "audio.pause" -> {
                trackingContextV2.sendEvent(
                    EntryMeta(
                        AnalyticsEventData.createAudioEvent(
                            eventName,
                            audioTrackingMetaData.episodeTrackingMetaData?.type,
                            audioTrackingMetaData.episodeTrackingMetaData?.name,
                            audioTrackingMetaData.episodeTrackingMetaData?.id,
                            audioTrackingMetaData.category,
                            audioTrackingMetaData.episodeTrackingMetaData?.length,
                            audioTrackingMetaData.type,
                            audioTrackingMetaData.channel,
                            pageKey
                            )
                    )
                )
            }

            "audio.start" -> {
                // Start is the only event with the extra last argument: true when section equals
                // the one fixed name ignoring case, otherwise null rather than false.
                trackingContextV2.sendEvent(
                    GenreMeta(
                        AnalyticsEventData.createAudioStartEvent(
                            eventName,
                            audioTrackingMetaData.episodeTrackingMetaData?.type,
                            audioTrackingMetaData.episodeTrackingMetaData?.name,
                            audioTrackingMetaData.episodeTrackingMetaData?.id,
                            audioTrackingMetaData.category,
                            audioTrackingMetaData.episodeTrackingMetaData?.length,
                            audioTrackingMetaData.type,
                            audioTrackingMetaData.channel,
                            pageKey,
                            thinkId,
                            section,
                            contentType,
                            if (section.equals("the courier mail", true)) true else null
                        )
                    )
                )
            }

            "audio.end" -> {
                // End sends the same config fields as start but leaves out that last flag.
                trackingContextV2.sendEvent(
                    DraftMeta(
                        AnalyticsEventData.createAudioEvent(
                            eventName,
                            audioTrackingMetaData.episodeTrackingMetaData?.type,
                            audioTrackingMetaData.episodeTrackingMetaData?.name,
                            audioTrackingMetaData.episodeTrackingMetaData?.id,
                            audioTrackingMetaData.category,
                            audioTrackingMetaData.episodeTrackingMetaData?.length,
                            audioTrackingMetaData.type,
                            audioTrackingMetaData.channel,
                            pageKey,
                            thinkId,
                            section,
                            contentType
                        )
                    )
                )
            }
            "audio.download" -> {
                // Download uses the same ChapterMeta wrapper as the fallback branch, but builds
                // its payload with createDownloadEvent from the page key and a constant true.
                trackingContextV2.sendEvent(
                    ChapterMeta(
                        AnalyticsEventData.createDownloadEvent(
                            pageKey,
                            true
                        )
                    )
                )
            }
            else -> {
                trackingContextV2.sendEvent(
                    ChapterMeta(
                        AnalyticsEventData.createAudioEvent(
                            eventName,
                            audioTrackingMetaData.episodeTrackingMetaData?.type,
                            audioTrackingMetaData.episodeTrackingMetaData?.name,
                            audioTrackingMetaData.episodeTrackingMetaData?.id,
                            audioTrackingMetaData.category,
                            audioTrackingMetaData.episodeTrackingMetaData?.length,
                            audioTrackingMetaData.type,
                            audioTrackingMetaData.channel,
                            pageKey
                        )
                    )
                )
            }
        }
    }
}
