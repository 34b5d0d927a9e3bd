/*
 * Flattens a drawable tree into its leaf drawables and reads a solid fill color from the first
 * leaf that yields one. flattenDrawable seeds a list, and collectLayers walks containers, the
 * current state or level, wrapper children and, for unknown types, a reflective unwrap.
 * extractColor and hasBitmapContent both scan that flat list in the order layers are stacked.
 */
package sdk.pendo.io.base

import android.graphics.Paint
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.RotateDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.CompoundButton
import com.google.android.material.chip.ChipDrawable
import sdk.pendo.io.views.custom.MarginDrawable

/**
 * Extracts solid fill colors from any Android [Drawable], recursively
 * walking nested [LayerDrawable] / [StateListDrawable] containers.
 */
object DrawableColors {

    /**
     * Exposes the compound button's own button graphic so callers can flatten or inspect it; the
     * platform getter can return null.
     */
    fun getButtonDrawable (compoundButton: CompoundButton) = compoundButton.buttonDrawable

    /**
     * Extract a representative fill color from a [Drawable], if possible.
     *
     * Handles nested [LayerDrawable] / [StateListDrawable] recursively.
     * Ignores [BitmapDrawable] (images) but traverses into wrapper types
     * (inset, margin, rotate, etc.) that may wrap a solid-color child.
     */
    fun extractColor(drawable: Drawable?): Int? {
        // A null drawable yields null without flattening.
        if (drawable == null) return null

        // The first leaf that yields a non-null color wins, and layer 0 is collected first, so
        // lower layers take precedence; for example a layer list of [BitmapDrawable, ColorDrawable
        // blue] gives blue because the bitmap leaf maps to null.
        return flattenDrawable(drawable)
            .firstNotNullOfOrNull { child ->
                when (child) {
                    is ColorDrawable ->
                        child.color

                    is GradientDrawable -> {
                        when {
                            // A color state list takes precedence over gradient stops, and only
                            // its default color is used, not the color for the current state.
                            child.color != null ->
                                child.color?.defaultColor
                            // The middle gradient stop is chosen by integer division: 3 stops give
                            // index 1, 2 stops give index 1 (the second), and 1 stop gives index
                            // 0.
                            child.colors != null && child.colors!!.isNotEmpty() ->
                                child.colors!![child.colors!!.size / 2]
                            else -> null
                        }
                    }

                    is ChipDrawable ->
                        child.A()

                    is sl.i_2 ->
                        child.A()

                    is ShapeDrawable ->
                        child.paint
                            .takeIf { it.style == Paint.Style.FILL }
                            ?.color
                    else -> null
                }
            }
    }

    /**
     * Recursively collects all non-layer children from a [LayerDrawable] tree,
     * skipping [RippleDrawable] masks.
     */
    private fun collectLayers(list: ArrayList<Drawable>, drawable: Drawable) {
        // Each branch either recurses into children or adds the drawable itself as a leaf, so only
        // leaves ever reach the list.
        when (drawable) {
            is LayerDrawable -> {
                // RippleDrawable extends LayerDrawable, so it must be told apart inside this
                // branch; its mask layer only bounds the ripple and is not drawn as visible color.
                if (drawable is RippleDrawable) {
                    for (i in 0 until drawable.numberOfLayers) {
                        if (drawable.getId(i) != android.R.id.mask) {
                            collectLayers(list, drawable.getDrawable(i))
                        }
                    }
                } else {
                    // Layers are visited in index order, which keeps the bottom-to-top order that
                    // extractColor relies on.
                    for (i in 0 until drawable.numberOfLayers) {
                        collectLayers(list, drawable.getDrawable(i))
                    }
                }
            }
            is StateListDrawable -> {
                // Only the drawable for the current state is followed, so the result changes with
                // the view's pressed, checked or other state.
                collectLayers(list, drawable.current)
            }
            is InsetDrawable -> {
                val inner = drawable.drawable
                // A wrapper with no child is kept as a leaf so it still appears in the flattened
                // list.
                if (inner != null) collectLayers(list, inner) else list.add(drawable)
            }
            is RotateDrawable -> {
                val inner = drawable.drawable
                if (inner != null) collectLayers(list, inner) else list.add(drawable)
            }
            is ScaleDrawable -> {
                val inner = drawable.drawable
                if (inner != null) collectLayers(list, inner) else list.add(drawable)
            }
            is ClipDrawable -> {
                val inner = drawable.drawable
                if (inner != null) collectLayers(list, inner) else list.add(drawable)
            }
            is LevelListDrawable -> {
                // As with state lists, only the drawable selected for the current level is
                // followed.
                collectLayers(list, drawable.current)
            }
            is MarginDrawable -> {
                val inner = drawable.drawable
                if (inner != null) collectLayers(list, inner) else list.add(drawable)
            }
            is AdaptiveIconDrawable -> {
                // Background is collected before foreground, so a background color wins in
                // extractColor.
                collectLayers(list, drawable.background)
                collectLayers(list, drawable.foreground)
            }
            else -> {
                // Try generic wrapper unwrapping via reflection, but only
                // when the result differs from the drawable itself, to
                // avoid infinite recursion.
                val wrapped = unwrapDrawable(drawable)
                // The identity check stops a field that points back at the drawable itself from
                // causing endless recursion.
                if (wrapped != null && wrapped !== drawable) {
                    collectLayers(list, wrapped)
                } else {
                    // Anything that can't be unwrapped further is treated as a leaf.
                    list.add(drawable)
                }
            }
        }
    }

    /**
     * Attempts to unwrap a wrapper drawable via reflection.
     * Returns null if no unwrapping is possible.
     */
    private fun unwrapDrawable(drawable: Drawable): Drawable? {
        // Common pattern: wrapper has a `getWrappedDrawable()` method.
        runCatching {
            // getMethod finds only public methods, including inherited ones; a missing method or a
            // failed call falls through to the field lookup.
            drawable.javaClass.getMethod("getWrappedDrawable")
        }.getOrNull()?.let { getWrapped ->
            runCatching { getWrapped.invoke(drawable) as? Drawable }.getOrNull()?.let { return it }
        }

        // Fallback: wrapper keeps its child in an `mDrawable` field.
        runCatching {
            // getDeclaredField searches only the runtime class itself, so an mDrawable declared in
            // a superclass is not found; a value that isn't a Drawable gives null.
            drawable.javaClass.getDeclaredField("mDrawable").apply { isAccessible = true }
        }.getOrNull()?.let { wrappedField ->
            return runCatching { wrappedField.get(drawable) as? Drawable }.getOrNull()
        }

        // A null result makes collectLayers treat the drawable as a leaf.
        return null
    }

    /**
     * A null drawable gives an empty list; the capacity of 4 only presizes the list.
     */
    fun flattenDrawable(drawable: Drawable?): List<Drawable> {
        if (drawable == null) return emptyList()
        return ArrayList<Drawable>(4).also { collectLayers(it, drawable) }
    }

    /**
     * True if any leaf is a BitmapDrawable with a bitmap set, or is any NinePatchDrawable; null
     * input gives false.
     */
    fun hasBitmapContent(drawable: Drawable?): Boolean {
        if (drawable == null) return false
        return flattenDrawable(drawable).any { child ->
            (child is BitmapDrawable && child.bitmap != null) || child is NinePatchDrawable
        }
    }
}
