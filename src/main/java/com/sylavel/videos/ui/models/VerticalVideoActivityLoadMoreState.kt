/*
 * Carries a load-more flag and an optional error message.
 */
package com.sylavel.videos.ui.models

data class VerticalVideoActivityLoadMoreState(
    val loadMore: Boolean = false,
    val errorMessage: String? = null
)
