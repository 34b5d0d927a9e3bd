/*
 * Answers questions about a node (q_2) or a LayoutInfo in one place: text, bounds, bitmaps,
 * modifier values and yes/no checks. A few checks scan node.n() entries by key name or scan the
 * node's modifier list, and every other method hands its arguments to one helper:
 * SemanticsTextUtils, ComposeLayoutTreeUtils, ComposeImageExtractor, ModifierReader,
 * PainterModifierInspector, SemanticsPredicates or LayoutAlphaUtils. The text getters take the
 * nullable result of getTextLayout, so a caller fetches the layout once and passes it to each of
 * them. ComposeImageExtractor is reached through updateViewAccessibility, clearCache,
 * getNodeBoundsById and the bitmap methods.
 */
package sdk.pendo.io.accessibility

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutInfo

import s1.q_2

import sdk.pendo.io.l7.ArgbColor
import sdk.pendo.io.l7.CornerRadii
import sdk.pendo.io.l7.FontStyleType
import sdk.pendo.io.l7.FontWeightType
import sdk.pendo.io.l7.PixelWidth

import app.concurrent.e_2

import v1.m0_2

import y0.l_2

internal object SemanticsHelper {
    /**
     * True only when some entry's key gives exactly "EditableText" from a(); the match is case
     * sensitive, and a node with no entries gives false.
     */
    fun hasEditableText(node: q_2): Boolean =
        node.n().any { it.key.a() == "EditableText" }

    /**
     * This is the same scan as hasEditableText but also accepts "Text", so every node that passes
     * hasEditableText also passes here.
     */
    fun hasTextContent(node: q_2): Boolean =
        node.n().any { it.key.a() == "Text" || it.key.a() == "EditableText" }

    fun hasInteractiveModifier(node: q_2): Boolean {
        // Any failure while reading the modifiers counts as no match
        try {
            // True when any modifierInfo entry of node.p() has a painter element or is
            // painter-like; because of the short-circuit, isPainterLike runs only when
            // hasPainterElement is false. An empty modifier list gives false.
            return node.p().modifierInfo.any { info ->
                val modifier = info.modifier
                PainterModifierInspector.hasPainterElement(modifier)
                    || PainterModifierInspector.isPainterLike(modifier)
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * The value is compared by its string form, exactly and case sensitively, so it matches only
     * if the value prints as the same text as roleName.
     */
    fun hasRole(node: q_2, roleName: String): Boolean =
        node.n().any { it.key.a() == "Role" && "${it.value}" == roleName }

    /**
     * The result may be null; the text getters below all accept a null layout result, so it can be
     * passed straight on.
     */
    fun getTextLayout(node: q_2): m0_2? = SemanticsTextUtils.getTextLayoutResult(node)

    fun getTextValue(layoutResult: m0_2?, node: q_2): String? =
        SemanticsTextUtils.getSemanticsText(layoutResult, node)

    fun getBounds(node: q_2): Rect? =
        ComposeLayoutTreeUtils.getSemanticsNodeBounds(node)

    fun getTextScale(layoutResult: m0_2?, node: q_2): Float =
        SemanticsTextUtils.getTextFontSize(layoutResult, node)

    fun getNodeBitmap(node: q_2, initialColor: Int? = null): Bitmap? =
        ComposeImageExtractor.extractNodeBitmap(node, initialColor)

    fun getTextBitmap(layoutResult: m0_2?, node: q_2): Bitmap? =
        SemanticsTextUtils.renderTextToBitmap(layoutResult, node)

    fun getNodeBoundsById(requestId: Int): Rect? =
        ComposeImageExtractor.getNodeRect(requestId)

    fun getTextOffsets(layoutResult: m0_2?, node: q_2): IntArray =
        SemanticsTextUtils.getTextPadding(layoutResult, node)

    /**
     * From here on, many node getters have LayoutInfo versions further down that call the same
     * ModifierReader or PainterModifierInspector function with a LayoutInfo instead of the node.
     */
    fun getNodeId(node: q_2): Int? = ModifierReader.findBackgroundArgb(node)

    fun getNodeMetrics(node: q_2): ArgbColor? = ModifierReader.findBackgroundColor(node)

    fun getNodeSpan(node: q_2): CornerRadii? = ModifierReader.findCornerRadii(node)

    fun getNodePadding(node: q_2): PixelWidth? = ModifierReader.findBorderWidth(node)

    fun isSliderNode(node: q_2): Boolean = SemanticsPredicates.isSlider(node)

    fun hasStateKey(node: q_2): Boolean = SemanticsPredicates.hasStateKey(node)

    /**
     * A node with the state key always passes; isSliderNode can only be true for nodes that also
     * have that key, since isSlider sets it as a requirement.
     */
    fun isInteractive(node: q_2): Boolean = hasStateKey(node) || isSliderNode(node)

    fun getNodeContentScale(node: q_2): ContentScale? = PainterModifierInspector.findContentScale(node)

    fun getNodeWeight(node: q_2): Int? = ModifierReader.findElevation(node)

    /**
     * Unlike the other node getters, this passes node.p() rather than the node itself to
     * ModifierReader.
     */
    fun getNodeOffsets(node: q_2): IntArray? = ModifierReader.findPaddingValues(node.p())

    fun getNodeAlignment(node: q_2): e_2? = PainterModifierInspector.findAlignment(node)

    fun getNodeAlpha(node: q_2): Float? = PainterModifierInspector.findAlpha(node)

    fun getNodeDepth(node: q_2): Int? = PainterModifierInspector.findTintColor(node)

    /**
     * The view, which may be null, is handed to ComposeImageExtractor.setRootView.
     */
    fun updateViewAccessibility(view: View?) = ComposeImageExtractor.setRootView(view)

    fun getLayoutId(layoutInfo: LayoutInfo): Int? = ModifierReader.findBackgroundArgb(layoutInfo)

    fun getLayoutSpan(layoutInfo: LayoutInfo): ArgbColor? = ModifierReader.findBackgroundColor(layoutInfo)

    fun getLayoutPadding(layoutInfo: LayoutInfo): CornerRadii? = ModifierReader.findCornerRadii(layoutInfo)

    fun getLayoutMargin(layoutInfo: LayoutInfo): PixelWidth? = ModifierReader.findBorderWidth(layoutInfo)

    fun getLayoutAlignment(layoutInfo: LayoutInfo): e_2? = PainterModifierInspector.findAlignment(layoutInfo)

    fun getLayoutWeight(layoutInfo: LayoutInfo): Int? = ModifierReader.findElevation(layoutInfo)

    fun getLayoutAlpha(layoutInfo: LayoutInfo): Float? = PainterModifierInspector.findAlpha(layoutInfo)

    fun getLayoutScale(layoutInfo: LayoutInfo): Float = ComposeLayoutTreeUtils.getZIndex(layoutInfo)

    fun getLayoutOffsets(layoutInfo: LayoutInfo): IntArray? = ModifierReader.findPaddingValues(layoutInfo)

    /**
     * When callers omit depth, 6 is passed as the search limit to findCornerRadiiInParents.
     */
    fun getLayoutAtDepth(layoutInfo: LayoutInfo, depth: Int = 6): CornerRadii? =
        ModifierReader.findCornerRadiiInParents(layoutInfo, depth)

    fun getLayoutAtSize(layoutInfo: LayoutInfo, packed: Long): CornerRadii? {
        // The packed Long is turned by l_2.c into the size value that cornerRadiiFromLayout
        // receives along with the layout.
        val size = l_2.c(packed)
        return ModifierReader.cornerRadiiFromLayout(layoutInfo, size)
    }

    fun getContentScale(layoutInfo: LayoutInfo): ContentScale? = PainterModifierInspector.findContentScale(layoutInfo)

    fun getLayoutDepth(layoutInfo: LayoutInfo): Int? = PainterModifierInspector.findTintColor(layoutInfo)

    fun isImage(layoutInfo: LayoutInfo): Boolean = PainterModifierInspector.hasPaintedContent(layoutInfo)

    fun isScrollable(layoutInfo: LayoutInfo): Boolean = ComposeLayoutTreeUtils.hasBackground(layoutInfo)

    fun isFocusable(layoutInfo: LayoutInfo): Boolean = ComposeLayoutTreeUtils.clipsContent(layoutInfo)

    fun isClickable(layoutInfo: LayoutInfo): Boolean = ComposeLayoutTreeUtils.hasBorder(layoutInfo)

    fun getChildLayouts(layoutInfo: LayoutInfo): List<LayoutInfo>? =
        ComposeLayoutTreeUtils.getLayoutChildren(layoutInfo)

    fun getBounds(layoutInfo: LayoutInfo): Rect? =
        ComposeLayoutTreeUtils.getLayoutBounds(layoutInfo)

    fun getLayoutBitmap(layoutInfo: LayoutInfo, tintColor: Int?): Bitmap? =
        ComposeImageExtractor.extractLayoutBitmap(layoutInfo, tintColor)

    /**
     * Unlike getBounds for a LayoutInfo, this always returns a non-null Rect, taken from
     * getBackgroundBounds.
     */
    fun getBounds2(layoutInfo: LayoutInfo): Rect =
        ComposeLayoutTreeUtils.getBackgroundBounds(layoutInfo)

    /**
     * Both range checks forward to LayoutAlphaUtils: node checks go to isOffscreen and layout
     * checks go to isLayoutHidden.
     */
    fun isRange(node: q_2): Boolean = LayoutAlphaUtils.isOffscreen(node)

    fun isLayoutRange(layoutInfo: LayoutInfo): Boolean = LayoutAlphaUtils.isLayoutHidden(layoutInfo)

    fun isValidText(text: String): Boolean = SemanticsTextUtils.isValidText(text)

    fun clearCache() {
        // Only ComposeImageExtractor's caches are cleared here; the other helpers are not touched.
        ComposeImageExtractor.clearCaches()
    }

    /**
     * Both arguments may be null; the result comes from SemanticsTextUtils.getFontFamilyName.
     */
    fun getLocalizedText(layoutResult: m0_2?, context: Resources?): String? =
        SemanticsTextUtils.getFontFamilyName(layoutResult, context)

    fun getTextLength(layoutResult: m0_2?): Int? =
        SemanticsTextUtils.getTextColorArgb(layoutResult)

    fun getTextFontSize(layoutResult: m0_2?): Float? =
        SemanticsTextUtils.getTextFontSizeDp(layoutResult)

    fun getTextRange(layoutResult: m0_2?): FontStyleType? =
        SemanticsTextUtils.getFontStyle(layoutResult)

    fun getTextContent(layoutResult: m0_2?): String? =
        SemanticsTextUtils.getTextDirection(layoutResult)

    fun getTextStyle(layoutResult: m0_2?): FontWeightType? =
        SemanticsTextUtils.getFontWeight(layoutResult)
}
