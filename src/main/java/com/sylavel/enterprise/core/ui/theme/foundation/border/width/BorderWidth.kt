/*
 * Defines the theme's border width tokens under the "borderWidth" namespace, each wrapping its own
 * fixed sizing token of 0dp, 1dp, 2dp or 4dp. Custom tokens given at construction are validated in
 * init and take precedence in resolve.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.border.width

import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth.BorderWidthToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Border width tokens: none, hairline (1dp), medium (2dp) and heavy (4dp).
 */
class BorderWidth(
    val customTokens: Map<String, BorderWidthToken> = emptyMap(),
) : TokenStorage<BorderWidthToken>, Namespace {
    override val namespace: String = NAMESPACE

    /**
     * These tokens don't depend on a Sizing scale, and the step numbers aren't dp values:
     * borderWidth30 is 4dp.
     */
    val borderWidth0 = BorderWidthToken("$NAMESPACE.borderWidth0", SizingToken("sizing.borderWidth0", 0.dp))
    val borderWidth10 = BorderWidthToken("$NAMESPACE.borderWidth10", SizingToken("sizing.borderWidth10", 1.dp))
    val borderWidth20 = BorderWidthToken("$NAMESPACE.borderWidth20", SizingToken("sizing.borderWidth20", 2.dp))
    val borderWidth30 = BorderWidthToken("$NAMESPACE.borderWidth30", SizingToken("sizing.borderWidth30", 4.dp))

    /**
     * Construction fails with IllegalArgumentException when validateTokens rejects the custom map.
     */
    init {
        require(areCustomTokensValid(customTokens)) { createConflictErrorMessage(NAMESPACE) }
    }

    /**
     * A custom entry wins; otherwise the caller's default is returned, for example borderWidth10
     * stays 1dp.
     */
    override fun resolve(tokenName: String, default: BorderWidthToken): BorderWidthToken =
        customTokens[tokenName] ?: default

    override fun areCustomTokensValid(customTokens: Map<String, BorderWidthToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)

    companion object {
        const val NAMESPACE = "borderWidth"
    }
}
