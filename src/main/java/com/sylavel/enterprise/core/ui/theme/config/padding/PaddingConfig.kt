package com.sylavel.enterprise.core.ui.theme.config.padding

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken

/**
 * Space tokens for each side of a padded area; a side left null has no padding.
 */
data class PaddingConfig(
    val start: SpaceToken? = null,
    val top: SpaceToken? = null,
    val end: SpaceToken? = null,
    val bottom: SpaceToken? = null,
) {
    /**
     * The same token on all four sides.
     */
    constructor(all: SpaceToken) : this(start = all, top = all, end = all, bottom = all)

    constructor(vertical: SpaceToken, horizontal: SpaceToken) : this(
        start = horizontal,
        top = vertical,
        end = horizontal,
        bottom = vertical,
    )
}
