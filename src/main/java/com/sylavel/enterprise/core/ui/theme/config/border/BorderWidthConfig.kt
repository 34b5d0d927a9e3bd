/*
 * Picks a border width token for each side of a box. Each side defaults to null, and the secondary
 * constructor sets all four sides to one token.
 */
package com.sylavel.enterprise.core.ui.theme.config.border

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth.BorderWidthToken

data class BorderWidthConfig(
    val top: BorderWidthToken? = null,
    val end: BorderWidthToken? = null,
    val bottom: BorderWidthToken? = null,
    val start: BorderWidthToken? = null,
) {

    /**
     * Gives all four sides the same token.
     */
    constructor(all: BorderWidthToken) : this(
        top = all,
        end = all,
        bottom = all,
        start = all,
    )
}
