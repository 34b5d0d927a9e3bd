/*
 * Produces bitmaps of the images shown by Compose semantics nodes and layouts. extractNodeBitmap
 * first checks a cache of results by node id. It then chooses an order between two paths:
 * re-rendering the node's Painter, found by reflection over its modifiers, or capturing its pixels
 * on screen. Screen capture uses PixelCopy from the current activity window and falls back to
 * drawing the root view onto a canvas. The path that worked is remembered under a
 * role-and-modifier-chain key. The root view given to setRootView, the three caches and a lazily
 * started PixelCopy callback thread are shared singleton state, so screen capture needs
 * setRootView first, and clearCaches drops per-node results.
 */
package sdk.pendo.io.accessibility

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import sdk.pendo.io.activity.ActivityTracker
import sdk.pendo.io.logging.PendoLogger

/**
 * Bitmap-related utilities for Jetpack Compose semantics nodes.
 *
 * Uses three strategies to extract images:
 * 1. Painter extraction + independent re-render (for painter-backed nodes)
 * 2. PixelCopy from window (fallback)
 * 3. Canvas.draw() of the root view within the node bounds (last resort)
 */
@SuppressLint("StaticFieldLeak")
internal object ComposeImageExtractor {

    // --- Shared Compose host / render targets (singletons) ---

    private val threadLazy = lazy {
        // The thread is created and started only on the first read of pixelCopyHandler. PixelCopy
        // results are delivered on it while the calling thread waits on a latch.
        HandlerThread("SRComposePixelCopy").apply { start() }
    }

    /**
     * Bound to the background thread's looper, so reading this forces that thread to start.
     */
    private val handlerLazy = lazy {
        Handler(threadLazy.value.looper)
    }

    /**
     * The root view used as the drawing source and coordinate origin for screen capture. It stays
     * null until setRootView is called. While it is null, both capture paths return null and only
     * the painter path can succeed.
     */
    private var hostView: View? = null

    // --- Caches ---

    private val bitmapCache = HashMap<Int, Bitmap?>()

    /**
     * Maps a node-kind key from computeNodeKey to the strategy that last worked. It holds at most
     * 128 keys, and cacheStrategy evicts by insertion order. It is not emptied by clearCaches, so
     * learned strategies outlive per-node results.
     */
    private val strategyCache = LinkedHashMap<String, ExtractionStrategy>()

    /**
     * Holds the bounds recorded by recordNodeBounds, keyed by node id. Entries appear only for
     * nodes captured from the screen.
     */
    private val rectCache = HashMap<Int, Rect>()

    /**
     * Names the path to try first. PAINTER_FIRST re-renders the Painter; FALLBACK_FIRST captures
     * the screen through recordNodeBounds.
     */
    private enum class ExtractionStrategy {
        PAINTER_FIRST,
        FALLBACK_FIRST
    }

    /**
     * Reading this is what creates the HandlerThread.
     */
    private val pixelCopyHandler: Handler get() = handlerLazy.value

    /**
     * Passing null turns off both screen-capture paths. Cached bitmaps and rects are kept; clear
     * them separately when the tree changes.
     */
    fun setRootView(view: View?) {
        hostView = view
    }

    /**
     * Clears per-node results and rects but keeps strategyCache, so node kinds still start with
     * their last successful strategy.
     */
    fun clearCaches() {
        bitmapCache.clear()
        rectCache.clear()
    }

    fun getRootView(): View? = hostView

    /**
     * Get the cached drawn-bounds Rect for a node (set as side-effect of a recording-fallback
     * extraction). Returns null if the node wasn't extracted via recording fallback.
     */
    fun getNodeRect(nodeId: Int): Rect? = rectCache[nodeId]

    /**
     * Unified entry point for image bitmap extraction.
     * Cache hit -> strategy cache -> execute cheap -> fallback -> remember.
     *
     * @param tintArgb Optional ARGB color applied to the bitmap with SRC_IN.
     */
    fun extractNodeBitmap(
        semanticsNode: SemanticsNode,
        tintArgb: Int?
    ): Bitmap? {
        // Cache by node ID only
        val nodeId = semanticsNode.id
        // Uses a containment check rather than a null check, because failures are cached as null
        // values. A node that failed once returns null without retrying until clearCaches runs.
        if (nodeId in bitmapCache) return bitmapCache[nodeId]

        val nodeWidth = semanticsNode.size.width
        val nodeHeight = semanticsNode.size.height

        // A zero-sized node can be neither rendered nor captured, so null is cached right away.
        if (nodeWidth <= 0 || nodeHeight <= 0) {
            bitmapCache[nodeId] = null
            return null
        }

        // Strategy cache: try first the strategy that last succeeded for this kind of node
        val key = computeNodeKey(semanticsNode)
        // A key never seen before defaults to the painter path.
        val cached = strategyCache[key] ?: ExtractionStrategy.PAINTER_FIRST

        // Each branch tries its preferred path and then the other one. It yields the strategy that
        // actually produced the bitmap, so a painter-first attempt that was saved by capture is
        // remembered as FALLBACK_FIRST. Tinting applies only to the painter path; captured pixels
        // are returned untinted.
        val (bitmap, successfulStrategy) = when (cached) {
            ExtractionStrategy.PAINTER_FIRST -> {
                // Renders at the node's size, or at the painter's larger intrinsic size as chosen
                // by computeTargetSize.
                val painterResult = renderNodePainter(semanticsNode, nodeWidth, nodeHeight, tintArgb)
                if (painterResult != null) {
                    painterResult to ExtractionStrategy.PAINTER_FIRST
                } else {
                    // A null strategy marks that both paths failed, so nothing is written to
                    // strategyCache.
                    var result: Pair<Bitmap?, ExtractionStrategy?> = null to null
                    recordNodeBounds(semanticsNode)?.let {
                        result = it to ExtractionStrategy.FALLBACK_FIRST
                    }
                    result
                }
            }
            // Capture is tried first here. On success it also fills rectCache for this node.
            ExtractionStrategy.FALLBACK_FIRST -> {
                val recordingResult = recordNodeBounds(semanticsNode)
                if (recordingResult != null) {
                    recordingResult to ExtractionStrategy.FALLBACK_FIRST
                } else {
                    var result: Pair<Bitmap?, ExtractionStrategy?> = null to null
                    renderNodePainter(semanticsNode, nodeWidth, nodeHeight, tintArgb)?.let {
                        result = it to ExtractionStrategy.PAINTER_FIRST
                    }
                    result
                }
            }
        }

        // Failures are logged but still cached below, and they leave the strategy entry for this
        // key unchanged.
        if (bitmap == null) {
            PendoLogger.d(
                "ComposeImageExtractionUtils",
                "extractImageBitmap: all strategies failed nodeId=$nodeId"
            )
        } else if (successfulStrategy != null) {
            // Only a success updates the remembered order for every node that shares this key.
            cacheStrategy(key, successfulStrategy)
        }

        // The result is stored even when null, which gives the early return above.
        bitmapCache[nodeId] = bitmap
        return bitmap
    }

    /**
     * Extract per-layout image using composite LayoutInfo modifierInfo.
     */
    fun extractLayoutBitmap(layoutInfo: LayoutInfo, tintArgb: Int?): Bitmap? {
        // Layout sizes are in pixels. Unlike extractNodeBitmap, this path does no caching and no
        // screen-capture fallback.
        val width = layoutInfo.width
        val height = layoutInfo.height
        if (width <= 0 || height <= 0) {
            PendoLogger.d("ComposeImageExtractionUtils", "extractImageBitmapFromLayout: zero size ${width}x$height")
            return null
        }

        // Log composite modifiers for debugging
        val modNames = try {
            // Modifier class names are gathered only for the log line. A failure here yields "?"
            // and does not stop extraction.
            layoutInfo.getModifierInfo().joinToString { it.modifier.javaClass.simpleName }
        } catch (_: Exception) {
            "?"
        }
        PendoLogger.d(
            "ComposeImageExtractionUtils",
            "extractImageBitmapFromLayout: size=${width}x$height modifiers=[$modNames]"
        )

        // Without a painter there is nothing to render, because this entry point has no
        // pixel-capture path.
        val painter = findPainterInModifiers(layoutInfo)
        if (painter == null) {
            PendoLogger.d("ComposeImageExtractionUtils", "extractImageBitmapFromLayout: painter extraction failed")
            return null
        }

        PendoLogger.d(
            "ComposeImageExtractionUtils",
            "extractImageBitmapFromLayout: painter=${painter.javaClass.simpleName} intrinsic=${painter.intrinsicSize}"
        )

        // Exceptions are caught here as well, although renderPainterToBitmap catches its own
        // drawing failures.
        return try {
            renderPainterToBitmap(painter, width, height, tintArgb).also { bmp ->
                if (bmp == null) PendoLogger.d("ComposeImageExtractionUtils", "extractImageBitmapFromLayout: renderPainterToBitmap returned null")
                else PendoLogger.d("ComposeImageExtractionUtils", "extractImageBitmapFromLayout: success ${bmp.width}x${bmp.height}")
            }
        } catch (e: Exception) {
            PendoLogger.d("ComposeImageExtractionUtils", "extractImageBitmapFromLayout: render threw ${e.javaClass.simpleName}: ${e.message}")
            null
        }
    }

    /**
     * Extract a Painter from composite LayoutInfo modifierInfo.
     * Tries InspectableValue first, then falls back to field name and type scanning.
     */
    fun findPainterInModifiers(layoutInfo: LayoutInfo): Painter? {
        // Modifiers are searched in chain order, and the first one yielding a Painter wins. Each
        // modifier tries three lookups in turn.
        val modifiers = layoutInfo.getModifierInfo()
        for (info in modifiers) {
            val modifier = info.modifier
            val name = modifier.javaClass.simpleName

            // Try InspectableValue mechanism first
            if (modifier is InspectableValue) {
                // An exception while reading the inspectable elements is ignored, and the
                // field-based lookups for the same modifier run next.
                try {
                    // Only an element named exactly "painter" whose value is a Painter counts.
                    for (element in modifier.inspectableElements) {
                        if (element.name == "painter" && element.value is Painter) {
                            PendoLogger.d("ComposeImageExtractionUtils", "extractPainterFromModifiers: found via InspectableValue on $name")
                            return element.value as Painter
                        }
                    }
                } catch (_: Exception) {}
            }

            // Try field named "painter"
            try {
                // declaredFields covers only fields declared on the modifier's own class, not
                // inherited ones. setting isAccessible allows reading private fields.
                val painterField = modifier.javaClass.declaredFields
                    .firstOrNull { it.name == "painter" }
                if (painterField != null) {
                    painterField.isAccessible = true
                    val value = painterField.get(modifier)
                    if (value is Painter) {
                        PendoLogger.d("ComposeImageExtractionUtils", "extractPainterFromModifiers: found via field name on $name")
                        return value
                    }
                }
            } catch (_: Exception) {}

            // Fall back to type-based scanning
            try {
                // Accepts any field whose declared type is Painter or a subtype, whatever its
                // name. The first one holding a non-null Painter is returned.
                for (field in modifier.javaClass.declaredFields) {
                    if (Painter::class.java.isAssignableFrom(field.type)) {
                        field.isAccessible = true
                        val value = field.get(modifier)
                        if (value is Painter) {
                            PendoLogger.d("ComposeImageExtractionUtils", "extractPainterFromModifiers: found via type search field=${field.name} type=${field.type.simpleName} on $name")
                            return value
                        }
                    }
                }
            } catch (_: Exception) {}
        }
        // Reached only when no modifier yielded a painter. An empty modifier list logs a count of
        // 0.
        PendoLogger.d("ComposeImageExtractionUtils", "extractPainterFromModifiers: no painter found in ${modifiers.size} modifiers [${modifiers.joinToString { it.modifier.javaClass.simpleName }}]")
        return null
    }

    // --- Painter extraction ---

    /**
     * Computes a cache key for a semantics node by combining its role
     * and the FQCNs of all chained modifier classes.
     */
    private fun computeNodeKey(semanticsNode: SemanticsNode): String {
        // The role is found by matching the semantics key name "Role" and stored as the value's
        // toString. A node with no role uses "no-role".
        val role = semanticsNode.config.firstOrNull { it.key.name == "Role" }?.value?.toString() ?: "no-role"
        val chainKey = try {
            // Uses fully qualified class names of every modifier in the chain, so two nodes share
            // a key only if the classes match.
            val modifierChain = semanticsNode.layoutInfo.getModifierInfo().map { it.modifier.javaClass.name }
            // The list passes through ua0.s.X0 before joining, so the key reflects that call's
            // result and not necessarily the raw chain.
            ua0.s.X0(modifierChain).joinToString("|")
        } catch (_: Exception) {
            "no-modifiers"
        }
        // The result has the form role::chain. For example, a node without a role whose modifier
        // info throws gets "no-role::no-modifiers".
        return "$role::$chainKey"
    }

    /** Finds the painter among the node's layout modifiers. */
    private fun getNodePainter(semanticsNode: SemanticsNode): Painter? {
        // Nodes and layouts share the same reflective search.
        return findPainterInModifiers(semanticsNode.layoutInfo)
    }

    /** Recursively searches the painter's declared fields for an ImageBitmap. */
    private fun findBitmapInPainter(painter: Painter): Bitmap? {
        // Fields are walked depth-first in declaration order. The first ImageBitmap found,
        // directly or inside a nested Painter field, is returned as an Android Bitmap.
        try {
            for (field in painter.javaClass.declaredFields) {
                field.isAccessible = true
                // Null fields are skipped. An exception from a field in this painter ends the
                // search at this level and returns null.
                val value = field.get(painter) ?: continue

                if (value is ImageBitmap) return value.asAndroidBitmap()
                // A nested painter that yields nothing lets the loop go on to the next field.
                if (value is Painter) {
                    findBitmapInPainter(value)?.let { return it }
                }
            }
        } catch (_: Exception) {}
        return null
    }

    /**
     * Returns a software (ARGB_8888) copy of a hardware-backed or config-less bitmap,
     * the bitmap itself otherwise, or null if it is recycled or empty.
     */
    private fun toSoftwareBitmap(bitmap: Bitmap): Bitmap? {
        // Recycled bitmaps cannot be read or drawn, so they are rejected.
        if (bitmap.isRecycled) return null
        val width = bitmap.width
        val height = bitmap.height
        if (width <= 0 || height <= 0) return null
        // Hardware bitmaps cannot be drawn into or have their pixels read directly, so they are
        // copied to an immutable ARGB_8888 bitmap. A failed copy yields null.
        return if (bitmap.config == null || bitmap.config == Bitmap.Config.HARDWARE) {
            try { bitmap.copy(Bitmap.Config.ARGB_8888, false) } catch (_: Exception) { null }
        } else {
            bitmap
        }
    }

    /**
     * Used only when drawing the painter throws. It returns the painter's own bitmap, or a
     * converted or scaled version of it.
     */
    private fun renderScaledPainter(painter: Painter, targetWidth: Int, targetHeight: Int): Bitmap? {
        val sourceBitmap = findBitmapInPainter(painter) ?: return null
        var bitmap = toSoftwareBitmap(sourceBitmap) ?: return null
        // Scales only when a valid target differs from the source. With filtering on, a 64x64
        // source for a 128x96 target becomes 128x96. If scaling throws, the unscaled bitmap is
        // kept.
        if (targetWidth > 0 && targetHeight > 0 && (targetWidth != bitmap.width || targetHeight != bitmap.height)) {
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
            } catch (_: Exception) {}
        }
        return bitmap
    }

    /**
     * Tries PixelCopy first. If that fails, it draws the whole root view onto a canvas shifted so
     * that only the node's area lands in the bitmap.
     */
    private fun renderNodeByDrawing(semanticsNode: SemanticsNode): Bitmap? {
        val rootView = hostView ?: return null
        val pixelCopyBitmap = renderNodeWithPixelCopy(semanticsNode, rootView)
        if (pixelCopyBitmap != null) return pixelCopyBitmap

        return try {
            // These bounds are in window coordinates and are converted to the root view's own
            // coordinates below.
            val bounds = semanticsNode.boundsInWindow
            if (bounds.right - bounds.left <= 0f || bounds.bottom - bounds.top <= 0f) {
                return null
            }

            val location = IntArray(2)
            rootView.getLocationInWindow(location)

            // Rounds outward with floor and ceil so partly covered pixels are kept. For example,
            // left 10.4 and right 50.6 with the root at x 0 give 10 and 51, a width of 41.
            val left = kotlin.math.floor(bounds.left - location[0]).toInt()
            val top = kotlin.math.floor(bounds.top - location[1]).toInt()
            val right = kotlin.math.ceil(bounds.right - location[0]).toInt()
            val bottom = kotlin.math.ceil(bounds.bottom - location[1]).toInt()

            // Clamped to the root view's size, so a node partly off the view is cropped. A node
            // fully outside collapses to an empty rect and returns null.
            val safeLeft = left.coerceIn(0, rootView.width)
            val safeTop = top.coerceIn(0, rootView.height)
            val safeRight = right.coerceIn(0, rootView.width)
            val safeBottom = bottom.coerceIn(0, rootView.height)
            if (safeRight <= safeLeft || safeBottom <= safeTop) return null

            val bitmap = Bitmap.createBitmap(
                safeRight - safeLeft,
                safeBottom - safeTop,
                Bitmap.Config.ARGB_8888
            )
            // Translating by the negative crop origin makes the node's top-left corner land at the
            // bitmap's (0,0) when the full view is drawn.
            val canvas = Canvas(bitmap)
            canvas.translate(-safeLeft.toFloat(), -safeTop.toFloat())
            rootView.draw(canvas)
            toSoftwareBitmap(bitmap)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Captures the node from the screen and, as a side effect, records its bounds in rectCache for
     * getNodeRect. A failure while recording bounds does not discard the captured bitmap.
     */
    private fun recordNodeBounds(semanticsNode: SemanticsNode): Bitmap? {
        val bitmap = renderNodeByDrawing(semanticsNode) ?: return null
        try {
            val bounds = semanticsNode.boundsInWindow
            if (bounds.right - bounds.left > 0f && bounds.bottom - bounds.top > 0f) {
                // Positions are measured against the root view's parent. If that parent isn't a
                // View, the location stays (0,0) and window coordinates are used unchanged.
                val decorView = hostView?.parent as? View
                val location = IntArray(2)
                decorView?.getLocationInWindow(location)
                // Stores the left and top after rounding and subtracting the parent's window
                // location, followed by the rounded width and height of the bounds.
                rectCache[semanticsNode.id] = Rect(
                    (bounds.left).roundToInt() - location[0],
                    (bounds.top).roundToInt() - location[1],
                    (bounds.right - bounds.left).roundToInt(),
                    (bounds.bottom - bounds.top).roundToInt()
                )
            }
        } catch (_: Exception) {
        }
        return bitmap
    }

    /**
     * Any exception, including from the reflective painter search, yields null, so
     * extractNodeBitmap moves on to its other path.
     */
    private fun renderNodePainter(semanticsNode: SemanticsNode, nodeWidth: Int, nodeHeight: Int, tintArgb: Int?): Bitmap? {
        return try {
            val painter = getNodePainter(semanticsNode) ?: return null
            renderPainterToBitmap(painter, nodeWidth, nodeHeight, tintArgb)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Renders a [Painter] into an ARGB_8888 bitmap using a CanvasDrawScope.
     */
    private fun renderPainterToBitmap(painter: Painter, nodeWidth: Int, nodeHeight: Int, tintArgb: Int?): Bitmap? {
        // The target is the node size unless the painter's intrinsic size is larger.
        val (targetWidth, targetHeight) = computeTargetSize(painter, nodeWidth, nodeHeight)
        if (targetWidth <= 0 || targetHeight <= 0) return null

        return try {
            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val composeCanvas = androidx.compose.ui.graphics.Canvas(android.graphics.Canvas(bitmap))

            // Uses the system display density and a fixed left-to-right direction, not the values
            // of the node's own composition.
            val density = Density(Resources.getSystem().displayMetrics.density)
            val layoutDirection = LayoutDirection.Ltr
            val destSize = Size(targetWidth.toFloat(), targetHeight.toFloat())

            // A fresh draw scope is made for each call. Its draw params are pointed at a Compose
            // canvas that wraps the target bitmap, at the target size.
            val drawScope = CanvasDrawScope()
            val prevDensity = drawScope.drawParams.density
            val prevDir = drawScope.drawParams.layoutDirection
            val prevCanvas = drawScope.drawParams.canvas
            val prevSize = drawScope.drawParams.size
            drawScope.drawParams.density = density
            drawScope.drawParams.layoutDirection = layoutDirection
            drawScope.drawParams.canvas = composeCanvas
            drawScope.drawParams.size = destSize

            // save and restore keep any clip or transform the painter applies from leaking past
            // this draw.
            composeCanvas.save()
            with(painter) { drawScope.draw(destSize) }
            composeCanvas.restore()

            // Resets the scope's params after drawing. This runs only when the draw did not throw.
            drawScope.drawParams.density = prevDensity
            drawScope.drawParams.layoutDirection = prevDir
            drawScope.drawParams.canvas = prevCanvas
            drawScope.drawParams.size = prevSize

            // On success the freshly allocated bitmap is tinted when a color is given.
            tintBitmap(bitmap, tintArgb)
        } catch (_: Exception) {
            // Fall back to scaling a bitmap held by the painter.
            renderScaledPainter(painter, targetWidth, targetHeight)?.let { scaled ->
                // The painter's own bitmap is copied before tinting so the painter keeps it intact.
                val owned = if (tintArgb != null && scaled === findBitmapInPainter(painter)) {
                    scaled.copy(Bitmap.Config.ARGB_8888, false)
                } else {
                    scaled
                }
                tintBitmap(owned, tintArgb)
            }
        }
    }

    /**
     * Returns the node size unless the painter has a finite, positive intrinsic size larger in
     * either dimension. In that case it uses the intrinsic aspect, with the longer side capped at
     * max(node width, node height, 500).
     */
    private fun computeTargetSize(painter: Painter, nodeWidth: Int, nodeHeight: Int): Pair<Int, Int> {
        val intrinsic = painter.intrinsicSize
        val intrinsicWidth = intrinsic.width
        val intrinsicHeight = intrinsic.height

        // Unspecified, zero, negative or infinite intrinsic sizes count as having no intrinsic
        // size.
        val hasIntrinsic = intrinsic != Size.Unspecified &&
                !(intrinsicWidth <= 0f) && !(intrinsicHeight <= 0f) &&
                !intrinsicWidth.isInfinite() && !intrinsicHeight.isInfinite()

        // For example, a node of 100x80 with an intrinsic size of 50x40 renders at 100x80.
        if (!hasIntrinsic || (intrinsicWidth <= nodeWidth && intrinsicHeight <= nodeHeight)) {
            return nodeWidth to nodeHeight
        }

        // For example, a node of 100x80 with an intrinsic size of 300x200 gets a cap of 500. Since
        // 300 is at most 500, the scale is 1 and the result is 300x200.
        val maxDimension = maxOf(nodeWidth, nodeHeight, 500)
        val maxSize = maxOf(intrinsicWidth, intrinsicHeight)
        // Int divided by Float gives a Float scale. For example, an intrinsic size of 2000x1000
        // with a cap of 500 gives a scale of 0.25 and a result of 500x250.
        val scale = if (maxSize > maxDimension) maxDimension / maxSize else 1f
        return (intrinsicWidth * scale).toInt() to (intrinsicHeight * scale).toInt()
    }

    // --- PixelCopy fallback ---

    /** Copies the node's area from the Activity window with PixelCopy. */
    private fun renderNodeWithPixelCopy(semanticsNode: SemanticsNode, rootView: View): Bitmap? {
        // PixelCopy needs the current activity's window. With no tracked activity this path is
        // skipped.
        val activity = ActivityTracker.getInstance().getCurrentActivity() ?: return null

        val bounds = try {
            semanticsNode.boundsInWindow
        } catch (_: Exception) {
            return null
        }

        val location = IntArray(2)
        rootView.getLocationInWindow(location)

        // Uses the same outward rounding and clamping to the root view as the canvas fallback, so
        // both paths crop the same region.
        val left = kotlin.math.floor((bounds.left - location[0])).toInt()
        val top = kotlin.math.floor((bounds.top - location[1])).toInt()
        val right = kotlin.math.ceil((bounds.right - location[0])).toInt()
        val bottom = kotlin.math.ceil((bounds.bottom - location[1])).toInt()

        val safeLeft = left.coerceIn(0, rootView.width)
        val safeTop = top.coerceIn(0, rootView.height)
        val safeRight = right.coerceIn(0, rootView.width)
        val safeBottom = bottom.coerceIn(0, rootView.height)
        if (safeRight <= safeLeft || safeBottom <= safeTop) return null

        // Converts the clamped view-local rect back to window coordinates, which is what PixelCopy
        // expects.
        val windowRect = Rect(
            safeLeft + location[0],
            safeTop + location[1],
            safeRight + location[0],
            safeBottom + location[1]
        )
        val bitmap = Bitmap.createBitmap(windowRect.width(), windowRect.height(), Bitmap.Config.ARGB_8888)

        // PixelCopy reports its result asynchronously on pixelCopyHandler's thread. The latch lets
        // this call wait for the result synchronously.
        val latch = CountDownLatch(1)
        var copyResult = PixelCopy.ERROR_UNKNOWN
        try {
            PixelCopy.request(
                activity.window,
                windowRect,
                bitmap,
                { result ->
                    copyResult = result
                    latch.countDown()
                },
                pixelCopyHandler
            )
            // Waits at most 800 ms. copyResult starts as ERROR_UNKNOWN, so the result is only
            // accepted once the callback has reported SUCCESS.
            latch.await(800, TimeUnit.MILLISECONDS)
        } catch (_: Exception) {
            return null
        }

        // Any status other than SUCCESS is logged with its code and treated as a failed capture.
        if (copyResult != PixelCopy.SUCCESS) {
            PendoLogger.d("ComposeImageExtractionUtils", "renderNodeWithPixelCopy: failed nodeId=${semanticsNode.id} copyResult=$copyResult")
            return null
        }

        // The bitmap is created as ARGB_8888, so this usually returns it unchanged.
        return toSoftwareBitmap(bitmap)
    }

    // --- Cache helpers ---

    private fun cacheStrategy(key: String, strategy: ExtractionStrategy) {
        // Evicts only when adding a new key to a full map. Replacing the strategy of an existing
        // key never evicts.
        if (strategyCache.size >= 128 && key !in strategyCache) {
            // LinkedHashMap iterates in insertion order, and re-putting an existing key does not
            // move it. So the key that was inserted first is removed.
            val iterator = strategyCache.entries.iterator()
            if (iterator.hasNext()) {
                val eldest = iterator.next()
                strategyCache.remove(eldest.key)
            }
        }
        // Records the strategy that just worked, so the next node with this key tries it first.
        strategyCache[key] = strategy
    }

    /**
     * Tints the bitmap with the given ARGB color (SRC_IN).
     * Returns the original bitmap unchanged if [tintArgb] is null or tinting fails.
     */
    private fun tintBitmap(bitmap: Bitmap?, tintArgb: Int?): Bitmap? {
        // A null tint returns the input unchanged, and so does a null bitmap.
        if (bitmap == null || tintArgb == null) return bitmap
        return try {
            // Ensure ARGB_8888 for pixel manipulation (copy if needed)
            val workingBmp = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap
                else bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: return bitmap
            // Draw through a SRC_IN color filter so the tint keeps the source's alpha
            val output = Bitmap.createBitmap(workingBmp.width, workingBmp.height, Bitmap.Config.ARGB_8888)
            // Draws onto a new transparent bitmap. With SRC_IN, each pixel takes the tint color
            // and keeps the source's alpha.
            val canvas = android.graphics.Canvas(output)
            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                // With a tint of 0xFFFF0000, for example, an opaque white pixel becomes opaque red
                // and a fully transparent pixel stays transparent.
                colorFilter = android.graphics.PorterDuffColorFilter(
                    tintArgb,
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            canvas.drawBitmap(workingBmp, 0f, 0f, paint)
            // The input bitmap is recycled once the tinted copy is drawn. Callers must use only
            // the returned bitmap.
            bitmap.recycle()
            output
        } catch (_: Exception) {
            // If drawing throws, the input is returned untinted.
            bitmap // graceful fallback: return untinted
        }
    }

}
