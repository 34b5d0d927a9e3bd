/*
 * Holds the boolean result of adding saved content, defaulting to false.
 */
package com.news.c3po.api.model

data class AddUserSavedContentResponse(
  val addUserSavedContent: Boolean = false
)
