/*
 * Extends the shared app metadata with this app's configuration: several theater identifiers,
 * tablet and personalised variants that may be absent, an optional raw widget layout map, and
 * optional duration and audio frame settings. WidgetLayout gives a typed view of a map with a
 * prefix and a widget list.
 */
package com.news.metroreel

import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams
import com.sylavel.newskit.data.screens.newskit.app.AppMetadata

class MENewskitAppMetaData(val podcastsTheater: String,
                           val newCommentTheater: String,
                           val menuTheater: String,
                           val deepLinkingTheater: String,
                           val killListTheater: String,
                           val deepLinkingPhotoGalleryTheater: String,
                           val fullScreenPhotosTheater: String,
                           val personalisedTheater: String?,
                           val preferenceTheater: String,
                           val widgetLayout: HashMap<String, Any>?,
                           val homeTheaterTablet: String?,
                           val personalisedTheaterTablet: String?,
                           val publishTimeDuration: Long?,
                           val defaultAndroidPlayerFrame: MEAudioFrameParams?)
    : AppMetadata() {

    data class WidgetLayout(
            val prefix: String,
            val widgets: List<String>) {

        companion object {
            /**
             * Casts map["prefix"] to String and map["widgets"] to List<String>. A missing or
             * wrong-typed value throws, because `as` fails on null or another type. The list's
             * element type is not checked at runtime, so a non-string element only fails when it
             * is read.
             */
            fun from(map: Map<String, Any?>): WidgetLayout {
                val prefix = map["prefix"] as String
                val widgets = map["widgets"] as List<String>
                return WidgetLayout(prefix, widgets)
            }
        }
    }
}
