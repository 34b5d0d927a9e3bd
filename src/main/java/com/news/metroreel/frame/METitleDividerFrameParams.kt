/*
 * Optional title and divider settings read by METitleDividerFrame; a null value skips binding that
 * part.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.MEDivider

data class METitleDividerFrameParams (
    val title: Text?,
    val divider: MEDivider?
): FrameParams()
