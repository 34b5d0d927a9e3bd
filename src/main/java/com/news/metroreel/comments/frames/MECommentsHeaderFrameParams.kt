/*
 * Holds the two header texts; if either is null, its view is left unbound.
 */
package com.news.metroreel.comments.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MECommentsHeaderFrameParams(
    val guidelinesText: Text?,

    val joinTheConversationText: Text?
) : FrameParams()
