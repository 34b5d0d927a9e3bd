/*
 * Serializable holder of an optional comments count text plus theater and screen ids.
 */
package com.news.metroreel.frame.model

import com.news.screens.models.styles.Text
import java.io.Serializable

data class BottomBar(
    val commentsCount: Text?,
    val commentsTheaterId: String?,
    val commentsScreenId: String?
): Serializable
