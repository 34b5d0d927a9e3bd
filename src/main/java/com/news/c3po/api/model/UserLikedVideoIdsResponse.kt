/*
 * Wraps the liked-video-ids payload found under the JSON data key.
 */
package com.news.c3po.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class UserLikedVideoIdsResponse(
  @JsonName("data")
  val data: UserLikedVideoIdsData?
)
