/*
 * Converts a node with the Image role or an interactive modifier into a DivElement tagged
 * ComposeImage, which may hold one ImageElement child. buildNode first puts bounds, margins,
 * corners, border, opacity, color and gravity on the container. It then either returns early for
 * masked configs or asks SemanticsHelper for a bitmap. The companion's toGravity and toScaleType
 * turn the node's alignment and ContentScale into gravity constants and a CSS object-fit.
 */
package sdk.pendo.io.compose2

import android.content.res.Resources
import android.graphics.Rect
import android.view.Gravity
import androidx.compose.ui.layout.ContentScale
import s1.q_2
import sdk.pendo.io.accessibility.SemanticsHelper
import sdk.pendo.io.compose.SemanticsNodeBuilder
import sdk.pendo.io.css.DivElement
import sdk.pendo.io.css.Height
import sdk.pendo.io.css.HtmlElement
import sdk.pendo.io.css.ImageElement
import sdk.pendo.io.css.ObjectFit
import sdk.pendo.io.css.Width
import sdk.pendo.io.model.PrivacyConfig
import app.concurrent.e_2
import app.concurrent.g_2
import y0.l_2

class ComposeImageConverter : SemanticsNodeBuilder {

    override fun matches(semanticsNode: q_2): Boolean {
        return SemanticsHelper.hasRole(semanticsNode, "Image") ||
               SemanticsHelper.hasInteractiveModifier(semanticsNode)
    }

    override fun buildNode(semanticsNode: q_2, appResources: Resources, privacyConfig: PrivacyConfig): HtmlElement {
        val tag = "ComposeImage"
        val imageNode = DivElement(semanticsNode.o(), 0, tag)
        // Bounds looked up through o() take priority, and getBounds(semanticsNode) is used only
        // when that lookup returns null.
        val bounds = SemanticsHelper.getNodeBoundsById(semanticsNode.o()) ?: SemanticsHelper.getBounds(semanticsNode)
        val contentScale = SemanticsHelper.getNodeContentScale(semanticsNode)
        val alignment = SemanticsHelper.getNodeAlignment(semanticsNode)
        val gravity = toGravity(alignment)
        val alignmentHorizontal = gravity.first
        val alignmentVertical = gravity.second
        val margins = SemanticsHelper.getNodeOffsets(semanticsNode)
        val layout = semanticsNode.p()
        // Only left and top move outward by the first two margins, so left 50 with margins[0] 8
        // gives 42. Right and bottom stay as read.
        val adjustedBounds = if (margins != null) Rect(bounds.left - margins[0], bounds.top - margins[1], bounds.right, bounds.bottom) else bounds
        var node = SemanticsHelper.getNodeSpan(semanticsNode)
        val size = if (margins != null) {
            // The inner size is the layout size minus the opposite margins, floored at zero. Width
            // 100 with margins 10 and 5 gives 85, and width 12 with the same margins gives 0
            // rather than -3.
            val innerWidth = (layout.width - margins[0] - margins[2]).coerceAtLeast(0).toFloat()
            val innerHeight = (layout.height - margins[1] - margins[3]).coerceAtLeast(0).toFloat()
            // width in the high 32 bits, height in the low 32 bits
            l_2.d((innerWidth.toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL))
        } else null
        // Corners resolve in this order: layoutCorners comes from getLayoutAtSize when a size
        // exists, and node comes from getNodeSpan. getLayoutAtDepth runs only if both are null,
        // and its result fills node. layoutCorners then falls back to node, so without margins a
        // non-null span ends up in both.
        var layoutCorners = if (size != null) SemanticsHelper.getLayoutAtSize(layout, size) else null
        val fallbackCorners = if (layoutCorners == null && node == null) SemanticsHelper.getLayoutAtDepth(layout) else null
        if (node == null) node = fallbackCorners
        if (layoutCorners == null) layoutCorners = node
        imageNode.setBounds(adjustedBounds)
        if (margins != null) {
            imageNode.setMargin(margins[0], margins[1], margins[2], margins[3])
        }
        imageNode.setCornerRadii(node)
        val padding = SemanticsHelper.getNodePadding(semanticsNode)
        imageNode.setBorderWidth(padding)
        val nodePadding = SemanticsHelper.getNodeMetrics(semanticsNode)
        imageNode.setBorderColor(nodePadding)
        if (padding != null) imageNode.setBorderStyle("solid")
        imageNode.setOpacity(SemanticsHelper.getNodeWeight(semanticsNode))
        val id = SemanticsHelper.getNodeId(semanticsNode)
        if (id != null) {
            imageNode.setBackgroundColor(id.toInt())
        }
        imageNode.setGravityHorizontal(alignmentHorizontal)
        imageNode.setGravityVertical(alignmentVertical)
        // The masked branch returns before any bitmap is read, so masked images never get a child.
        // When an id exists, this color is the later of the two setBackgroundColor calls.
        if (privacyConfig.isMasked()) {
            imageNode.setBackgroundColor(0xFF808080.toInt())
            return imageNode
        }
        val bitmap = SemanticsHelper.getNodeBitmap(semanticsNode, SemanticsHelper.getNodeDepth(semanticsNode))
        if (bitmap != null) {
            val objectFit = toScaleType(contentScale)
            val imageElement = ImageElement(semanticsNode.o() + 1, 0, bitmap, tag)
            imageElement.setPosition(null)
            // With ContentScale.None the child takes the bitmap's pixel width and height. Every
            // other scale stretches it to 100% of the container and leaves fitting to object-fit.
            if (contentScale == ContentScale.None) {
                imageElement.addWidth(Width(bitmap.width, Width.SizeUnit.LENGTH))
                imageElement.addHeight(Height(bitmap.height, Height.HeightValue.LENGTH))
            } else {
                imageElement.addWidth(Width(100, Width.SizeUnit.PERCENT))
                imageElement.addHeight(Height(100, Height.HeightValue.PERCENT))
            }
            imageElement.addObjectFit(objectFit)
            layoutCorners?.let {
                imageElement.setCornerRadii(layoutCorners)
            }
            val alpha = SemanticsHelper.getNodeAlpha(semanticsNode)
            if (alpha != null) {
                imageElement.addOpacity(alpha.toFloat())
            }
            imageNode.addChild(imageElement)
        } else {
            imageNode.setBackgroundColor(0xFFCCCCCC.toInt())
        }
        return imageNode
    }

    companion object ComposeImageCompanion {

        /**
         * Each axis stays centered unless alignment is a g_2. In that case, b() or c() values at
         * or below -0.5 pick START or TOP, and values at or above 0.5 pick END or BOTTOM, so 0.3
         * still centers.
         */
        fun toGravity(alignment: e_2?): Pair<Int, Int> {
            var horizontal = Gravity.CENTER_HORIZONTAL
            var vertical = Gravity.CENTER_VERTICAL
            if(alignment is g_2) {
                if (alignment.b() <= -0.5f) horizontal = Gravity.START
                else if (alignment.b() >= 0.5f) horizontal = Gravity.END
                if (alignment.c() <= -0.5f) vertical = Gravity.TOP
                else if (alignment.c() >= 0.5f) vertical = Gravity.BOTTOM
            }
            return Pair(horizontal, vertical)
        }

        /**
         * Crop, FillWidth and FillHeight all map to COVER. Null and any scale not listed, such as
         * ContentScale.Fit, map to CONTAIN.
         */
        fun toScaleType(contentScale: ContentScale?): ObjectFit {
            return when (contentScale) {
                ContentScale.Crop,
                ContentScale.FillWidth,
                ContentScale.FillHeight -> ObjectFit(ObjectFit.ObjectFitValue.COVER)
                ContentScale.FillBounds -> ObjectFit(ObjectFit.ObjectFitValue.FILL)
                ContentScale.Inside -> ObjectFit(ObjectFit.ObjectFitValue.SCALE_DOWN)
                ContentScale.None -> ObjectFit(ObjectFit.ObjectFitValue.NONE)
                else -> ObjectFit(ObjectFit.ObjectFitValue.CONTAIN)
            }
        }
    }
}
