/*
 * Converts nodes with text content into a DivElement tagged ComposeText that wraps one
 * TextElement. When the text fails isValidText, it builds a ComposeFontIcon container instead.
 * buildNode masks the text through FontNameResolver using the privacy config, copies the container
 * styling shared with the other converters, and fills the TextElement from the text layout result.
 * applyTextStyle then adds direction, alignment, pixel font size and line count from that same
 * layout result, which may be null.
 */
package sdk.pendo.io.compose2

import android.content.res.Resources
import android.graphics.Rect
import g2.j_2
import m2.s
import m2.u
import s1.q_2
import sdk.pendo.io.accessibility.SemanticsHelper
import sdk.pendo.io.base.FontNameResolver
import sdk.pendo.io.compose.SemanticsNodeBuilder
import sdk.pendo.io.css.DivElement
import sdk.pendo.io.css.FontIconElement
import sdk.pendo.io.css.HtmlElement
import sdk.pendo.io.css.TextAlign
import sdk.pendo.io.css.TextElement
import sdk.pendo.io.model.PrivacyConfig
import v1.m0_2

class ComposeTextConverter() : SemanticsNodeBuilder {

    override fun matches(semanticsNode: q_2): Boolean {
        return SemanticsHelper.hasTextContent(semanticsNode)
    }

    override fun buildNode(
        semanticsNode: q_2,
        appResources: Resources,
        privacyConfig: PrivacyConfig,
    ): HtmlElement {
        val bounds = SemanticsHelper.getBounds(semanticsNode)
        val textLayoutResult = SemanticsHelper.getTextLayout(semanticsNode)

        // A null text value is replaced by an empty string, so the checks below always receive a
        // non-null String.
        var text = SemanticsHelper.getTextValue(textLayoutResult, semanticsNode) ?: ""
        // When isValidText does not hold, the node is rendered as a font icon bitmap rather than as text.
        if (!SemanticsHelper.isValidText(text)) {
            return createFontIconNode(semanticsNode, textLayoutResult, bounds)
        } else {
            // Editable handling applies only when the node has editable text and the text is not
            // empty. That flag and the masking setting are both passed to FontNameResolver along
            // with the text.
            val hasEditableText = SemanticsHelper.hasEditableText(semanticsNode) && text.isNotEmpty()
            val maskedText = FontNameResolver.resolveFontName(text, privacyConfig.getTextMasking(), hasEditableText)
            val fontScale = SemanticsHelper.getTextScale(textLayoutResult, semanticsNode)
            val padding = SemanticsHelper.getTextOffsets(textLayoutResult, semanticsNode)
            val textNode = DivElement(semanticsNode.o(), 0, "ComposeText")
            textNode.setBounds(bounds)
            // getTextOffsets is read as four values, indexed 0 to 3, and passed to setMargin in
            // that order.
            textNode.setMargin(padding[0], padding[1], padding[2], padding[3])
            val nodeId = SemanticsHelper.getNodeId(semanticsNode)
            if (null != nodeId) {
                textNode.setBackgroundColor(nodeId.toInt())
            }
            val nodeSpan = SemanticsHelper.getNodeSpan(semanticsNode)
            textNode.setCornerRadii(nodeSpan)
            val contentPadding = SemanticsHelper.getNodePadding(semanticsNode)
            textNode.setBorderWidth(contentPadding)
            val nodeMetrics = SemanticsHelper.getNodeMetrics(semanticsNode)
            textNode.setBorderColor(nodeMetrics)
            if(null != contentPadding) textNode.setBorderStyle("solid")
            val weight = SemanticsHelper.getNodeWeight(semanticsNode)
            textNode.setOpacity(weight)
            val textElement = TextElement(semanticsNode.o() + 1, 0, "ComposeText")
            textElement.setText(maskedText)
            textElement.setPosition(null)
            textElement.setFontWeight("${1}")
            val heightPixels = Resources.getSystem().displayMetrics.heightPixels
            // The font size is the text scale divided by the screen height, times 90. A scale of
            // 1200 on a 2400-pixel screen gives 45, and a height of zero or less yields 0 instead
            // of dividing by it.
            val fontSizePx = if (heightPixels > 0) (fontScale / heightPixels) * 90f else 0f
            textElement.setFontSize(fontSizePx)
            val localizedTexts = SemanticsHelper.getLocalizedText(textLayoutResult, appResources)
            textElement.setLocalizedText(localizedTexts)
            val textStyle = SemanticsHelper.getTextRange(textLayoutResult)
            textElement.setTextRange(textStyle)
            val nodeTextStyle = SemanticsHelper.getTextStyle(textLayoutResult)
            textElement.setTextStyle(nodeTextStyle)
            val textLength = SemanticsHelper.getTextLength(textLayoutResult)
            textElement.setTextLength(textLength)
            val textFontSize = SemanticsHelper.getTextFontSize(textLayoutResult)
            textElement.setTextFontSize(textFontSize)
            val textContent = SemanticsHelper.getTextContent(textLayoutResult)
            textElement.setTextContent(textContent)
            // applyTextStyle runs after the setters above and sets its own pixel font size,
            // separate from the setFontSize value.
            applyTextStyle(textElement, textLayoutResult)
            textNode.addChild(textElement)
            return textNode
        }
    }

    /**
     * Unlike the other converters' fallbacks, a missing text bitmap leaves this container with no
     * child and no placeholder color.
     */
    private fun createFontIconNode(
        semanticsNode: q_2,
        textLayoutResult: m0_2?,
        location: Rect
    ): HtmlElement {
        val fontIconNode = DivElement(semanticsNode.o(), 0, "ComposeFontIcon")
        fontIconNode.setBounds(location)
        val bitmap = SemanticsHelper.getTextBitmap(textLayoutResult, semanticsNode)
        if (bitmap != null) {
            val fontIconElement = FontIconElement(semanticsNode.o() + 1, 0, bitmap, "ComposeFontIcon")
            fontIconNode.addChild(fontIconElement)
        }
        return fontIconNode
    }

    private fun applyTextStyle(textSRNode: TextElement, textLayoutResult: m0_2?) {
        // Without a layout result, none of the direction, alignment, size or line-count values are
        // set.
        if (null == textLayoutResult) return
        val textStyle = textLayoutResult.l().i()
        val isRtl = textLayoutResult.l().d() == s.Rtl
        textSRNode.setDirection(if (isRtl) "rtl" else "ltr")
        val alignment = textStyle.z()
        val alignments = j_2.b
        // Alignment is mirrored by direction. The a() value gives CENTER. The e() or b() values
        // give RIGHT in LTR and LEFT in RTL. The d() and f() values, and anything else, give LEFT
        // in LTR and RIGHT in RTL.
        val textAlign = when {
            j_2.k(alignment, alignments.a()) -> TextAlign(TextAlign.Alignment.CENTER)
            j_2.k(alignment, alignments.e()) || j_2.k(alignment, alignments.b()) ->
                TextAlign(if (isRtl) TextAlign.Alignment.LEFT else TextAlign.Alignment.RIGHT)
            j_2.k(alignment, alignments.d()) || j_2.k(alignment, alignments.f()) ->
                TextAlign(if (isRtl) TextAlign.Alignment.RIGHT else TextAlign.Alignment.LEFT)
            else ->
                TextAlign(if (isRtl) TextAlign.Alignment.RIGHT else TextAlign.Alignment.LEFT)
        }
        textSRNode.setTextAlign(textAlign)
        textSRNode.setLineHeight(16)

        val fontSizeSp = textStyle.s()
        // font size is converted to pixels only when given in scalable units
        if (u.k(fontSizeSp)) {
            // The scale is density times fontScale, and the pixel size is truncated. For example,
            // if u.h gives 14 with density 2.0 and fontScale 1.5, the size is 42.
            val density = textLayoutResult.l().b().let { it.density * it.fontScale }
            val fontSizePx = u.h(fontSizeSp) * density
            textSRNode.setFontSizePx(fontSizePx.toInt())
        }
        textSRNode.setLineCount(textLayoutResult.n())
    }

    companion object ComposeTextCompanion
}
