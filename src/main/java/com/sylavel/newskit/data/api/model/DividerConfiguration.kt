package com.sylavel.newskit.data.api.model

import com.sylavel.newscomau.app.frames.MEDivider

/**
 * A frame's divider (color, width and stroke style) is the model that MEDivider holds; NewsKit's
 * params name it under these two names.
 */
typealias DividerConfiguration = MEDivider

typealias Divider = MEDivider
