package sdk.pendo.io.compose

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.layout.LayoutInfo

import java.util.HashMap

import s1.q_2

import sdk.pendo.io.compose2.ComposeContainerConverter
import sdk.pendo.io.compose2.ComposeImageConverter
import sdk.pendo.io.compose2.ComposeSliderConverter
import sdk.pendo.io.compose2.ComposeTextConverter
import sdk.pendo.io.compose2.ComposeToggleConverter
import sdk.pendo.io.accessibility.SemanticsHelper
import sdk.pendo.io.k7.ComposeSupport
import sdk.pendo.io.l7.BaseRow
import sdk.pendo.io.l7.CornerRadii
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.css.DivElement
import sdk.pendo.io.css.Height
import sdk.pendo.io.css.HtmlElement
import sdk.pendo.io.css.ImageElement
import sdk.pendo.io.css.Position
import sdk.pendo.io.css.Width
import sdk.pendo.io.di.KoinComponent
import sdk.pendo.io.di.inject
import sdk.pendo.io.w7.ComposeLayoutAnalyzer

import y0.l_2

internal class ComposeNodesBuilder: KoinComponent {

    private data class ClipContext(
        val container: DivElement,
        val pageLeft: Int,
        val pageTop: Int
    )

    private data class TraversalFrame(
        val layoutInfo: LayoutInfo,
        val inheritedExplicitZIndex: Int,
        val clipContext: ClipContext?
    )

    // ── Layout inspection ───────────────────────────────────────────

    private val layoutAnalyzer: ComposeLayoutAnalyzer by inject()


    /** Ordered list of node builders — first [SemanticsNodeBuilder.matches] wins. */
    private val builders = mutableListOf<SemanticsNodeBuilder>()

    /**
     * Order matters. The first matching builder wins, and semanticsToNode falls back to the last
     * one, so ComposeContainerConverter must stay registered last.
     */
    init {
        registerBuilder(ComposeTextConverter())
        registerBuilder(ComposeImageConverter())
        registerBuilder(ComposeToggleConverter())
        registerBuilder(ComposeSliderConverter())
        registerBuilder(ComposeContainerConverter())
    }

    /**
     * Builds all [HtmlElement] nodes for a Compose [composeView].
     *
     * Returns an empty list if Compose inspection is disabled or no Compose root
     * or semantics owner is found.
     */
    fun buildNodes(
        composeView: View,
        privacyConfig: BaseRow,
        baseZIndex: Int = 0,
        isPopup: Boolean = false,
    ): List<HtmlElement> {
        if (!ComposeSupport.isEnabled()) {
            return emptyList()
        }

        // These early returns happen before the helper state is touched, so nothing needs
        // resetting.
        val wrapper = findComposeRoot(composeView) ?: return emptyList()
        val analyzer = layoutAnalyzer.getSemanticsOwner(wrapper) ?: return emptyList()
        val root = analyzer.e()
        val resources = composeView.context.resources

        // Populate SemanticsHelper cache for this build
        val rootView = if (!isPopup) wrapper else composeView
        SemanticsHelper.updateViewAccessibility(rootView)
        // The cache is cleared after the view is set, so nothing from an earlier build is reused.
        // The finally block repeats both steps.
        SemanticsHelper.clearCache()

        val result = mutableListOf<HtmlElement>()
        try {
            val semanticsMap = collectSemanticsById(root)
            val rootLayoutInfo = findRootLayoutInfo(root.p())

            // Layout tree walk captures visual features (fills, borders, paddings)
            walkLayoutTree(rootLayoutInfo, semanticsMap, resources, privacyConfig, result, baseZIndex)

            // Fallback: if layout tree yielded nothing,
            // walk the semantics tree directly.
            if (result.isEmpty()) {
                PendoLogger.d("ComposeSRNodesBuilder", "Layout tree walk yielded no nodes — falling back to semantics tree")
                walkSemanticsTree(root, resources, privacyConfig, result, baseZIndex)
            }
        } finally {
            // Reset cache
            SemanticsHelper.updateViewAccessibility(null)
            SemanticsHelper.clearCache()
        }
        return result
    }

    /**
     * Creates a clip bounds [DivElement] with the given bounds and no visual properties.
     * This container is used as the parent of the descendants' nodes.
     */
    private fun clipNode(layoutInfo: LayoutInfo): DivElement {
        val bounds = SemanticsHelper.getBounds(layoutInfo)

        val node = DivElement(layoutInfo.semanticsId, 0, "ComposeClipBounds")
        node.setBounds(bounds)
        return node
    }

    /**
     * Converts a LayoutInfo node to an HtmlElement.
     *
     * Handles layouts with bitmaps, background colors, and geometric information.
     *
     * When a node has a bitmap, it creates a DivElement (container with visual props)
     * containing an ImageElement (child with bitmap):
     * DivElement(wrapper) → ImageElement(data)
     */
    private fun buildLayoutNode(layoutInfo: LayoutInfo, privacyConfig: BaseRow): HtmlElement {
        val bounds = SemanticsHelper.getBounds(layoutInfo)
        val contentScale = SemanticsHelper.getContentScale(layoutInfo)
        val contentAlignment = SemanticsHelper.getLayoutAlignment(layoutInfo)
        val rawOffset = SemanticsHelper.getLayoutOffsets(layoutInfo)
        // Left and top are pulled outward by the first two offsets, while right and bottom stay.
        // Bounds (100,200,300,400) with offsets [10,20,…] become (90,180,300,400).
        val adjustedBounds = if (rawOffset != null) Rect(bounds.left - rawOffset[0], bounds.top - rawOffset[1], bounds.right, bounds.bottom) else bounds
        val padding = SemanticsHelper.getLayoutPadding(layoutInfo)

        val alphaFallback: CornerRadii? =
            if (rawOffset != null) {
                // The size is reduced by the left+right and top+bottom offsets and never goes
                // negative. Width 200 with offsets 10 and 30 gives 160.
                val adjWidth = (layoutInfo.width - rawOffset[0] - rawOffset[2]).coerceAtLeast(0).toFloat()
                val adjHeight = (layoutInfo.height - rawOffset[1] - rawOffset[3]).coerceAtLeast(0).toFloat()
                // Packed size: width in the high 32 bits, height in the low 32 bits
                val adjSize = l_2(
                    (adjWidth.toRawBits().toLong() shl 32) or (adjHeight.toRawBits().toLong() and 0xffffffffL)
                )
                SemanticsHelper.getLayoutAtSize(layoutInfo, adjSize)
            } else null

        // The depth-0 fallback is only used when the local scan found nothing at all.
        val depthZeroFallback: CornerRadii? =
            if (alphaFallback == null && padding == null) SemanticsHelper.getLayoutAtSize(layoutInfo) else null

        val effectiveProps: CornerRadii? = padding ?: depthZeroFallback
        // Image corners prefer the size-adjusted lookup, then padding, then the depth-0 fallback.
        // The wrapper itself never uses alphaFallback.
        val effectiveAlphaProps: CornerRadii? = alphaFallback ?: effectiveProps

        val node = DivElement(
            layoutInfo.semanticsId,
            0,
            "ComposeLayoutImage"
        )

        node.setBounds(adjustedBounds)

        if (rawOffset != null) {
            node.setOffsets(
                rawOffset[0], rawOffset[1], rawOffset[2], rawOffset[3]
            )
        }
        node.setCornerRadii(effectiveProps)

        val marginProps = SemanticsHelper.getLayoutMargin(layoutInfo)
        node.setMargin(marginProps)
        node.setSpan(SemanticsHelper.getLayoutSpan(layoutInfo))
        if (marginProps != null) {
            node.setBorderStyle("solid")
        }
        node.setWeight(SemanticsHelper.getLayoutWeight(layoutInfo))
        SemanticsHelper.getLayoutId(layoutInfo)?.let { node.setBackgroundColor(it.toInt()) }
        contentAlignment?.let {
            val txtAlign = ComposeImageConverter.mapAlignment(it)
            node.setHorizontalAlign(txtAlign.first)
            node.setVerticalAlign(txtAlign.second)
        }

        // Layouts with privacy protection receive a grey background
        // rather than an actual image.
        if(privacyConfig.shouldMaskImages()){
            // Returning here means a masked layout never gets a bitmap child, whatever the bitmap
            // lookup would return.
            node.setBackgroundColor(-8355712)
            return node
        }
        // Attach extracted bitmap as an ImageElement child so
        // contentScale/alignment can influence rendering.
        // DivElement(wrapper) → ImageElement(data)
        val bitmap =
            SemanticsHelper.getLayoutBitmap(layoutInfo, SemanticsHelper.getLayoutDepth(layoutInfo))
        if (bitmap != null) {
            val objectFit = ComposeImageConverter.mapContentScale(contentScale)
            val imgNode = ImageElement(layoutInfo.semanticsId + 1, 0, bitmap, "ComposeLayoutImage")
            // The image has no position of its own and fills the wrapper at 100%, so objectFit and
            // the wrapper's alignment decide where the bitmap sits.
            imgNode.setPosition(null as Position?)
            imgNode.setWidth(Width(100, Width.SizeUnit.PERCENT))
            imgNode.setHeight(Height(100, Height.HeightValue.PERCENT))
            imgNode.setObjectFit(objectFit)
            if (effectiveAlphaProps != null) {
                imgNode.setCornerRadii(effectiveAlphaProps)
            }
            SemanticsHelper.getLayoutAlpha(layoutInfo)?.let { imgNode.setOpacity(it.toFloat()) }
            node.addChild(imgNode)
        } else {
            node.setBackgroundColor(-3355444) // LightGray placeholder
        }

        return node
    }

    /**
     * Dispatches a Compose semantics node to the first matching [SemanticsNodeBuilder].
     * Falls back to the last registered builder if conversion fails.
     */
    private fun semanticsToNode(
        semanticsNode: q_2,
        appResources: Resources,
        privacyConfig: BaseRow
    ): HtmlElement {
        return try {
            builders.firstOrNull { it.matches(semanticsNode) }
                ?.buildNode(semanticsNode, appResources, privacyConfig)
                ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
        } catch (e: Throwable) {
            PendoLogger.d("ComposeSRNodesBuilder", "Failed to build SRNode for semantics id=${semanticsNode.o()}: ${e.message}")
            // The last registered builder is the catch-all. It is called again even if it was the
            // one that just failed; a second throw leaves buildNodes, whose finally block still
            // resets the helper cache.
            builders.last().buildNode(semanticsNode, appResources, privacyConfig)
        }
    }

    // ── Tree walking ────────────────────────────────────────────────

    /**
     * Collects all semantics nodes into a map keyed by semanticsId for fast lookup
     * during layout tree walking.
     */
    private fun collectSemanticsById(root: q_2): Map<Int, q_2> {
        val semanticsMap = HashMap<Int, q_2>()
        val stack = ArrayDeque<q_2>()
        stack.addLast(root)
        while (stack.isNotEmpty()) {
            val node = stack.removeLast()
            // If two nodes share a semanticsId, the one visited later in pre-order replaces the
            // earlier entry.
            semanticsMap[node.p().semanticsId] = node
            val children = node.k()
            for (i in children.lastIndex downTo 0) {
                stack.addLast(children[i])
            }
        }
        return semanticsMap
    }

    /**
     * Walks the LayoutInfo tree in pre-order. Layouts with a matching semantics node
     * are built from that node; other layouts yield visual-only nodes (images,
     * container backgrounds, clip bounds).
     */
    private fun walkLayoutTree(
        rootLayoutInfo: LayoutInfo,
        semanticsMap: Map<Int, q_2>,
        appResources: Resources,
        privacyConfig: BaseRow,
        result: MutableList<HtmlElement>,
        baseZIndex: Int
    ) {
        val stack = ArrayDeque<TraversalFrame>()
        stack.addLast(
            TraversalFrame(
                layoutInfo = rootLayoutInfo,
                inheritedExplicitZIndex = baseZIndex,
                clipContext = null
            )
        )

        while (stack.isNotEmpty()) {
            val frame = stack.removeLast()
            val layoutInfo = frame.layoutInfo
            val currentClipContext = frame.clipContext
            // Skipping here drops the whole subtree, because children are pushed only at the end
            // of the loop body.
            if(SemanticsHelper.isLayoutRange(layoutInfo)) continue
            // Z-index accumulates down the tree. Base 10, an ancestor with 2 and this layout with
            // 1 give 13. A zero total is never written to an element.
            val explicitZIndex = SemanticsHelper.getLayoutScale(layoutInfo).toInt()
            val effectiveZIndex = frame.inheritedExplicitZIndex + explicitZIndex
            val hasFocus = SemanticsHelper.isFocusable(layoutInfo)
            var createdNode : HtmlElement? = null
            var childClipContext: ClipContext? = currentClipContext
            val matchingSemantics = semanticsMap[layoutInfo.semanticsId]

            if (matchingSemantics != null) {
                // Range semantics produce no element and do not fall through to the visual branch,
                // but their children are still walked.
                if (!SemanticsHelper.isRange(matchingSemantics)) {
                    // This node has Compose semantics — build the element
                    val element = semanticsToNode(matchingSemantics, appResources, privacyConfig)
                    if (effectiveZIndex != 0) element.setZIndex(effectiveZIndex)
                    addNode(
                        element,
                        currentClipContext = currentClipContext,
                        result = result
                    )
                    createdNode = element
                }
            } else if (layoutInfo.width > 0 && layoutInfo.height > 0) {
                // No Compose semantics — extract visual features from layout
                val element: HtmlElement? = when {
                    SemanticsHelper.isImage(layoutInfo) -> buildLayoutNode(layoutInfo, privacyConfig)
                    SemanticsHelper.isScrollable(layoutInfo) || SemanticsHelper.isClickable(layoutInfo) -> buildContainerBackground(layoutInfo)
                    hasFocus -> clipNode(layoutInfo)
                    else -> null
                }
                if (element != null) {
                    if (effectiveZIndex != 0) element.setZIndex(effectiveZIndex)
                    addNode(
                        element,
                        currentClipContext = currentClipContext,
                        result = result
                    )
                    createdNode = element
                }
            }

            // Only focusable layouts whose element is a DivElement become clip containers. Their
            // descendants go into that container instead of result. A nested container replaces
            // the outer one only for its own subtree, because each frame carries its own context.
            if (hasFocus && createdNode is DivElement) {
                val bounds = SemanticsHelper.getBounds(layoutInfo)
                childClipContext = ClipContext(
                    container = createdNode,
                    pageLeft = bounds.left,
                    pageTop = bounds.top
                )
            }

            val childLayouts = SemanticsHelper.getChildLayouts(layoutInfo)
            // Pushing in reverse makes children pop in their original order, which keeps the
            // pre-order walk left to right.
            for (i in childLayouts.lastIndex downTo 0) {
                stack.addLast(
                    TraversalFrame(
                        layoutInfo = childLayouts[i],
                        inheritedExplicitZIndex = effectiveZIndex,
                        clipContext = childClipContext
                    )
                )
            }
        }
    }

    /**
     * Fallback: walks the Compose semantics tree directly in pre-order.
     * Used when the layout tree walk yields no nodes.
     */
    private fun walkSemanticsTree(
        root: q_2,
        appResources: Resources,
        privacyConfig: BaseRow,
        result: MutableList<HtmlElement>,
        baseZIndex: Int
    ) {
        val stack = ArrayDeque<q_2>()
        stack.addLast(root)

        while (stack.isNotEmpty()) {
            val node = stack.removeLast()
            if (SemanticsHelper.isRange(node)) continue

            val element = semanticsToNode(node, appResources, privacyConfig)
            // This fallback applies only baseZIndex. It uses no per-layout z-index and no clip
            // containers, so every element goes straight into result.
            if (baseZIndex != 0) {
                element.setZIndex(baseZIndex)
            }
            result.add(element)

            val children = node.k()
            for (i in children.lastIndex downTo 0) {
                stack.addLast(children[i])
            }
        }
    }

    // ── Container / layout detection ────────────────────────────────

    /**
     * Finds the first child of [composeView] that the layout analyzer
     * recognises as a Compose root.
     */
    private fun findComposeRoot(composeView: View): View? {
        // Only direct children of a ViewGroup are checked; a plain View yields null.
        val viewGroup = composeView as? ViewGroup ?: return null
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (layoutAnalyzer.isComposeRoot(child)) {
                return child
            }
        }
        return null
    }

    // ── Builder registration ───────────────────────────────────────────

    /** Registers a [SemanticsNodeBuilder]. Builders are tried in insertion order. */
    private fun registerBuilder(builder: SemanticsNodeBuilder) {
        builders.add(builder)
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    /**
     * Adds a node to the traversal result.
     * If a clip context is present, the node is offset by the clip container's page
     * position and added to the clip container; otherwise it's added directly to result.
     */
    private fun addNode(
        node: HtmlElement,
        currentClipContext: ClipContext?,
        result: MutableList<HtmlElement>
    ) {
        if (currentClipContext != null) {
            node.offsetBy(currentClipContext.pageLeft, currentClipContext.pageTop)
            currentClipContext.container.addChild(node)
        } else {
            result.add(node)
        }
    }

    private fun buildContainerBackground(layoutInfo: LayoutInfo): HtmlElement {
        val bounds = SemanticsHelper.getBounds2(layoutInfo)

        val container: HtmlElement = DivElement(
            layoutInfo.semanticsId,
            0,
            "ComposeContainerBg"
        )
        container.setBounds(bounds)


        SemanticsHelper.getLayoutId(layoutInfo)?.let { container.setBackgroundColor(it.toInt()) }
        container.setCornerRadii(SemanticsHelper.getLayoutPadding(layoutInfo))
        val marginProps = SemanticsHelper.getLayoutMargin(layoutInfo)
        container.setMargin(marginProps)
        container.setSpan(SemanticsHelper.getLayoutSpan(layoutInfo))
        if (marginProps != null) {
            container.setBorderStyle("solid")
        }
        container.setWeight(SemanticsHelper.getLayoutWeight(layoutInfo))

        return container
    }

    private fun findRootLayoutInfo(start: LayoutInfo): LayoutInfo {
        var current = start
        // This climbs to the topmost ancestor, so the layout walk starts at the top of the tree
        // rather than at the root semantics node's layout.
        while (current.parentInfo != null) {
            current = current.parentInfo!!
        }
        return current
    }

}
