package sdk.pendo.io.accessibility

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import sdk.pendo.io.base.FontNameResolver
import sdk.pendo.io.base.buildMarkup
import sdk.pendo.io.fonts.FontStyleType
import sdk.pendo.io.fonts.FontWeightType

/**
 * Text extraction utilities for semantics nodes.
 * Extracts text content, font info, layout data, and rendered text bitmaps.
 */
object SemanticsTextUtils {

    fun getSemanticsText(textLayoutResult: TextLayoutResult?, semanticsNode: SemanticsNode): String? {
        textLayoutResult?.let { result ->
            val annotatedString = result.layoutInput.text
            val fullText = annotatedString.text
            val textBuilder = StringBuilder()
            for (i in 0 until result.lineCount) {
                val lineStart = result.getLineStart(i)
                val lineEnd = result.getLineEnd(i, visibleEnd = true)
                // coerceAtMost keeps substring in range if the layout reports a line end past the
                // text length.
                val lineText = fullText.substring(lineStart, lineEnd.coerceAtMost(fullText.length))
                // lineStart is passed along so the per-line indices inside annotateLine can be
                // matched against span ranges over the full text.
                val annotatedLine = annotateLine(lineText, lineStart, annotatedString, result)
                textBuilder.append(annotatedLine)

                // Add newline if not the last line and no inline newline exists
                if (i < result.lineCount - 1) {
                    if (!lineText.contains('\n')) {
                        textBuilder.append('\n')
                    }
                }
            }
            val finalText = textBuilder.toString()
            // Null instead of an empty string, so callers treat blank layouts like absent text.
            return if (finalText.isNotEmpty()) finalText else null
        }

        // Fallback to semantics config for apps that have text in config but null textLayoutResult
        var extractedText: String? = null
        // Only the first Text or EditableText entry is used, because later entries are skipped
        // once extractedText is set.
        semanticsNode.config.iterator().forEach { entry ->
            if (extractedText == null && (entry.key.name == "Text" || entry.key.name == "EditableText")) {
                val textValue = entry.value
                // Handle both plain Text (List<String>) and BasicTextField (AnnotatedString)
                extractedText = when {
                    // List entries are joined one per line, e.g. ["a", "b"] gives "a\nb".
                    textValue is List<*> && textValue.isNotEmpty() -> textValue.joinToString("\n")
                    textValue is List<*> -> null
                    else -> textValue?.toString()?.takeIf { it.isNotEmpty() }
                }
            }
        }
        return extractedText
    }

    private fun annotateLine(
        lineText: String,
        lineStart: Int,
        annotatedString: AnnotatedString,
        result: TextLayoutResult,
    ): CharSequence {
        val paragraphUnderline =
            result.layoutInput.style.textDecoration?.contains(TextDecoration.Underline) == true
        val paragraphStrikethrough =
            result.layoutInput.style.textDecoration?.contains(TextDecoration.LineThrough) == true
        val spans = annotatedString.spanStyles

        // Without any paragraph or span decoration, the line is returned unchanged and no markup
        // is built.
        if (!paragraphUnderline && !paragraphStrikethrough && spans.isEmpty()) {
            return lineText
        }

        return lineText.buildMarkup(
            shouldUnderline = { line ->
                if (paragraphUnderline) {
                    true
                } else {
                    val globalOffset = lineStart + line
                    spans.any { range ->
                        globalOffset in range.start until range.end &&
                            range.item.textDecoration?.contains(TextDecoration.Underline) == true
                    }
                }
            },
            shouldStrikethrough = { line ->
                if (paragraphStrikethrough) {
                    true
                } else {
                    val globalOffset = lineStart + line
                    spans.any { range ->
                        globalOffset in range.start until range.end &&
                            range.item.textDecoration?.contains(TextDecoration.LineThrough) == true
                    }
                }
            },
        )
    }

    fun getTextFontSize(textLayoutResult: TextLayoutResult?, semanticsNode: SemanticsNode): Float {
        textLayoutResult?.let { result ->
            val density = result.layoutInput.density
            // Multiplying by density and fontScale turns sp into pixels, e.g. 14sp at density 2.0
            // and fontScale 1.0 gives 28.
            val fontScale = density.density * density.fontScale

            val style = result.layoutInput.style
            // The order of preference is font size in sp, then line height in sp, then the
            // measured first line, then the node height.
            if (style.fontSize.isSp) {
                return style.fontSize.value * fontScale
            }
            if (style.lineHeight.isSp) {
                return style.lineHeight.value * fontScale
            }
            if (result.lineCount > 0) {
                val lineHeight = result.getLineBottom(0) - result.getLineTop(0)
                if (lineHeight > 0) {
                    // EditText nodes already report text dimensions in pixels, so don't multiply
                    val isEditText = SemanticsHelper.hasEditableText(semanticsNode)
                    // The measured line height is already in pixels, so only non-editable text is
                    // scaled.
                    return if (isEditText) lineHeight else lineHeight * fontScale
                }
            }
        }
        // With no layout, or no usable size, the node height in pixels stands in for the font
        // size.
        return semanticsNode.size.height.toFloat()
    }

    /**
     * Returns the letter spacing of the text style scaled by the system display density.
     *
     * Returns null if the letter spacing is unspecified, or if it is given in em
     * while the font size is not given in sp.
     */
    fun getTextFontSizeDp(textLayoutResult: TextLayoutResult?): Float? {
        textLayoutResult?.let { result ->
            val textStyle = result.layoutInput.style

            val fontUnit = textStyle.letterSpacing
            if (fontUnit == TextUnit.Unspecified) {
                return null
            }

            // This uses the system display density, not the density stored in the layout input.
            val density = Resources.getSystem().displayMetrics.density

            val effectiveFontSize = when {
                fontUnit.isSp -> fontUnit.value
                fontUnit.isEm -> {
                    // Em unit requires base font size (must be SP)
                    val baseFontSize = result.layoutInput.style.fontSize
                    // Em is relative to the font size, e.g. 0.1em with 16sp gives 1.6, which at
                    // density 2.0 becomes 3.2.
                    if (baseFontSize.isSp) fontUnit.value * baseFontSize.value else return null
                }
                else -> return null
            }

            // Scale by the system display density
            return effectiveFontSize * density
        }
        return null
    }

    fun getTextPadding(textLayoutResult: TextLayoutResult?, semanticsNode: SemanticsNode): IntArray {
        if (textLayoutResult == null) {
            return intArrayOf(0, 0, 0, 0) // left, top, right, bottom
        }

        val constraints = textLayoutResult.layoutInput.constraints
        val nodeWidth = semanticsNode.size.width
        val nodeHeight = semanticsNode.size.height

        // Space the node takes beyond the text's maximum width counts as padding. An unbounded
        // constraint gives none, and a smaller node gives none either.
        val extraWidth = if (constraints.hasBoundedWidth) {
            (nodeWidth - constraints.maxWidth).coerceAtLeast(0)
        } else {
            0
        }
        val extraHeight = if (constraints.hasBoundedHeight) {
            (nodeHeight - constraints.maxHeight).coerceAtLeast(0)
        } else {
            0
        }

        // The split is even, with the odd pixel going right or bottom, e.g. extraWidth 5 gives
        // left 2 and right 3.
        return intArrayOf(extraWidth / 2, extraHeight / 2, extraWidth - (extraWidth / 2), extraHeight - (extraHeight / 2))
    }

    fun getFontWeight(textLayoutResult: TextLayoutResult?): FontWeightType? {
        return textLayoutResult?.layoutInput?.style?.fontWeight?.let { weight ->
            if (weight.weight >= 700) FontWeightType.BOLD else FontWeightType.NORMAL
        }
    }

    fun getFontStyle(textLayoutResult: TextLayoutResult?): FontStyleType? {
        return textLayoutResult?.layoutInput?.style?.fontStyle?.let { style ->
            if (style == FontStyle.Italic) FontStyleType.ITALIC else FontStyleType.NORMAL
        }
    }

    fun getTextDirection(textLayoutResult: TextLayoutResult?): String? {
        return textLayoutResult?.layoutInput?.layoutDirection?.let { direction ->
            if (direction == LayoutDirection.Rtl) "embed" else "normal"
        }
    }

    /**
     * Renders the text layout to a bitmap.
     */
    fun renderTextToBitmap(textLayoutResult: TextLayoutResult?, semanticsNode: SemanticsNode): Bitmap? {
        if (textLayoutResult == null) return null
        val width = semanticsNode.size.width
        val height = semanticsNode.size.height

        // A zero or negative node size would make createBitmap throw, so null is returned first.
        if (width <= 0 || height <= 0) return null

        // Any exception while allocating or painting gives null instead of a partial bitmap.
        return try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(android.graphics.Canvas(bitmap))
            textLayoutResult.multiParagraph.paint(canvas)
            bitmap
        } catch (_: Exception) {
            null
        }
    }

    // ========================================
    // Text color extraction
    // ========================================

    /**
     * Extracts the text color as an ARGB integer from TextLayoutResult.
     * Returns null if the color is unspecified (inherits default).
     */
    fun getTextColorArgb(textLayoutResult: TextLayoutResult?): Int? {
        return textLayoutResult?.let {
            val color = it.layoutInput.style.color
            // Unspecified is kept as null so callers can tell an inherited color from an explicit
            // one.
            if (color == Color.Unspecified) null else color.toArgb()
        }
    }

    // ========================================
    // Font family name extraction
    // ========================================

    /**
     * Extracts the font family name from TextLayoutResult.
     * Handles GenericFontFamily, LoadedFontFamily (wrapped Typeface)
     * and FontListFontFamily (list of fonts).
     *
     * Uses appResources to resolve resource IDs back to resource entry names.
     *
     * LoadedFontFamily may return null when no Typeface can be read from it.
     */
    fun getFontFamilyName(textLayoutResult: TextLayoutResult?, appResources: Resources?): String? {
        return textLayoutResult?.let {
            val fontFamily = it.layoutInput.style.fontFamily
            when (fontFamily) {
                is GenericFontFamily -> {
                    fontFamily.name
                }
                is LoadedFontFamily -> {
                    // LoadedFontFamily wraps a Typeface; extract it and get its family name
                    val resolved = resolveTypefaceName(fontFamily)
                    resolved
                }
                is FontListFontFamily -> {
                    val resolved = resolveFontFamilyName(fontFamily, appResources)
                    resolved
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Resolves font family name from FontListFontFamily font entries.
     * Font entries are typically DeviceFontFamilyNameFont (system fonts) or ResourceFont (bundled).
     */
    private fun resolveFontFamilyName(fontFamily: FontListFontFamily, appResources: Resources?): String? {
        // Any exception from the reflection below ends the whole loop with null, so entries after
        // a failing one are never tried.
        return try {
            // Try each font entry in the family (returns first match)
            for (font in fontFamily.fonts) {
                // If it's a bundled ResourceFont, resolve resId to its resource entry name
                if (font is ResourceFont && appResources != null) {
                    // ResourceFont entries are checked first, and their entry name is reduced to a
                    // family, e.g. "roboto_bold_italic" gives "roboto".
                    val resName = appResources.getResourceEntryName(font.resId)
                    if (!resName.isNullOrEmpty()) {
                        return stripFontSuffix(resName)
                    }
                }
                // If it's a system font, read the family name via reflection
                val fontName = font::class.java.simpleName
                // System fonts are recognised by the class simple name and read through two
                // private fields: familyName, then its name field.
                if (fontName == "DeviceFontFamilyNameFont") {
                    // The 'familyName' field holds an object whose 'name' field is the family name string
                    val familyNameField = font::class.java.declaredFields.find { it.name == "familyName" }
                    val fontFamilyObj = familyNameField?.apply { isAccessible = true }?.get(font)
                    if (fontFamilyObj != null) {
                        // Now get 'name' field from the family name object
                        val nameField = fontFamilyObj::class.java.declaredFields.find { it.name == "name" }
                        val familyName = nameField?.apply { isAccessible = true }?.get(fontFamilyObj) as? String
                        if (!familyName.isNullOrEmpty()) {
                            return familyName
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resolves font family name from a LoadedFontFamily, whose wrapped Typeface
     * holds an android.graphics.Typeface.
     *
     * Returns null when no android.graphics.Typeface can be found.
     */
    private fun resolveTypefaceName(fontFamily: LoadedFontFamily): String? {
        return try {
            val typefaceWrapper = fontFamily.typeface

            // Look up the field holding the android.graphics.Typeface via reflection
            val typefaceField = typefaceWrapper::class.java.declaredFields.find {
                it.type == Typeface::class.java
            }
            val typeface = typefaceField?.apply { isAccessible = true }?.get(typefaceWrapper) as? Typeface
            typeface?.let { getTypefaceName(it) }
        } catch (e: Exception) {
            null
        }
    }

    private fun stripFontSuffix(name: String): String {
        val suffixes = listOf("_thin", "_light", "_regular", "_medium", "_semibold", "_bold",
            "_extrabold", "_black", "_italic", "_condensed", "_narrow")
        // The name is lowercased before matching, so "Roboto_Bold" becomes "roboto". Passes repeat
        // until nothing is stripped, so the order of the suffix list does not matter.
        var result = name.lowercase()
        // Strip repeatedly from the end (e.g. "roboto_bold_italic" → "roboto")
        var changed = true
        while (changed) {
            changed = false
            for (suffix in suffixes) {
                if (result.endsWith(suffix)) {
                    result = result.removeSuffix(suffix)
                    changed = true
                }
            }
        }
        return result
    }

    /**
     * Extracts the text layout result from a semantics node config.
     * GetTextLayoutResult holds an AccessibilityAction whose lambda fills the given list.
     */
    fun getTextLayoutResult(semanticsNode: SemanticsNode): TextLayoutResult? {
        return try {
            semanticsNode.config.iterator().asSequence().find { entry ->
                entry.key.name == "GetTextLayoutResult"
            }?.let { entry ->
                val action = entry.value as? AccessibilityAction<*>
                // The action fills this list and only its first element is used. A missing action,
                // a lambda of another type, or a throwing action all give null.
                val result = ArrayList<TextLayoutResult>()
                @Suppress("UNCHECKED_CAST")
                (action?.action as? ((ArrayList<TextLayoutResult>) -> Boolean))?.invoke(result)
                result.firstOrNull()
            }
        } catch (_: Exception) {
            null
        }
    }

    fun isValidText(text: String): Boolean {
        return FontNameResolver.isValidText(text)
    }

    private fun getTypefaceName(typeface: Typeface): String? {
        // systemFontFamilyName exists only from API 34. A null there also falls through to
        // FontNameResolver.
        if (Build.VERSION.SDK_INT >= 34) {
            typeface.systemFontFamilyName?.let { return it }
        }
        return FontNameResolver.getTypefaceName(typeface)
    }
}
