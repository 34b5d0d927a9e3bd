/*
 * Serializable comments link holding a navigation flag, a styled count and theater and screen ids,
 * all of which are nullable.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.models.styles.Text
import java.io.Serializable

data class Comments(
        val canNavigateToCommentsScreen: Boolean?,
        val count: Text?,
        val theaterId: String?,
        val screenId: String?
) : Serializable
