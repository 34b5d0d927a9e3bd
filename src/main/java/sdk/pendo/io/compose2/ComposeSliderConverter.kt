/*
 * Renders nodes that SemanticsHelper reports as interactive as a DivElement, tagged ComposeSlider
 * for sliders and ComposeProgressIndicator otherwise. buildNode handles masking itself and hands
 * every other case to createNode. createNode adds the node's bitmap as a full-size ImageElement
 * child, or a placeholder color when there is no bitmap.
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

class ComposeSliderConverter : SemanticsNodeBuilder {

    override fun matches(semanticsNode: q_2): Boolean {
        return SemanticsHelper.isInteractive(semanticsNode)
    }

    override fun buildNode(
        semanticsNode: q_2,
        appResources: Resources,
        privacyConfig: PrivacyConfig
    ): HtmlElement {
        val tag = if (SemanticsHelper.isSlider(semanticsNode)) "ComposeSlider" else "ComposeProgressIndicator"
        // Masked output uses only getBounds and a fixed color, so it skips the bounds lookup and
        // the bitmap read that createNode performs.
        if (privacyConfig.isMasked()) {
            val bounds = SemanticsHelper.getBounds(semanticsNode)
            val maskedElement = DivElement(semanticsNode.o(), 0, tag)
            maskedElement.setBounds(bounds)
            maskedElement.setBackgroundColor(0xFF808080.toInt())
            return maskedElement
        }

        return createNode(semanticsNode, tag)
    }

    private fun createNode(
        semanticsNode: q_2,
        elementTag: String
    ): HtmlElement {
        val sliderBitmap = SemanticsHelper.getNodeBitmap(semanticsNode)
        val bounds = SemanticsHelper.getNodeBoundsById(semanticsNode.o()) ?: SemanticsHelper.getBounds(semanticsNode)
        val node = DivElement(semanticsNode.o(), 0, elementTag)
        node.setBounds(bounds)
        if (sliderBitmap != null) {
            // The child receives o() plus one, so its first constructor argument differs from the
            // container's.
            val imageElement = ImageElement(semanticsNode.o() + 1, 0, sliderBitmap, elementTag)
            imageElement.setPosition(null)
            imageElement.addWidth(Width(100, Width.SizeUnit.PERCENT))
            imageElement.addHeight(Height(100, Height.HeightValue.PERCENT))
            node.addChild(imageElement)
        } else {
            // Without a bitmap the container has no child and gets a fixed placeholder background.
            node.setBackgroundColor(0xFFCCCCCC.toInt())
        }
        return node
    }

    companion object ComposeSliderCompanion
}
