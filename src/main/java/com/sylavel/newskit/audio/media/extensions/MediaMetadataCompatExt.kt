/*
 * Wraps MediaMetadataCompat key lookups in typed extension properties, and gives
 * MediaMetadataCompat.Builder matching one-line setters, so each key is read and written in one
 * place. The readers return whatever the metadata holds, and an absent string key gives null.
 * albumArtUri is the exception: it falls back to Uri.EMPTY. The custom flags value is written by
 * setFlags and read by flags under the same key.
 */
package com.sylavel.newskit.audio.media.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat

inline val MediaMetadataCompat.id: String?
    get() = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

inline val MediaMetadataCompat.title
    get() = getString(MediaMetadataCompat.METADATA_KEY_TITLE)

inline val MediaMetadataCompat.artist
    get() = getString(MediaMetadataCompat.METADATA_KEY_ARTIST)

inline val MediaMetadataCompat.album
    get() = getString(MediaMetadataCompat.METADATA_KEY_ALBUM)

inline val MediaMetadataCompat.date
    get() = getString(MediaMetadataCompat.METADATA_KEY_DATE)

inline val MediaMetadataCompat.genre
    get() = getString(MediaMetadataCompat.METADATA_KEY_GENRE)

inline val MediaMetadataCompat.art: Bitmap
    get() = getBitmap(MediaMetadataCompat.METADATA_KEY_ART)

/**
 * The string is parsed only when the key is present, so a missing key yields null instead of a
 * Uri.
 */
inline val MediaMetadataCompat.mediaUri
    get() = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)?.let { Uri.parse(it) }

/**
 * Unlike mediaUri, a missing key gives Uri.EMPTY here, so callers never receive null.
 */
inline val MediaMetadataCompat.albumArtUri: Uri
    get() = getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let { Uri.parse(it) } ?: Uri.EMPTY

/**
 * This is a custom key outside the standard METADATA_KEY_* set, and both setFlags and flags must
 * use it for a value to round-trip.
 */
const val METADATA_KEY_CUSTOM_FLAGS = "com.reel.preview.remotemedia.METADATA_KEY_CUSTOM_FLAGS"

/**
 * The value is stored as a Long, and getLong returns 0 for a key that was never set, so unset
 * flags read as 0. Values written by setFlags started as an Int, so toInt gives them back
 * unchanged.
 */
inline val MediaMetadataCompat.flags: Int
    get() = getLong(METADATA_KEY_CUSTOM_FLAGS).toInt()

/**
 * These setters return Unit rather than the builder, so each one is called as its own statement
 * before build().
 */
inline fun MediaMetadataCompat.Builder.setId(value: String) { putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, value) }

inline fun MediaMetadataCompat.Builder.setTitle(value: String) { putString(MediaMetadataCompat.METADATA_KEY_TITLE, value) }

inline fun MediaMetadataCompat.Builder.setArtist(value: String?) { putString(MediaMetadataCompat.METADATA_KEY_ARTIST, value) }

inline fun MediaMetadataCompat.Builder.setAlbum(value: String?) { putString(MediaMetadataCompat.METADATA_KEY_ALBUM, value) }

inline fun MediaMetadataCompat.Builder.setGenre(value: String?) { putString(MediaMetadataCompat.METADATA_KEY_GENRE, value) }

inline fun MediaMetadataCompat.Builder.setMediaUri(value: String) { putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, value) }

inline fun MediaMetadataCompat.Builder.setAlbumArtUri(value: String?) { putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, value) }

inline fun MediaMetadataCompat.Builder.setDisplayTitle(value: String) { putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, value) }

inline fun MediaMetadataCompat.Builder.setDisplaySubtitle(value: String?) { putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, value) }

inline fun MediaMetadataCompat.Builder.setDisplayDescription(value: String?) { putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, value) }

inline fun MediaMetadataCompat.Builder.setDisplayIconUri(value: String?) { putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, value) }

inline fun MediaMetadataCompat.Builder.setDownloadStatus(value: Long) { putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, value) }

/**
 * The Int is widened to Long for putLong, and flags narrows it back with toInt.
 */
inline fun MediaMetadataCompat.Builder.setFlags(value: Int) { putLong(METADATA_KEY_CUSTOM_FLAGS, value.toLong()) }
