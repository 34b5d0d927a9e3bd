/*
 * Builds a fixed set of sixteen space tokens, each pairing a name from SpaceNamespace with a
 * sizing value that defaults to the matching step of the given Sizing. All token properties are
 * initialized in declaration order before the init block runs. The init block then checks
 * customTokens against the namespaces collected from this instance and throws
 * IllegalArgumentException when that check fails. After construction, resolve lets callers swap a
 * default token for a custom one by name.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.space

import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * A class containing a collection of space tokens with customization support.
 *
 * Hardcoded defaults are: [defaultSizing].
 */
open class Space(
    sizing: Sizing = defaultSizing,
    space0Value: SizingToken = sizing.sizing0,
    space025Value: SizingToken = sizing.sizing025,
    space05Value: SizingToken = sizing.sizing05,
    space10Value: SizingToken = sizing.sizing10,
    space20Value: SizingToken = sizing.sizing20,
    space30Value: SizingToken = sizing.sizing30,
    space40Value: SizingToken = sizing.sizing40,
    space50Value: SizingToken = sizing.sizing50,
    space60Value: SizingToken = sizing.sizing60,
    space70Value: SizingToken = sizing.sizing70,
    space80Value: SizingToken = sizing.sizing80,
    space90Value: SizingToken = sizing.sizing90,
    space100Value: SizingToken = sizing.sizing100,
    space110Value: SizingToken = sizing.sizing110,
    space120Value: SizingToken = sizing.sizing120,
    space130Value: SizingToken = sizing.sizing130,
    /**
     * This parameter can be set in order to replace tokens by name.
     */
    customTokens: Map<String, SpaceToken> = emptyMap(),
) : TokenStorage<SpaceToken>, Namespace {
    /**
     * Kept as passed, so an explicit value argument is not reflected here: passing space10Value
     * leaves sizing.sizing10 unchanged while space10 uses the argument.
     */
    val sizing: Sizing = sizing

    /**
     * Keys are token names such as "space10"; an empty map makes resolve return its default every
     * time.
     */
    val customTokens: Map<String, SpaceToken> = customTokens

    /**
     * The same root name is passed to createConflictErrorMessage when validation fails.
     */
    override val namespace: String = SpaceNamespace.SPACE_ROOT_NAMESPACE

    /**
     * Built from the constructor argument only; customTokens entries never change this property
     * and take effect only through resolve.
     */
    val space0: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_0,
        space0Value,
    )

    val space025: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_025,
        space025Value,
    )

    val space05: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_05,
        space05Value,
    )

    val space10: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_10,
        space10Value,
    )

    val space20: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_20,
        space20Value,
    )

    val space30: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_30,
        space30Value,
    )

    val space40: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_40,
        space40Value,
    )

    val space50: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_50,
        space50Value,
    )

    val space60: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_60,
        space60Value,
    )

    val space70: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_70,
        space70Value,
    )

    val space80: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_80,
        space80Value,
    )

    val space90: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_90,
        space90Value,
    )

    val space100: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_100,
        space100Value,
    )

    val space110: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_110,
        space110Value,
    )

    val space120: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_120,
        space120Value,
    )

    /**
     * Any new token must be declared above the init block, or validation would inspect it before
     * it is set.
     */
    val space130: SpaceToken = SpaceToken(
        SpaceNamespace.SPACE_130,
        space130Value,
    )

    // Runs after all tokens are set, since validation inspects this instance.
    init {
        // require builds the message lazily, only when the check returns false.
        require(areCustomTokensValid(customTokens)) {
            createConflictErrorMessage(SpaceNamespace.SPACE_ROOT_NAMESPACE)
        }
    }

    /**
     * Checks the map passed in, not the stored field, so the init block supplies the constructor
     * argument and the namespaces come from this fully built instance.
     */
    override fun areCustomTokensValid(customTokens: Map<String, SpaceToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)

    override fun resolve(
        tokenName: String,
        default: SpaceToken,
    ): SpaceToken {
        // Exact key lookup: with customTokens = {"space10" to t}, resolve("space10", space10)
        // returns t while resolve("space20", space20) returns space20.
        return customTokens[tokenName] ?: default
    }
}
