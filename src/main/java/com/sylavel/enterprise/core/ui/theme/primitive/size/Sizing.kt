/*
 * A fixed sizing scale of Dp values, each wrapped in a SizingToken named after its field, plus a
 * map of extra tokens keyed by name. Construction rejects any extra key that equals a built-in
 * token name. resolve then looks a name up in the extra map only and hands back the caller's
 * default when the name is absent. defaultSizing is the instance with every default value and no
 * extras.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * The sizing scale: steps of 8.dp, named after tenths of the step (sizing10 is 8.dp), with
 * extra tokens that callers add by name.
 */
class Sizing(
    sizing0: Dp = 0.dp,
    sizing025: Dp = 2.dp,
    sizing05: Dp = 4.dp,
    sizing10: Dp = 8.dp,
    sizing20: Dp = 16.dp,
    sizing30: Dp = 24.dp,
    sizing40: Dp = 32.dp,
    sizing50: Dp = 40.dp,
    sizing60: Dp = 48.dp,
    sizing70: Dp = 56.dp,
    sizing80: Dp = 64.dp,
    sizing90: Dp = 72.dp,
    sizing100: Dp = 80.dp,
    sizing110: Dp = 88.dp,
    sizing120: Dp = 96.dp,
    sizing130: Dp = 104.dp,
    val extendedSizingTokens: Map<String, SizingToken> = emptyMap(),
) : TokenStorage<SizingToken>, Namespace {
    override val namespace: String = "sizing"

    /**
     * The token's name is the field name, so sizing10 holds 8.dp under "sizing10"; these names are
     * what init gathers and forbids as extra keys.
     */
    val sizing0: SizingToken = SizingToken("sizing0", sizing0)

    val sizing025: SizingToken = SizingToken("sizing025", sizing025)

    val sizing05: SizingToken = SizingToken("sizing05", sizing05)

    val sizing10: SizingToken = SizingToken("sizing10", sizing10)

    val sizing20: SizingToken = SizingToken("sizing20", sizing20)

    val sizing30: SizingToken = SizingToken("sizing30", sizing30)

    val sizing40: SizingToken = SizingToken("sizing40", sizing40)

    val sizing50: SizingToken = SizingToken("sizing50", sizing50)

    val sizing60: SizingToken = SizingToken("sizing60", sizing60)

    val sizing70: SizingToken = SizingToken("sizing70", sizing70)

    val sizing80: SizingToken = SizingToken("sizing80", sizing80)

    val sizing90: SizingToken = SizingToken("sizing90", sizing90)

    val sizing100: SizingToken = SizingToken("sizing100", sizing100)

    val sizing110: SizingToken = SizingToken("sizing110", sizing110)

    val sizing120: SizingToken = SizingToken("sizing120", sizing120)

    val sizing130: SizingToken = SizingToken("sizing130", sizing130)

    /**
     * This runs after the token fields above are set, since Kotlin initialises in declaration
     * order; reflecting any earlier would find nulls, gather no names and let every key pass. A
     * key of "sizing10" throws IllegalArgumentException, while "sizing140" is accepted.
     */
    init {
        require(areCustomTokensValid(extendedSizingTokens)) {
            createConflictErrorMessage(namespace)
        }
    }

    /**
     * Since init forbids built-in names as keys, resolve("sizing10", d) always returns d.
     */
    override fun resolve(tokenName: String, default: SizingToken): SizingToken =
        extendedSizingTokens[tokenName] ?: default

    override fun areCustomTokensValid(customTokens: Map<String, SizingToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)
}

val defaultSizing = Sizing()
