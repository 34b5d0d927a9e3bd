/*
 * Reads rendering details of image-like content (scale, alignment, alpha, tint) from a Compose
 * layout node's modifier chain, using inspector data and reflection. Each SemanticsNodeHolder
 * overload passes the node's layoutInfo to its LayoutInfo counterpart, which walks modifierInfo in
 * order and returns the first match; any exception gives null or false. Alignment and alpha only
 * read modifiers that hasPainterElement accepts, and tint also accepts isPainterLike ones before
 * falling back to the painter found by ComposeImageExtractor. Color extraction recurses through
 * fields, with a depth limit and a set of visited objects.
 */
package sdk.pendo.io.accessibility

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import layout.ContentAlignment
import semantics.SemanticsNodeHolder

/**
 * Extracts rendering metadata (ContentScale, alignment, alpha, tint) from
 * Compose Image/Icon modifier inspector data in the semantics tree.
 */
internal object PainterModifierInspector {

    fun findContentScale(semanticsNode: SemanticsNodeHolder): ContentScale? {
        return findContentScale(semanticsNode.layoutInfo)
    }

    fun findAlignment(semanticsNode: SemanticsNodeHolder): ContentAlignment? {
        return findAlignment(semanticsNode.layoutInfo)
    }

    fun findAlpha(semanticsNode: SemanticsNodeHolder): Float? {
        return findAlpha(semanticsNode.layoutInfo)
    }

    fun findTintColor(semanticsNode: SemanticsNodeHolder): Int? {
        return findTintColor(semanticsNode.layoutInfo)
    }

    fun findContentScale(layoutInfo: LayoutInfo): ContentScale? {
        return try {
            for (modifierInfo in layoutInfo.modifierInfo) {
                // contentScale is read from every modifier, not only painter ones, so the first
                // modifier exposing a ContentScale wins.
                val contentScale = ModifierReader.getPropertyValue(modifierInfo.modifier, "contentScale")
                if (contentScale is ContentScale) return contentScale
            }
            null
        } catch (_: Exception) {
            null
        }
    }

    fun findAlignment(layoutInfo: LayoutInfo): ContentAlignment? {
        return try {
            for (modifierInfo in layoutInfo.modifierInfo) {
                val modifier = modifierInfo.modifier
                if (hasPainterElement(modifier)) {
                    val alignment = ModifierReader.getPropertyValue(modifier, "alignment")
                    if (alignment is ContentAlignment) return alignment
                }
            }
            null
        } catch (_: Exception) {
            null
        }
    }

    /** Alpha is only meaningful when < 1.0 (the default). */
    fun findAlpha(layoutInfo: LayoutInfo): Float? {
        return try {
            for (modifierInfo in layoutInfo.modifierInfo) {
                val modifier = modifierInfo.modifier
                if (hasPainterElement(modifier)) {
                    val alpha = ModifierReader.getPropertyValue(modifier, "alpha")
                    // A Float of 1.0f or more counts as no alpha and the loop moves on; for
                    // example 0.5f is returned, while 1.0f leads to null if no later modifier has
                    // a lower value.
                    if (alpha is Float && alpha < 1.0f) return alpha
                }
            }
            null
        } catch (_: Exception) {
            null
        }
    }

    fun findTintColor(layoutInfo: LayoutInfo): Int? {
        return try {
            for (modifierInfo in layoutInfo.modifierInfo) {
                val modifier = modifierInfo.modifier
                if (hasPainterElement(modifier) || isPainterLike(modifier)) {
                    val colorFilter = ModifierReader.getPropertyValue(modifier, "colorFilter")
                    // The return inside let leaves findTintColor at once; a null result lets the
                    // loop try the next modifier.
                    colorFilterToArgb(colorFilter)?.let { return it }
                }
            }

            // Reached only when no modifier yielded a color; the painter itself is then searched
            // for a color filter or color field.
            val modifierPainter = ComposeImageExtractor.findPainterInModifiers(layoutInfo)
            findColorFilterColor(modifierPainter)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Extracts an ARGB color from a color filter object, or converts a
     * direct color value (Int/Color/Long) to ARGB if [value] is already a color.
     */
    private fun findColorFilterColor(value: Any?): Int? = extractColor(value, 0, HashSet())

    /**
     * Handles Int/Color/Long directly, then follows known field names and
     * fields whose names mention a color or tint.
     */
    fun colorFilterToArgb(colorFilter: Any?): Int? = findColorFilterColor(colorFilter)

    /** Checks if a modifier's class name or field types suggest it's painter-related. */
    fun isPainterLike(modifier: Any): Boolean {
        // The name includes the package, so a match anywhere in the qualified name counts,
        // case-insensitively.
        val className = modifier.javaClass.name
        if (className.contains("Painter", ignoreCase = true) ||
            className.contains("Image", ignoreCase = true) ||
            className.contains("Icon", ignoreCase = true)
        ) {
            return true
        }
        return try {
            // declaredFields covers only this class, not inherited fields.
            modifier.javaClass.declaredFields.any {
                val typeName = it.type.name
                typeName.contains("Painter", ignoreCase = true) ||
                typeName.contains("ImageBitmap", ignoreCase = true) ||
                typeName.contains("ImageVector", ignoreCase = true)
            }
        } catch (_: Exception) {
            false
        }
    }

    fun hasPainterElement(modifier: Any): Boolean {
        if (modifier is InspectableValue) {
            try {
                // Matches when any inspectable element's a() equals "painter"; an exception here
                // falls through to the field check below.
                if (modifier.inspectableElements.any {
                        it.a() == "painter"
                    }
                ) {
                    return true
                }
            } catch (_: Exception) {}
        }
        return try {
            // A field named painter or any field whose type is a Painter or subclass counts.
            modifier.javaClass.declaredFields.any {
                it.name == "painter" ||
                Painter::class.java.isAssignableFrom(it.type)
            }
        } catch (_: Exception) {
            false
        }
    }

    // ── Color extraction ──

    private fun extractColor(value: Any?, depth: Int, visited: MutableSet<Int>): Int? {
        // With depth > 2 cut off, the search looks at most three levels deep: the value at depth 0
        // and nested fields at depths 1 and 2.
        if (value == null || depth > 2) return null

        when (value) {
            is Int -> return value
            is Color -> if (value != Color.Unspecified) return value.toArgb()
            is Long -> {
                try {
                    // A Long is read as packed Color bits; Unspecified or a failed conversion
                    // continues to the field search.
                    val color = Color(value.toULong())
                    if (color != Color.Unspecified) return color.toArgb()
                } catch (_: Exception) {}
            }
        }

        // Objects already seen by identity return null, so objects that refer to each other cannot
        // recurse forever.
        if (!visited.add(System.identityHashCode(value))) {
            return null
        }

        // Known field names that may hold a color.
        for (name in arrayOf("tintColor", "color", "value", "tint")) {
            try {
                findFieldInHierarchy(value.javaClass, name)?.let { field ->
                    field.isAccessible = true
                    val field = field.get(value)
                    extractColor(field, depth + 1, visited)?.let { return it }
                }
            } catch (_: Exception) {
                // Any exception, such as a failed field read, skips the remaining names and goes
                // straight to the name scan below.
                break
            }
        }

        // Fallback: scan all declared fields for names suggesting they hold a color.
        return try {
            // Only fields declared on this class whose lowercased names contain color or tint are
            // followed; the first one that gives a color wins, and an exception ends the scan with
            // null.
            value.javaClass.declaredFields.firstNotNullOfOrNull { field ->
                val fieldName = field.name.lowercase()
                if (!fieldName.contains("color") && !fieldName.contains("tint")) {
                    return@firstNotNullOfOrNull null
                }

                field.isAccessible = true
                extractColor(field.get(value), depth + 1, visited)
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun findFieldInHierarchy(clazz: Class<*>?, name: String): java.lang.reflect.Field? {
        var current = clazz
        // Stops before Object; getDeclaredField throws when the field is absent, which moves the
        // search to the superclass.
        while (current != null && current != Any::class.java) {
            try {
                return current.getDeclaredField(name)
            } catch (_: Exception) {
                current = current.superclass
            }
        }
        return null
    }

    // ── Painted content detection ──

    /** True if this node has a drawn modifier (painter/icon) with real dimensions. */
    fun hasPaintedContent(layoutInfo: LayoutInfo): Boolean {
        // A node with zero or negative width or height never counts as painted, whatever its
        // modifiers.
        if (layoutInfo.width <= 0 || layoutInfo.height <= 0) return false
        return try {
            layoutInfo.modifierInfo.any { modifierInfo ->
                val modifier = modifierInfo.modifier
                hasPainterElement(modifier) || isPainterLike(modifier)
            }
        } catch (_: Exception) { false }
    }
}
