package com.news.c3po.api.model

import serialization.JsonName

/**
 * The nullable data field holds a LikeVideoData; check it before reading.
 */
data class UserLikedVideoResponse(
  @JsonName("data")
  val data: LikeVideoData?
)
