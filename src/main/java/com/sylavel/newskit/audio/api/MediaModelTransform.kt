package com.sylavel.newskit.audio.api

import android.support.v4.media.MediaDescriptionCompat
import com.google.android.exoplayer2.MediaItem
import com.sylavel.newskit.data.api.model.Media

/**
 * Converts between the frame's media, the session queue's descriptions and the player's items.
 */
interface MediaModelTransform {

    fun toMediaDescription(media: Media): MediaDescriptionCompat

    fun toMediaDescription(mediaItem: MediaItem): MediaDescriptionCompat

    fun toMediaItem(description: MediaDescriptionCompat): MediaItem
}
