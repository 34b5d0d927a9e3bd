/*
 * Adds an optional border to the base body frame parameters.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.model.Border
import com.news.screens.models.frames.BodyFrameParams

data class MEBodyFrameParams(
        val border: Border?
) : BodyFrameParams()
