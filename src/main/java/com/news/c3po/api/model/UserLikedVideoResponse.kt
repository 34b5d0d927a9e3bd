/*
 * Wraps the like-video payload found under the JSON data key.
 */
package com.news.c3po.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class UserLikedVideoResponse(
  @JsonName("data")
  val data: LikeVideoData?
)
