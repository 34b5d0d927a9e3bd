/*
 * Computes screen rectangles and structure for Compose layout and semantics nodes, reading
 * internal fields and methods by reflection where no public accessor is used. Every rectangle is
 * shifted by the window position of the host view's parent, which getWindowOffset looks up again
 * on each bounds call. getLayoutChildren finds a node's children from several candidate sources,
 * stopping at the first that yields any, and orders them by z-index and then place order. The
 * modifier checks match modifier class names by substring to flag backgrounds, borders and
 * clipping. Reflection and lookup failures end in neutral results such as an empty rect, an empty
 * list, false or zero, rather than being thrown.
 */
package sdk.pendo.io.accessibility

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.c2_2
import java.lang.reflect.Field
import kotlin.comparisons.compareBy
import kotlin.collections.sortedWith
import kotlin.math.roundToInt
import s1.q_2
import sdk.pendo.io.logging.PendoLogger

/**
 * Holds no state, so every call repeats its reflection against the node's current fields and
 * nothing is cached between calls.
 */
internal object ComposeLayoutTreeUtils {

    // Returned rects hold x, y, width and height relative to the host view's parent.
    fun getSemanticsNodeBounds(semanticsNode: q_2): Rect {
        // The offset is read outside the try. Window coordinates minus the parent's window
        // position give parent-relative values: a node at window x=150 with the parent at x=40
        // gets a left of 110.
        val offset = getWindowOffset(ComposeImageExtractor.getRootView())
        return try {
            // Any exception from t() or v() falls through to the second path below.
            val topLeft = semanticsNode.t()
            val size = semanticsNode.v()
            Rect(
                topLeft.x.roundToInt() - offset[0],
                topLeft.y.roundToInt() - offset[1],
                size.width,
                size.height
            )
        } catch (e: Exception) {
            try {
                val rect = semanticsNode.j()
                // The fallback is used only when both n()-m() and i()-p() are positive. For
                // example, m()=10.4 and n()=60.6 give a width of 50.2, which rounds to 50. A zero
                // or negative span gives an empty rect.
                if (rect.n() - rect.m() > 0f && rect.i() - rect.p() > 0f) {
                    Rect(
                        rect.m().roundToInt() - offset[0],
                        rect.p().roundToInt() - offset[1],
                        (rect.n() - rect.m()).roundToInt(),
                        (rect.i() - rect.p()).roundToInt()
                    )
                } else {
                    Rect(0, 0, 0, 0)
                }
            } catch (inner: Exception) {
                Rect(0, 0, 0, 0)
            }
        }
    }

    fun getLayoutBounds(layoutInfo: LayoutInfo): Rect {
        val offset = getWindowOffset(ComposeImageExtractor.getRootView())
        return try {
            val coordinates = layoutInfo.coordinates
            // Detached coordinates are not asked for a position, and the node reports an empty
            // rect.
            if (coordinates.isAttached) {
                val position = coordinates.positionInWindow()
                Rect(
                    position.x.roundToInt() - offset[0],
                    position.y.roundToInt() - offset[1],
                    layoutInfo.width,
                    layoutInfo.height
                )
            } else {
                Rect(0, 0, 0, 0)
            }
        } catch (e: Exception) {
            Rect(0, 0, 0, 0)
        }
    }

    fun getLayoutChildren(layoutInfo: LayoutInfo): List<LayoutInfo> {
        return try {
            val cls = layoutInfo::class.java

            // Sources are tried in a fixed order, and the first non-empty one wins. Z-sorted
            // children are returned as found. Children taken from the "_children",
            // "foldedChildren" or any "children" field are re-sorted through sortChildren.
            val zSortedChildren = findZSortedChildren(layoutInfo)
            if (zSortedChildren.isNotEmpty()) {
                return zSortedChildren
            }

            // declaredFields covers only the runtime class, not its superclasses, and a substring
            // match takes the first declared field whose name contains the text.
            val childField = cls.declaredFields.firstOrNull { it.name.contains("_children") }
            if (childField != null) {
                childField.isAccessible = true
                val value = childField.get(layoutInfo)
                if (value != null) {
                    val children = extractLayoutInfos(value)
                    if (children.isNotEmpty()) {
                        return sortChildren(children)
                    }
                }
            }

            val foldedField = cls.declaredFields.firstOrNull { it.name.contains("foldedChildren") }
            if (foldedField != null) {
                foldedField.isAccessible = true
                val value = foldedField.get(layoutInfo)
                if (value != null) {
                    val children = extractLayoutInfos(value)
                    if (children.isNotEmpty()) {
                        return sortChildren(children)
                    }
                }
            }

            // The case-insensitive scan can revisit the two fields tried above; those already gave
            // an empty result, so they fall through again.
            for (field in cls.declaredFields) {
                if (field.name.contains("children", ignoreCase = true)) {
                    field.isAccessible = true
                    val value = field.get(layoutInfo)
                    if (value != null) {
                        val children = extractLayoutInfos(value)
                        if (children.isNotEmpty()) {
                            return sortChildren(children)
                        }
                    }
                }
            }

            emptyList()
        } catch (e: Exception) {
            // A failed reflection and a leaf node both return an empty list, so callers cannot
            // tell them apart; only the debug log shows the failure.
            PendoLogger.d("ComposeLayoutTreeUtils", "getLayoutChildren reflection failed: ${e.message}")
            emptyList()
        }
    }

    fun hasBackground(layoutInfo: LayoutInfo): Boolean {
        return try {
            for (modInfo in layoutInfo.modifierInfo) {
                // The runtime class name of the modifier is tested, so any class whose name
                // contains "Background" counts.
                val modName = modInfo.modifier::class.java.name
                if (modName.contains("Background", ignoreCase = true)) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    fun hasBorder(layoutInfo: LayoutInfo): Boolean {
        return try {
            for (modInfo in layoutInfo.modifierInfo) {
                val modName = modInfo.modifier::class.java.name
                // A class whose name contains both "Border" and "Radius" is not counted as a
                // border.
                if (modName.contains("Border", ignoreCase = true)
                    && !modName.contains("Radius", ignoreCase = true)) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    fun clipsContent(layoutInfo: LayoutInfo): Boolean {
        return try {
            for (modInfo in layoutInfo.modifierInfo) {
                val modifier = modInfo.modifier
                val modName = modifier::class.java.name

                // "Clip" also occurs inside "Clipboard" and "Clipping", so those names are
                // excluded explicitly.
                if (modName.contains("Clip", ignoreCase = true)
                    && !modName.contains("Clipboard", ignoreCase = true)
                    && !modName.contains("Clipping", ignoreCase = true)) {
                    return true
                }

                // A scrolling container is reported as clipping its content.
                if (modName.contains("ScrollingContainer", ignoreCase = true)) {
                    return true
                }

                if (modName.contains("GraphicsLayer", ignoreCase = true)) {
                    // Only a declared field named exactly "clip" is read, and only a value equal
                    // to true counts.
                    val clipField = modifier::class.java.declaredFields.firstOrNull { it.name == "clip" }
                    if (clipField != null) {
                        clipField.isAccessible = true
                        val clipValue = clipField.get(modifier)
                        if (clipValue == true) {
                            return true
                        }
                    }

                    // Run the layer block against a fresh scope to see whether it enables clipping.
                    val blockField = modifier::class.java.declaredFields
                        .firstOrNull { it.name == "layerBlock" || it.name == "block" }
                    if (blockField != null) {
                        blockField.isAccessible = true
                        @Suppress("UNCHECKED_CAST")
                        val block = blockField.get(modifier) as? Function1<GraphicsLayerScope, Unit>
                        if (block != null) {
                            // The block runs against a newly created scope, so the only clip value
                            // seen is whatever the block itself sets. Any exception it throws,
                            // including a failed cast at invoke, reaches the outer catch, and the
                            // method returns false.
                            val scope = GraphicsLayerScope()
                            block.invoke(scope)
                            if (scope.clip) {
                                return true
                            }
                        }
                    }
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    fun getBackgroundBounds(layoutInfo: LayoutInfo): Rect {
        val offset = getWindowOffset(ComposeImageExtractor.getRootView())
        return try {
            for (modInfo in layoutInfo.modifierInfo) {
                val modName = modInfo.modifier::class.java.name
                val isBackground = modName.contains("Background", ignoreCase = true)
                val isBorder = modName.contains("Border", ignoreCase = true)
                    && !modName.contains("Radius", ignoreCase = true)
                if (isBackground || isBorder) {
                    // The modifier's own coordinates are used, so the rect follows that modifier's
                    // position and size instead of the node's. The first attached background or
                    // border modifier wins.
                    val coords = modInfo.coordinates
                    if (coords.isAttached) {
                        val position = coords.positionInWindow()
                        val size = coords.size
                        return Rect(
                            position.x.roundToInt() - offset[0],
                            position.y.roundToInt() - offset[1],
                            size.width,
                            size.height
                        )
                    }
                }
            }
            // With no attached background or border modifier, or on any error, the node's layout
            // bounds are used instead.
            getLayoutBounds(layoutInfo)
        } catch (e: Exception) {
            getLayoutBounds(layoutInfo)
        }
    }

    fun getPlaceOrder(layoutInfo: LayoutInfo): Int {
        return try {
            val cls = layoutInfo::class.java
            // findField walks superclasses, so a placeOrder field declared on a parent class is
            // still found. With no such field the result is 0.
            val field = findField(cls, "placeOrder") ?: return 0
            field.isAccessible = true
            val value = field.getInt(layoutInfo)
            // Both of these sentinel values are reported as 0, so such nodes sort together with
            // place order 0 instead of last.
            if (value == Int.MAX_VALUE || value == Int.MAX_VALUE - 1) 0 else value
        } catch (e: Exception) {
            0
        }
    }

    fun getZIndex(layoutInfo: LayoutInfo): Float {
        return try {
            for (modInfo in layoutInfo.modifierInfo) {
                val modifier = modInfo.modifier
                val className = modifier.javaClass.name
                // The zIndex field is tried first, then the inspectable elements when the modifier
                // is a c2_2. Only a Float value is accepted from either.
                if (className.contains("ZIndex", ignoreCase = true)) {
                    val zField = modifier::class.java.declaredFields.firstOrNull { it.name == "zIndex" }
                    if (zField != null) {
                        zField.isAccessible = true
                        val value = zField.get(modifier)
                        if (value is Float) return value
                    }

                    if (modifier is c2_2) {
                        for (element in modifier.inspectableElements) {
                            if (element.a() == "zIndex") {
                                val value = element.b()
                                if (value is Float) return value
                            }
                        }
                    }
                }
            }
            // A node with no readable z-index gets 0f, the same value as an explicit zero.
            0f
        } catch (e: Exception) {
            0f
        }
    }

    private fun sortChildren(children: List<LayoutInfo>): List<LayoutInfo> {
        // sortedWith is stable, and the selectors run reflection on every comparison. For example,
        // A(z=0, order=3), B(z=1, order=0) and C(z=0, order=1) come out as C, A, B.
        if (children.size <= 1) return children
        return children.sortedWith(
            compareBy<LayoutInfo>(
                { getZIndex(it) },
                { getPlaceOrder(it) }
            )
        )
    }

    private fun findZSortedChildren(layoutInfo: LayoutInfo): List<LayoutInfo> {
        try {
            // The public method list includes inherited methods. A contains match also accepts
            // names that carry a suffix after "getZSortedChildren". Only methods with no
            // parameters are invoked.
            val method = layoutInfo::class.java.methods.firstOrNull {
                (it.name == "getZSortedChildren" || it.name.contains("getZSortedChildren")) &&
                    it.parameterCount == 0
            }
            if (method != null) {
                method.isAccessible = true
                val result = method.invoke(layoutInfo)
                if (result != null) {
                    val children = extractLayoutInfos(result)
                    if (children.isNotEmpty()) return children
                }
            }

            // The backing field is tried when no method exists or the method yields no layout
            // nodes.
            val lazyField = findField(layoutInfo::class.java, "_zSortedChildren")
            if (lazyField != null) {
                lazyField.isAccessible = true
                val value = lazyField.get(layoutInfo)
                if (value != null) {
                    val children = extractLayoutInfos(value)
                    if (children.isNotEmpty()) return children
                }
            }
        } catch (_: Exception) {
        }
        return emptyList()
    }

    // Looks up a declared field by name, walking up the superclass chain.
    private fun findField(clazz: Class<*>?, name: String): Field? {
        var cls: Class<*>? = clazz
        while (cls != null) {
            val field = cls.declaredFields.firstOrNull { it.name == name }
            if (field != null) return field
            cls = cls.superclass
        }
        return null
    }

    // Reads layout nodes from a list, from a vector's size/content backing array,
    // or from a list-returning conversion method.
    private fun extractLayoutInfos(vector: Any): List<LayoutInfo> {
        // A list is returned directly only if it holds at least one LayoutInfo. Otherwise the
        // vector-style and method-based reads below are still attempted.
        if (vector is List<*>) {
            val direct = vector.filterIsInstance<LayoutInfo>()
            if (direct.isNotEmpty()) return direct
        }
        try {
            val vectorCls = vector.javaClass

            val sizeField = vectorCls.declaredFields.firstOrNull { it.name == "size" }
            val contentField = vectorCls.declaredFields.firstOrNull { it.name == "content" }
            if (sizeField != null && contentField != null) {
                sizeField.isAccessible = true
                contentField.isAccessible = true
                val size = sizeField.getInt(vector)
                val content = contentField.get(vector)
                // Only the first size slots are read, because the backing array can be longer than
                // the logical size. For example, size=2 with a content array of length 16 reads
                // indices 0 and 1 only. Entries that are not LayoutInfo are skipped.
                if (content is Array<*> && size > 0) {
                    val result = ArrayList<LayoutInfo>(size)
                    for (i in 0 until size) {
                        val item = content[i]
                        if (item is LayoutInfo) result.add(item)
                    }
                    if (result.isNotEmpty()) return result
                }
            }
        } catch (_: Exception) {
        }

        try {
            // Methods come back in no guaranteed order, so when several names match, the first one
            // that yields a non-empty LayoutInfo list wins.
            for (method in vector::class.java.methods) {
                if ((method.name == "asMutableList" || method.name.contains("asMutableList") || method.name == "toList" || method.name.contains("toList")) &&
                    method.parameterCount == 0
                ) {
                    method.isAccessible = true
                    val result = method.invoke(vector)
                    if (result is List<*>) {
                        val direct = result.filterIsInstance<LayoutInfo>()
                        if (direct.isNotEmpty()) return direct
                    }
                }
            }
        } catch (_: Exception) {
        }

        return emptyList()
    }

    private fun getWindowOffset(hostView: View?): IntArray {
        // Without a host view, or when its parent is not a View, the offset is zero and window
        // coordinates pass through unchanged.
        if (hostView == null) return intArrayOf(0, 0)
        val parent = hostView.parent as? View ?: return intArrayOf(0, 0)
        val loc = IntArray(2)
        // getLocationInWindow fills loc[0] with x and loc[1] with y. The bounds methods subtract
        // these values.
        parent.getLocationInWindow(loc)
        return loc
    }
}
