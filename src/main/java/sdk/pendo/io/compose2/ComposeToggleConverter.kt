/*
 * Converts nodes with the Checkbox, Switch or RadioButton role into a DivElement tagged
 * ComposeToggle. Masked configs get a bare box with only bounds and a fixed color. Otherwise the
 * container receives bounds, corner, border, opacity and id-based color values. The node's bitmap
 * is added as a full-size ImageElement child when one exists.
 */
package sdk.pendo.io.compose2

import android.content.res.Resources
import s1.q_2
import sdk.pendo.io.accessibility.SemanticsHelper
import sdk.pendo.io.compose.SemanticsNodeBuilder
import sdk.pendo.io.css.DivElement
import sdk.pendo.io.css.Height
import sdk.pendo.io.css.HtmlElement
import sdk.pendo.io.css.ImageElement
import sdk.pendo.io.css.Width
import sdk.pendo.io.model.PrivacyConfig

class ComposeToggleConverter : SemanticsNodeBuilder {

    override fun matches(semanticsNode: q_2): Boolean {
        return SemanticsHelper.hasRole(semanticsNode, "Checkbox") ||
                SemanticsHelper.hasRole(semanticsNode, "Switch") ||
                SemanticsHelper.hasRole(semanticsNode, "RadioButton")
    }

    override fun buildNode(
        semanticsNode: q_2,
        appResources: Resources,
        privacyConfig: PrivacyConfig
    ): HtmlElement {
        val tag = "ComposeToggle"

        // The masked check comes first, so masked toggles read no bitmap and get no styling beyond
        // bounds and color.
        if (privacyConfig.isMasked()) {
            val bounds = SemanticsHelper.getBounds(semanticsNode)
            val maskedElement = DivElement(semanticsNode.o(), 0, tag)
            maskedElement.setBounds(bounds)
            maskedElement.setBackgroundColor(0xFF808080.toInt())
            return maskedElement
        }

        val toggleBitmap = SemanticsHelper.getNodeBitmap(semanticsNode)
        // Bounds looked up through o() take priority, with getBounds as the fallback when that
        // lookup is null. The masked branch above uses getBounds directly.
        val bounds = SemanticsHelper.getNodeBoundsById(semanticsNode.o()) ?: SemanticsHelper.getBounds(semanticsNode)
        val toggleNode = DivElement(semanticsNode.o(), 0, tag)
        toggleNode.setBounds(bounds)

        val nodeSpan = SemanticsHelper.getNodeSpan(semanticsNode)
        toggleNode.setCornerRadii(nodeSpan)

        val contentPadding = SemanticsHelper.getNodePadding(semanticsNode)
        toggleNode.setBorderWidth(contentPadding)
        val nodeMetrics = SemanticsHelper.getNodeMetrics(semanticsNode)
        toggleNode.setBorderColor(nodeMetrics)
        if(null != contentPadding) toggleNode.setBorderStyle("solid")

        val weight = SemanticsHelper.getNodeWeight(semanticsNode)
        toggleNode.setOpacity(weight)

        val nodeId = SemanticsHelper.getNodeId(semanticsNode)
        if (null != nodeId) {
            toggleNode.setBackgroundColor(nodeId.toInt())
        }

        if (toggleBitmap != null) {
            val imageElement = ImageElement(semanticsNode.o() + 1, 0, toggleBitmap, tag)
            imageElement.setPosition(null)
            imageElement.addWidth(Width(100, Width.SizeUnit.PERCENT))
            imageElement.addHeight(Height(100, Height.HeightValue.PERCENT))
            toggleNode.addChild(imageElement)
        } else {
            // This placeholder call comes after the id-based background color, so it is the later
            // of the two when both run.
            toggleNode.setBackgroundColor(0xFFCCCCCC.toInt())
        }
        return toggleNode
    }

    companion object ComposeToggleCompanion
}
