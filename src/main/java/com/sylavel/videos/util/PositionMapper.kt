package com.sylavel.videos.util

/**
 * A change the reader makes to the video preferences.
 */
sealed interface PositionMapper {
  data class AutoPlayChanged(val enabled: Boolean) : PositionMapper
  data class MuteChanged(val muted: Boolean) : PositionMapper
}
