/*
 * Caption frame parameters with an optional icon text, which MEImageCaptionFrame draws as an
 * icon-font glyph.
 */
package com.news.metroreel.frame

import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.CaptionFrameParams

data class MEImageCaptionFrameParams(
        val icon: Text?
) : CaptionFrameParams()
