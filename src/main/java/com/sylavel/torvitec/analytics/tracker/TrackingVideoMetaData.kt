/*
 * Holds metadata for tracking a video; only contentType and route must be given.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and keyword defaults to an empty string rather than
 * null.
 */
@Parcelize
data class TrackingVideoMetaData(
    val contentType: String,
    val route: String,
    val pageInfoContentType: String? = null,
    val id: String? = null,
    val title: String? = null,
    val source: String? = null,
    val name: String? = null,
    val playerName: String? = null,
    val videoTapPosition: String? = null,
    val keyword: String? = ""
) : Parcelable
