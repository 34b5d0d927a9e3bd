/*
 * Sealed base: each subtype supplies videoType, which VerticalVideo sets to "vertical".
 */
package com.sylavel.videos.ui.models

sealed class VideoModel {
  abstract val videoType: String
}
