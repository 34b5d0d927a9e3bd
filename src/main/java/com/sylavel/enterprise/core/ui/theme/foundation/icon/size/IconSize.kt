/*
 * Defines small, medium and large icon size tokens under the "iconSize" namespace. They take the
 * 20, 30 and 40 steps of the given Sizing, so passing a different Sizing rescales all three.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon.size

import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * Icon sizes, each a step of [sizing].
 */
class IconSize(sizing: Sizing = defaultSizing) : Namespace {
    override val namespace: String = NAMESPACE

    val sm = IconSizeToken("$NAMESPACE.sm", sizing.sizing20)
    val md = IconSizeToken("$NAMESPACE.md", sizing.sizing30)
    val lg = IconSizeToken("$NAMESPACE.lg", sizing.sizing40)

    companion object {
        const val NAMESPACE = "iconSize"
    }
}
