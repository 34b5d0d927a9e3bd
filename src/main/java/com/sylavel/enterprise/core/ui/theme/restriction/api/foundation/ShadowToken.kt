/*
 * Wraps a set of shadow layers with its namespace as a Token and exposes that set's layers list
 * directly.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation

import com.sylavel.enterprise.core.ui.theme.foundation.shadow.ShadowLayer
import com.sylavel.enterprise.core.ui.theme.foundation.shadow.ShadowLayerSet
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class ShadowToken(
    override val namespace: String,
    override val value: ShadowLayerSet
) : Token<ShadowLayerSet> {
    /**
     * Read from value on each access, and not part of equals.
     */
    val layers: List<ShadowLayer>
        get() = value.layers
}
