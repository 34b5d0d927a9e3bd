/*
 * Holds immutable settings for the comments button; if screenId or theaterId is null, tapping does
 * nothing.
 */
package com.news.metroreel.comments.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MECommentsButtonFrameParams(
    val buttonText: Text?,

    val buttonColor: String?,

    val screenId: String?,

    val elevation: Int?,

    val theaterId: String?
) : FrameParams()
