/*
 * Maps the userLikedVideo JSON field to a nullable flag defaulting to false.
 */
package com.news.c3po.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class LikeVideoData(
  @JsonName("userLikedVideo")
  val userLikedVideo: Boolean? = false
)
