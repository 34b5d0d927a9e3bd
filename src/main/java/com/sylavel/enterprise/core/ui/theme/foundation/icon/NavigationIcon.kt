/*
 * Defines the navigation icon set the same way as the media set. It holds three IconToken fields,
 * each keyed by a companion constant under icon.navigation and styled with a filled drawable, then
 * an outline drawable. NavigationIcon() gives all three defaults, and copy() replaces one.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.iconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class NavigationIcon(
    override val namespace: String = NAMESPACE,

    val back: IconToken = IconToken(
        BACK,
        iconStyle(
            R.drawable.ic_navigation_back_filled,
            R.drawable.ic_navigation_back_outline
        )
    ),
    val close: IconToken = IconToken(
        CLOSE,
        iconStyle(
            R.drawable.ic_navigation_close_filled,
            R.drawable.ic_navigation_close_outline
        )
    ),
    val forward: IconToken = IconToken(
        FORWARD,
        iconStyle(
            R.drawable.ic_navigation_forward_filled,
            R.drawable.ic_navigation_forward_outline
        )
    )
) : Namespace {

    /**
     * BACK resolves to icon.navigation.back. These keys use a different prefix from the media
     * keys, so a navigation key can never equal a media key.
     */
    companion object {
        private const val BASE = "icon.navigation"
        const val NAMESPACE = BASE
        const val BACK = "$NAMESPACE.back"
        const val CLOSE = "$NAMESPACE.close"
        const val FORWARD = "$NAMESPACE.forward"
    }
}
