/*
 * Events a video list handles: load more after a given index, reset, or set an optional encoded
 * argument.
 */
package com.sylavel.videos.util

sealed interface VideoListEvent {
  data class LoadMoreVideo(val lastIndex: Int) : VideoListEvent
  object Reset : VideoListEvent
  data class SetVideoArgument(val encodeString: String?) : VideoListEvent
}
