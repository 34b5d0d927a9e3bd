/*
 * Carries a split fraction that defaults to 0.5, optional start and end texts, an optional border
 * and padding as frame parameters; only padding can be reassigned.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.model.Border
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.Text

data class MESplitTextFrameParams(
        val splitPercent: Float = 0.5f,
        val startText: Text?,
        val endText: Text?,
        val border: Border?,
        var padding: Padding?
) : FrameParams()
