/*
 * Holds one optional radius token for each corner of a border.
 */
package com.sylavel.enterprise.core.ui.theme.config.border

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.border.radius.BorderRadiusToken

data class BorderRadiusConfig(
    val topRight: BorderRadiusToken? = null,
    val topLeft: BorderRadiusToken? = null,
    val bottomRight: BorderRadiusToken? = null,
    val bottomLeft: BorderRadiusToken? = null,
) {

    /**
     * Sets all four corners to one token, as BorderConfig.default() does.
     */
    constructor(all: BorderRadiusToken) : this(
        topRight = all,
        topLeft = all,
        bottomRight = all,
        bottomLeft = all,
    )
}
