package sdk.pendo.io.compose

import android.content.res.Resources

import s1.q_2

import sdk.pendo.io.l7.BaseRow
import sdk.pendo.io.css.HtmlElement

/**
 * Converts a Compose semantics node ([q_2]) into a Pendo SR [HtmlElement].
 *
 * [ComposeNodesBuilder] holds an ordered list and dispatches by first [matches] match.
 */
internal interface SemanticsNodeBuilder {

    /**
     * Returns `true` if this builder can convert [semanticsNode] into an SR element.
     */
    fun matches(semanticsNode: q_2): Boolean

    /**
     * Builds an [HtmlElement] for [semanticsNode].
     *
     * @param semanticsNode The Compose semantics node to convert.
     * @param appResources  The host app's [Resources].
     * @param privacyConfig The privacy config to apply to this node.
     */
    fun buildNode(
        semanticsNode: q_2,
        appResources: Resources,
        privacyConfig: BaseRow
    ): HtmlElement
}
