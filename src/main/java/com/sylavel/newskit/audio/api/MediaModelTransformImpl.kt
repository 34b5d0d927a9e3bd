/*
 * Converts between the app's Media model, the session's MediaDescriptionCompat and ExoPlayer's
 * MediaItem. Each method copies fields one by one into a fresh builder, with no lookups or I/O.
 * Absent optional fields map to null instead of failing.
 */
package com.sylavel.newskit.audio.api

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.sylavel.newskit.data.api.model.Media

open class MediaModelTransformImpl : MediaModelTransform {

    override fun toMediaDescription(media: Media): MediaDescriptionCompat {
        val builder = MediaDescriptionCompat.Builder()
        // The content url serves as both the playable uri and the media id, so two Media with the
        // same url get the same id.
        builder.setMediaUri(Uri.parse(media.contentUrl))
        builder.setMediaId(media.contentUrl)
        builder.setTitle(media.title.text)
        builder.setDescription(media.description?.text)
        // A missing thumbnail or url leaves the icon uri null, and no parse is attempted.
        builder.setIconUri(media.thumbnail?.url?.let { Uri.parse(it) })
        return builder.build()
    }

    override fun toMediaDescription(mediaItem: MediaItem): MediaDescriptionCompat {
        val builder = MediaDescriptionCompat.Builder()
        // playbackProperties is null for an item without a uri, which leaves the media uri unset.
        builder.setMediaUri(mediaItem.playbackProperties?.uri)
        builder.setMediaId(mediaItem.mediaId)
        builder.setTitle(mediaItem.mediaMetadata.title)
        builder.setSubtitle(mediaItem.mediaMetadata.subtitle)
        builder.setDescription(mediaItem.mediaMetadata.description)
        builder.setExtras(mediaItem.mediaMetadata.extras)
        builder.setIconUri(mediaItem.mediaMetadata.artworkUri)
        return builder.build()
    }

    /**
     * Copies title, description, extras and icon into the metadata; subtitle is not carried over.
     */
    override fun toMediaItem(description: MediaDescriptionCompat): MediaItem {
        val builder = MediaItem.Builder()
        builder.setUri(description.mediaUri)
        // The media id is set only when present; otherwise the builder keeps its own default.
        description.mediaId?.let { builder.setMediaId(it) }
        builder.setMediaMetadata(
                MediaMetadata.Builder()
                        .setTitle(description.title)
                        .setDescription(description.description)
                        .setExtras(description.extras)
                        .setArtworkUri(description.iconUri)
                        .build()
        )
        // Every item gets this same mime type, whatever its uri.
        builder.setMimeType("audio/x-unknown")
        return builder.build()
    }
}
