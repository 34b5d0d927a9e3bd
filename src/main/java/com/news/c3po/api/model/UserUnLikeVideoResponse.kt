/*
 * Wraps the unlike-video payload found under the JSON data key, and it may be null.
 */
package com.news.c3po.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class UserUnLikeVideoResponse(
  @JsonName("data")
  val data: UnlikeVideoData?
)
