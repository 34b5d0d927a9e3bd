/*
 * Holds a live header's badge, optional description text and optional last-update timestamp.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MELiveHeaderFrameParams(
    val badge: LiveBadge,
    val description: Text?,
    val lastUpdate: Int?
) : FrameParams()
