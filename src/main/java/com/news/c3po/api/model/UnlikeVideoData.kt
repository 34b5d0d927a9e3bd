/*
 * Maps the userUnlikedVideo JSON field to a nullable flag with no default.
 */
package com.news.c3po.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class UnlikeVideoData(
  @JsonName("userUnlikedVideo")
  val userUnlikedVideo: Boolean?
)
