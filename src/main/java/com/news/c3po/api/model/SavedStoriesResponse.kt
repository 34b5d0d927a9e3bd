/*
 * Holds a nullable list of saved content ids and a nullable next-page value.
 */
package com.news.c3po.api.model

data class SavedStoriesResponse(
  val mySavedContentIds: List<String>?,
  val nextPage: String? = null
)
