/*
 * Carries a single non-null success flag for a mutation result.
 */
package com.news.c3po.api.model

data class MutationResponse(
  val success: Boolean,
)
