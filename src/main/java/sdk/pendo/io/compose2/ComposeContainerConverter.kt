/*
 * Turns a semantics node into a single DivElement tagged ComposeContainer. It sets the node's
 * bounds, then copies the corner, border, opacity and id-based color values that SemanticsHelper
 * reads from the node. addChild is never called, so the result is one styled box with no child
 * elements.
 */
package sdk.pendo.io.compose2

import android.content.res.Resources
import s1.q_2
import sdk.pendo.io.accessibility.SemanticsHelper
import sdk.pendo.io.compose.SemanticsNodeBuilder
import sdk.pendo.io.css.DivElement
import sdk.pendo.io.css.HtmlElement
import sdk.pendo.io.model.PrivacyConfig

class ComposeContainerConverter : SemanticsNodeBuilder {

    override fun matches(semanticsNode: q_2): Boolean {
        // Accepts every node, so any node offered to this builder is converted.
        return true
    }

    override fun buildNode(
        semanticsNode: q_2,
        appResources: Resources,
        privacyConfig: PrivacyConfig
    ): HtmlElement {
        val bounds = SemanticsHelper.getBounds(semanticsNode)
        val containerNode = DivElement(
            semanticsNode.o(),
            0,
            "ComposeContainer"
        )
        containerNode.setBounds(bounds)

        val nodeId = SemanticsHelper.getNodeId(semanticsNode)
        if (null != nodeId) {
            containerNode.setBackgroundColor(nodeId.toInt())
        }

        val nodeSpan = SemanticsHelper.getNodeSpan(semanticsNode)
        containerNode.setCornerRadii(nodeSpan)

        val contentPadding = SemanticsHelper.getNodePadding(semanticsNode)
        containerNode.setBorderWidth(contentPadding)
        val nodeMetrics = SemanticsHelper.getNodeMetrics(semanticsNode)
        containerNode.setBorderColor(nodeMetrics)
        // The border style is set only when getNodePadding gave a value, which is the same value
        // already passed as the border width.
        if(null != contentPadding) containerNode.setBorderStyle("solid")

        val weight = SemanticsHelper.getNodeWeight(semanticsNode)
        containerNode.setOpacity(weight)

        return containerNode
    }

    companion object ComposeContainerCompanion
}
