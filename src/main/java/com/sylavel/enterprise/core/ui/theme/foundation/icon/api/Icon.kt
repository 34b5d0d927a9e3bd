package com.sylavel.enterprise.core.ui.theme.foundation.icon.api

import androidx.compose.runtime.staticCompositionLocalOf
import com.sylavel.enterprise.core.ui.theme.foundation.icon.ActionIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.ContentIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.EmojiIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.MediaIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.NavigationIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.StatusIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.SystemIcon
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * Contains a set of icon tokens for various use cases
 *
 * @param media Icons used for media controls
 * @param action Icons for user actions
 * @param status Icons represent states
 * @param system Icons for system related
 * @param content Icons for content related
 * @param navigation Icons for navigation purpose
 * @param customTokens A mapping of string keys to custom icon token values
 * @param emoji Icons representing emotional or decorative purposes
 */
data class Icon(
    val media: MediaIcon = MediaIcon(),
    val action: ActionIcon = ActionIcon(),
    val status: StatusIcon = StatusIcon(),
    val system: SystemIcon = SystemIcon(),
    val content: ContentIcon = ContentIcon(),
    val navigation: NavigationIcon = NavigationIcon(),
    val customTokens: Map<String, IconToken> = mapOf(),
    val emoji: EmojiIcon = EmojiIcon(),
) : Namespace, TokenStorage<IconToken> {

    override val namespace: String
        get() = NAMESPACE

    /**
     * Rejects custom tokens that conflict with the built-in ones.
     */
    init {
        // Runs after every constructor property is set, so the check sees the built-in groups. A
        // conflict throws IllegalArgumentException, and copy() goes through this same check.
        require(areCustomTokensValid(customTokens)) {
            createConflictErrorMessage(NAMESPACE)
        }
    }

    /**
     * Resolves [tokenName] to a custom token, falling back to [default].
     *
     * @param tokenName Key of the custom token
     * @param default Token returned when no custom token is found
     */
    override fun resolve(
        tokenName: String,
        default: IconToken,
    ): IconToken = customTokens[tokenName] ?: default

    /**
     * Called from init, where the built-in groups of this instance are already assigned.
     */
    override fun areCustomTokensValid(customTokens: Map<String, IconToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)

    companion object {

        /**
         * Namespace key used to retrieve the token in a dictionary of tokens.
         */
        const val NAMESPACE = "icon"
    }
}

@Deprecated("Use Icon instead")
typealias IconTokenCollection = Icon

/**
 * Static local: providing a new Icon recomposes the whole subtree below the provider. Without a
 * provider, the default Icon() is used.
 */
val LocalIcons = staticCompositionLocalOf { Icon() }

/**
 * Builds a new instance through the primary constructor, taking each property from [override]
 * and falling back to this instance where [override] holds null.
 *
 * This performs a top-level shallow merge only; nested values are not merged individually.
 */
fun <T : Any> T.mergeWith(override: T): T {
    val kClass = this::class
    val constructor = requireNotNull(kClass.primaryConstructor) {
        "Class ${kClass.simpleName} must have a primary constructor"
    }
    // Every parameter gets an entry, so constructor defaults are never used. A non-null value in
    // override replaces the whole value from this, and null in both passes null.
    val args = constructor.parameters.associateWith { parameter ->
        kClass.memberProperties
            .find { it.name == parameter.name }
            ?.let { property -> property.getter.call(override) ?: property.getter.call(this) }
    }
    // Goes through the constructor, so init checks such as Icon's custom-token validation run
    // again on the merged values.
    return constructor.callBy(args)
}
