/*
 * Pairs a saved story's id with its headline, both non-null.
 */
package com.news.c3po.api.model

data class SavedStory(
  val id: String,
  val headline: String
)
