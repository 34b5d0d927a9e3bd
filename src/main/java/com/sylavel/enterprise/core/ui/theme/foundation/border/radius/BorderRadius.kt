/*
 * Defines the theme's corner radius tokens, each named "borderRadius.<key>" and backed by a sizing
 * token. The numbered steps reuse the matching step of the given Sizing, default reuses sizing05,
 * and pill and full use a fixed 999dp. Custom tokens are checked at construction, and resolve
 * prefers a custom token over the default the caller passes.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.border.radius

import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.border.radius.BorderRadiusToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Corner radius tokens, each a step of [sizing]; pill and full round a side completely.
 */
class BorderRadius(
    sizing: Sizing = defaultSizing,
    val customTokens: Map<String, BorderRadiusToken> = emptyMap(),
) : TokenStorage<BorderRadiusToken>, Namespace {
    override val namespace: String = NAMESPACE

    val borderRadius0 = BorderRadiusToken("$NAMESPACE.borderRadius0", sizing.sizing0)
    val borderRadius025 = BorderRadiusToken("$NAMESPACE.borderRadius025", sizing.sizing025)
    val borderRadius05 = BorderRadiusToken("$NAMESPACE.borderRadius05", sizing.sizing05)
    val borderRadius10 = BorderRadiusToken("$NAMESPACE.borderRadius10", sizing.sizing10)
    val borderRadius20 = BorderRadiusToken("$NAMESPACE.borderRadius20", sizing.sizing20)
    val borderRadius30 = BorderRadiusToken("$NAMESPACE.borderRadius30", sizing.sizing30)
    /**
     * Shares sizing05 with borderRadius05, so the two radii are equal.
     */
    val default = BorderRadiusToken("$NAMESPACE.default", sizing.sizing05)
    /**
     * 999dp exceeds half the side of any ordinary component, so a rounded shape built from it
     * rounds each end fully.
     */
    val pill = BorderRadiusToken("$NAMESPACE.pill", SizingToken("sizing.pill", 999.dp))
    val full = BorderRadiusToken("$NAMESPACE.full", SizingToken("sizing.full", 999.dp))

    /**
     * Sits after the token properties, so the instance given to collectNamespaces already has them
     * all set. A rejected custom map throws IllegalArgumentException carrying the conflict
     * message.
     */
    init {
        require(areCustomTokensValid(customTokens)) { createConflictErrorMessage(NAMESPACE) }
    }

    /**
     * Looks tokenName up in customTokens as given and falls back to the passed default, so an
     * empty map leaves every token unchanged.
     */
    override fun resolve(tokenName: String, default: BorderRadiusToken): BorderRadiusToken =
        customTokens[tokenName] ?: default

    override fun areCustomTokensValid(customTokens: Map<String, BorderRadiusToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)

    companion object {
        const val NAMESPACE = "borderRadius"
    }
}
