package sdk.pendo.io.accessibility

import android.content.res.Resources
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Density
import sdk.pendo.io.style.ArgbColor
import sdk.pendo.io.style.CornerRadii
import sdk.pendo.io.style.PixelWidth
import kotlin.math.roundToInt

/** Reads style data (colors, corner radii, border width, elevation, padding) from a layout node's modifiers. */
internal object ModifierReader {

    // ── public API — accept SemanticsNode ──────────────────────────────────────

    /** Resolved ARGB color of the node's first background modifier, or null if not found. */
    fun findBackgroundArgb(semanticsNode: SemanticsNode): Int? =
        findBackgroundArgb(semanticsNode.layoutInfo)

    /** Color of the node's first border modifier (solid color or solid brush), or null if not found. */
    fun findBackgroundColor(semanticsNode: SemanticsNode): ArgbColor? =
        findBackgroundColor(semanticsNode.layoutInfo)

    /** Resolved corner radii from a [CornerBasedShape] modifier, or null if not present. */
    fun findCornerRadii(semanticsNode: SemanticsNode): CornerRadii? =
        findCornerRadii(semanticsNode.layoutInfo)

    /** Border stroke width in pixels, or null if no border modifier is present. */
    fun findBorderWidth(semanticsNode: SemanticsNode): PixelWidth? =
        findBorderWidth(semanticsNode.layoutInfo)

    /** Shadow elevation in pixels, or null if no shadow is present. */
    fun findElevation(semanticsNode: SemanticsNode): Int? =
        findElevation(semanticsNode.layoutInfo)

    // ── public API — accept LayoutInfo (used internally for parent traversal) ──

    /**
     * Walk up to [maxDepth] ancestor layout nodes and return the corner radii of the first one
     * with a corner shape modifier, resolved against that ancestor's own size.
     */
    fun findCornerRadiiInParents(layoutInfo: LayoutInfo, maxDepth: Int): CornerRadii? {
        var parentInfo = layoutInfo.parentInfo
        var depth = 0
        // A maxDepth of 0 or less checks no ancestors. Each ancestor's radii are resolved against
        // that ancestor's own size.
        while (parentInfo != null && depth < maxDepth) {
            val radii = findCornerRadii(parentInfo)
            if (radii != null) return radii
            parentInfo = parentInfo.parentInfo
            depth++
        }
        return null
    }

    fun findBackgroundArgb(layoutInfo: LayoutInfo): Int? {
        // Any reflection or layout failure ends the whole search with null rather than
        // propagating.
        return try {
            layoutInfo.getModifierInfo().forEach { element ->
                val modifier = element.modifier
                // Modifiers are matched by class name, case-insensitively, so any class whose name
                // contains "Background" is examined.
                if (modifier.javaClass.name.contains("Background", ignoreCase = true)) {
                    val fields = modifier.javaClass.declaredFields
                    val colorField = fields.firstOrNull {
                        it.name == "color" || it.name == "color\$delegate"
                    }
                    if (colorField != null) {
                        colorField.isAccessible = true
                        // The color is read as the raw packed Long behind the Color value class;
                        // any other field type makes the cast yield null and the modifier is
                        // skipped.
                        val colorLong = colorField.get(modifier) as? Long
                        if (colorLong != null) {
                            val color = Color(colorLong.toULong())
                            // Unspecified means no color was set, so the scan moves on to the next
                            // modifier instead of returning it.
                            if (color != Color.Unspecified) return color.toArgb()
                        }
                    }
                }
            }
            null
        } catch (_: Exception) { null }
    }

    fun findBackgroundColor(layoutInfo: LayoutInfo): ArgbColor? {
        return try {
            layoutInfo.getModifierInfo().forEach { element ->
                val modifier = element.modifier
                if (!isBorderModifier(modifier)) return@forEach
                // Check 'color' param first, then 'brush'
                val colorVal = getPropertyValue(modifier, "color")
                // A solid color wins over a brush on the same modifier, and only the first border
                // modifier that yields a color counts.
                if (colorVal is Color && colorVal != Color.Unspecified) return ArgbColor(colorVal.toArgb())
                val brushVal = getPropertyValue(modifier, "brush")
                if (brushVal != null) {
                    val brushArgb = brushToArgb(brushVal)
                    if (brushArgb != null) return ArgbColor(brushArgb)
                }
            }
            null
        } catch (_: Exception) { null }
    }

    fun findCornerRadii(layoutInfo: LayoutInfo): CornerRadii? =
        cornerRadiiFromLayout(layoutInfo, contentSize = null)

    /**
     * Shared CornerBasedShape resolution for a given [LayoutInfo]. Pass [contentSize] to use a
     * custom size; null uses the node's own bounds.
     */
    fun cornerRadiiFromLayout(
        layoutInfo: LayoutInfo,
        contentSize: androidx.compose.ui.geometry.Size?,
    ): CornerRadii? {
        return try {
            // Density comes from the system display metrics, not the composition's own Density.
            val density = Density(Resources.getSystem().displayMetrics.density)
            // Without contentSize the node's own pixel width and height are used, so percent-based
            // corners scale with the node.
            val size = contentSize ?: Size(layoutInfo.width.toFloat(), layoutInfo.height.toFloat())
            layoutInfo.getModifierInfo().forEach { element ->
                val shapeValue = findShapeValue(element.modifier)
                // The first corner-based shape wins. Shapes of other kinds are skipped and the
                // scan continues.
                if (shapeValue is CornerBasedShape) return shapeValue.toCornerRadiiPx(size, density)
            }
            null
        } catch (_: Exception) { null }
    }

    fun findBorderWidth(layoutInfo: LayoutInfo): PixelWidth? {
        return try {
            val density = Resources.getSystem().displayMetrics.density
            layoutInfo.getModifierInfo().forEach { element ->
                val modifier = element.modifier
                if (!isBorderModifier(modifier)) return@forEach
                val widthDp = getPropertyValue(modifier, "width") ?: return@forEach
                val dp = unwrapDp(widthDp)
                // Zero and negative widths are skipped. The result is not rounded, e.g. 1.5dp at
                // density 2.0 gives 3.0px.
                if (dp != null && dp > 0f) return PixelWidth(dp * density)
            }
            null
        } catch (_: Exception) { null }
    }

    fun findElevation(layoutInfo: LayoutInfo): Int? {
        return try {
            val density = Resources.getSystem().displayMetrics.density
            layoutInfo.getModifierInfo().forEach { element ->
                val modifier = element.modifier
                // Shadow inspectable params: elevation, spotColor, etc.
                if (modifier is InspectableValue) {
                    modifier.inspectableElements.forEach { prop ->
                        if (prop.name == "elevation") {
                            val elevDp = unwrapDp(prop.value ?: return@forEach)
                            // Truncated, not rounded, e.g. 4dp at density 2.625 gives 10.5 and
                            // then 10.
                            if (elevDp != null && elevDp > 0f) return (elevDp * density).toInt()
                        }
                    }
                }
                // GraphicsLayerModifier: invoke the layerBlock to get shadowElevation
                if (modifier.javaClass.name.contains("GraphicsLayer", ignoreCase = true)) {
                    val blockField = modifier.javaClass.declaredFields.firstOrNull {
                        it.name == "layerBlock" || it.name == "block"
                    }
                    if (blockField != null) {
                        blockField.isAccessible = true
                        @Suppress("UNCHECKED_CAST")
                        val block = blockField.get(modifier) as? GraphicsLayerScope.() -> Unit
                        if (block != null) {
                            // The captured block runs against a fresh default scope, only to read
                            // the shadowElevation it assigns. Any other properties it sets are
                            // ignored.
                            val scope = androidx.compose.ui.graphics.GraphicsLayerScope()
                            scope.block()
                            // On the same modifier, an inspectable elevation is checked before the
                            // layer block.
                            if (scope.shadowElevation > 0f) {
                                // shadowElevation is already in px
                                return scope.shadowElevation.toInt()
                            }
                        }
                    }
                }
            }
            null
        } catch (_: Exception) { null }
    }

    // ── helpers ───────────────────────────────────────────────────────────────

    /** Find a property value in a modifier via inspectable elements or reflection fallback. */
    fun getPropertyValue(modifier: Any, propertyName: String): Any? {
        // Inspectable elements take priority. A matching element whose value is null returns null
        // without trying the field fallback.
        if (modifier is InspectableValue) {
            modifier.inspectableElements.forEach { prop ->
                if (prop.name == propertyName) return prop.value
            }
        }
        return try {
            modifier.javaClass.declaredFields
                .firstOrNull { it.name == propertyName }
                ?.also { it.isAccessible = true }
                ?.get(modifier)
        } catch (_: Exception) { null }
    }

    /** Unwrap an inline Dp value class to a plain Float. */
    fun unwrapDp(dp: Any): Float? {
        // A Dp may already arrive unboxed as a Float. A boxed Dp exposes its Float through a field
        // named "value".
        if (dp is Float) return dp
        return try {
            dp.javaClass.declaredFields
                .firstOrNull { it.name == "value" }
                ?.also { it.isAccessible = true }
                ?.get(dp) as? Float
        } catch (_: Exception) { null }
    }

    /** Find the shape property value in a modifier, if present. */
    private fun findShapeValue(modifier: Any): Any? {
        if (modifier is InspectableValue) {
            modifier.inspectableElements.forEach { prop ->
                if (prop.name == "shape") return prop.value
            }
        }
        return try {
            val shapeField = modifier.javaClass.declaredFields.firstOrNull { it.name == "shape" }
            if (shapeField != null) {
                shapeField.isAccessible = true
                shapeField.get(modifier)
            } else {
                null
            }
        } catch (_: Exception) { null }
    }

    /** Extract ARGB from a Brush value. */
    private fun brushToArgb(brush: Any): Int? {
        return try {
            // Only a brush carrying a "value" Color field, such as a solid-color brush, resolves.
            // Other brushes yield null.
            val valueField = brush.javaClass.declaredFields.firstOrNull { it.name == "value" }
            if (valueField != null) {
                valueField.isAccessible = true
                val c = when (val raw = valueField.get(brush)) {
                    is Color -> raw
                    is Long -> Color(raw.toULong())
                    else -> null
                }
                if (c != null && c != Color.Unspecified) return c.toArgb()
            }
            null
        } catch (_: Exception) { null }
    }

    /** Resolve each corner of [CornerBasedShape] to pixels: topStart, topEnd, bottomEnd, bottomStart. */
    private fun CornerBasedShape.toCornerRadiiPx(
        size: androidx.compose.ui.geometry.Size,
        density: Density,
    ) = CornerRadii(
        topStart = topStart.toPx(size, density),
        topEnd = topEnd.toPx(size, density),
        bottomEnd = bottomEnd.toPx(size, density),
        bottomStart = bottomStart.toPx(size, density),
    )

    private fun isBorderModifier(modifier: Any): Boolean {
        val name = modifier.javaClass.name
        // Names that also contain "Radius" are excluded even if they contain "Border".
        return name.contains("Border", ignoreCase = true) &&
            !name.contains("Radius", ignoreCase = true)
    }

    /** Matches padding modifier classes by name, excluding those named after padding values. */
    private fun isPaddingModifier(modifier: Any): Boolean {
        val name = modifier.javaClass.name
        // Names that also contain "Values" are excluded even if they contain "Padding".
        return name.contains("Padding", ignoreCase = true) &&
            !name.contains("Values", ignoreCase = true)
    }

    /**
     * Extract padding values as `[left, top, right, bottom]` in pixels from a modifier.
     * Returns null when no padding modifier is found or no value is positive.
     */
    fun findPaddingValues(layoutInfo: LayoutInfo): IntArray? {
        return try {
            val density = Resources.getSystem().displayMetrics.density
            layoutInfo.getModifierInfo().forEach { element ->
                val modifier = element.modifier
                if (!isPaddingModifier(modifier)) return@forEach

                var left = 0f; var top = 0f; var right = 0f; var bottom = 0f

                // Try inspectable elements
                if (modifier is InspectableValue) {
                    for (prop in modifier.inspectableElements) {
                        val valDp = unwrapDp(prop.value ?: continue) ?: continue
                        // "start" always maps to left and "end" to right, regardless of layout
                        // direction.
                        when (prop.name) {
                            "start" -> left = valDp
                            "end" -> right = valDp
                            "top" -> top = valDp
                            "bottom" -> bottom = valDp
                        }
                    }
                }

                // If inspectable didn't populate, try reflection fields
                if (left == 0f && top == 0f && right == 0f && bottom == 0f) {
                    // The 0f default is itself a Float, so unwrapDp returns it unchanged when the
                    // field is missing.
                    left = unwrapDp(getPropertyValue(modifier, "start") ?: 0f) ?: 0f
                    top = unwrapDp(getPropertyValue(modifier, "top") ?: 0f) ?: 0f
                    right = unwrapDp(getPropertyValue(modifier, "end") ?: 0f) ?: 0f
                    bottom = unwrapDp(getPropertyValue(modifier, "bottom") ?: 0f) ?: 0f
                }

                // Only the first padding modifier with a positive side counts. For example, 8dp at
                // density 2.625 gives 21px after rounding.
                if (left > 0f || top > 0f || right > 0f || bottom > 0f) {
                    return intArrayOf(
                        (left * density).roundToInt(),
                        (top * density).roundToInt(),
                        (right * density).roundToInt(),
                        (bottom * density).roundToInt(),
                    )
                }
            }
            null
        } catch (_: Exception) { null }
    }
}
