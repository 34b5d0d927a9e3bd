/*
 * Carries one video entry's fields as an immutable value that can be written into an Android
 * Parcel.
 */
package com.sylavel.taldatia.dttv.model

import android.os.Parcelable
import com.sylavel.videos.ui.models.CommentsMetaData
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties; durationLength alone has a
 * default, so callers may omit it.
 */
@Parcelize
data class VideoItem(
    val videoId: String?,
    val imageUrl: String?,
    val headline: String?,
    val standFirst: String?,
    val duration: String?,
    val isLive: Boolean,
    val link: String?,
    val originalSource: String?,
    val creditedSource: String?,
    val contentType: String?,
    val mediaFormat: String?,
    val contentKeyword: String?,
    val durationLength: String? = null,
    val accessType: String?,
    val commentsMetaData: CommentsMetaData?,
    val capiId: String?,
    val route: String?,
    val aspectRatio: String?
) : Parcelable
