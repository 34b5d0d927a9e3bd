/*
 * Maps the userLikedVideoIds JSON field to a nullable list of id strings.
 */
package com.news.c3po.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class UserLikedVideoIdsData(
  @JsonName("userLikedVideoIds")
  val userLikedVideoIds: List<String>?
)
