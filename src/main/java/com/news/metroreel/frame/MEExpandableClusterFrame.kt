/*
 * Renders a cluster of highlight rows, each with a trainline dot and line, and hides the rows past
 * a visible count behind an expand/collapse footer. The frame applies text styles to its params.
 * Factory builds the frame and ViewHolderFactory inflates its layout. On bind, the ViewHolder sets
 * container margins, draws the title, splits the items into shown and hidden containers and wires
 * the footer. Expanded state lives in a SparseArray keyed by the params hash code, so it lasts
 * across rebinds in the same holder until onDestroyView. unbind must run between binds, because
 * bind only appends rows.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.news.metroreel.R
import com.news.metroreel.frame.MEExpandableClusterFrameParams.ExpandCollapseText
import com.news.metroreel.frame.MEExpandableClusterFrameParams.Highlight
import com.news.metroreel.util.KotlinUtil
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextAlignment
import com.news.screens.util.Util
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.frame.DebouncedOnClickListener

/**
 * Has a private constructor, so instances come only from Factory.make.
 */
class MEExpandableClusterFrame private constructor(
    context: Context,
    params: MEExpandableClusterFrameParams
) : Frame<MEExpandableClusterFrameParams>(context, params) {

    companion object {
        const val TYPE_KEY = "expandableCluster"
        private const val VIEW_TYPE_EXPANDABLE_CLUSTER = "VIEW_TYPE_EXPANDABLE_CLUSTER"
    }

    /**
     * This matches the only view type that ViewHolderFactory reports, which routes these frames to
     * ViewHolder.
     */
    override val viewType: String = VIEW_TYPE_EXPANDABLE_CLUSTER

    /**
     * Passes the frame's textStyles to the title, to each item's title and date, and to the expand
     * and collapse texts; either footer text is skipped when it is null.
     */
    override fun setFrameTextStyle() {

        params.let {
            applyTextStylesToText(it.title, textStyles)
            for (item in it.items) {
                applyTextStylesToText(item.title, textStyles)
                applyTextStylesToText(item.date, textStyles)
            }
            it.expandButton.expandText?.let { it1 ->
                applyTextStylesToText(
                    it1,
                    textStyles
                )
            }
            it.expandButton.collapseText?.let { it1 ->
                applyTextStylesToText(
                    it1,
                    textStyles
                )
            }
        }
    }

    class Factory : FrameFactory<MEExpandableClusterFrameParams> {
        override fun make(
            context: Context,
            params: MEExpandableClusterFrameParams
        ): MEExpandableClusterFrame =
            MEExpandableClusterFrame(context, params)

        /**
         * The key under which this frame type is registered, tying params of this type to Factory.
         */
        override fun typeKey(): String {
            return MEExpandableClusterFrame.TYPE_KEY
        }

        override fun paramClass(): Class<MEExpandableClusterFrameParams> {
            return MEExpandableClusterFrameParams::class.java
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_EXPANDABLE_CLUSTER)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            // Inflates without attaching to the parent, leaving the container to attach the view.
            return ViewHolder(inflater.inflate(getLayoutId(viewTypeId), parent, false))
        }

        /**
         * viewTypeId is ignored, so every view type maps to this one layout.
         */
        private fun getLayoutId(viewTypeId: String): Int {
            return R.layout.frame_expandable_cluster
        }
    }

    open class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<MEExpandableClusterFrame>(itemView) {

        /**
         * The views are looked up once, when the holder is built, and reused for every frame bound
         * to it.
         */
        private val headlinesContainer: LinearLayout = itemView.findViewById(R.id.expandable_cluster_headlines_container)
        private val hiddenHeadlinesContainer: LinearLayout = itemView.findViewById(R.id.expandable_cluster_hidden_headlines_container)
        private val expandButton: View? = itemView.findViewById(R.id.expand)
        private val titleTextView: TextView = itemView.findViewById(R.id.title)

        // Expanded/collapsed state per frame, keyed by the hash code of its params
        private val clustersState: SparseArray<ClusterState> = SparseArray()

        /**
         * Applies the margins only when the container's layout params are ConstraintLayout params;
         * with any other parent it does nothing.
         */
        private val configureMarginsContainer: (Margin, LinearLayout) -> Unit = { margin, container ->
            val containerLayoutParams = container.layoutParams
            if (containerLayoutParams is ConstraintLayout.LayoutParams) {
                configureMargins(margin, container, containerLayoutParams)
            }
        }

        /**
         * Converts each dp margin to pixels, truncating with toInt, then reassigns the layout
         * params so the change takes effect and paints the container white.
         */
        private val configureMargins: (Margin, ViewGroup, ConstraintLayout.LayoutParams) -> Unit = { margin, container, ontainerLayoutParams ->
            ontainerLayoutParams.leftMargin = Util.dpToPx(itemView.context, margin!!.left).toInt()
            ontainerLayoutParams.rightMargin = Util.dpToPx(itemView.context, margin.right).toInt()
            ontainerLayoutParams.topMargin = Util.dpToPx(itemView.context, margin.top).toInt()
            ontainerLayoutParams.bottomMargin = Util.dpToPx(itemView.context, margin.bottom).toInt()
            container.layoutParams = ontainerLayoutParams

            container.setBackgroundColor(itemView.context.resources.getColor(R.color.white))
        }

        override fun bind(frame: MEExpandableClusterFrame) {
            super.bind(frame)

            // The same margin goes on both containers, so shown and hidden rows line up.
            frame.params.itemsMargin?.let {
                configureMarginsContainer(it, headlinesContainer)
                configureMarginsContainer(it, hiddenHeadlinesContainer)
            }

            drawHeader(frame.params)

            val items = frame.params.items
            // With 5 items and visibleItemCount 3, the first 3 go to the main container, 2 go to
            // the hidden one and the footer is shown. With 3 items, all go to the main container
            // and the footer is hidden.
            if (isExpandableFrame(items.size, frame.params)) {
                setupExpandableFrame(frame, frame.params, items)
                drawFooter(frame.params)
            } else {
                addHeadlinesToContainer(frame, headlinesContainer, items)
                hideFooter()
            }
        }

        /**
         * Inflates one highlight row into parent without attaching it, then binds its title and
         * date and colours its trainline.
         */
        protected open fun getHeadlineView(
            parent: ViewGroup,
            frame: MEExpandableClusterFrame,
            highlight: Highlight
        ): View {

            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_highlights, parent, false)
            val highlightTitle: TextView = view.findViewById(R.id.highlight_title)
            val highlightDate: TextView = view.findViewById(R.id.highlight_date)
            bindTextView(highlightTitle, highlight.title)
            bindTextView(highlightDate, highlight.date)

            val dot = view.findViewById<View>(R.id.trainline_dot)
            val line = view.findViewById<View>(R.id.trainline_line)

            // Color the dot and line from the trainline, falling back to red and gray
            val background = dot.background.mutate() as GradientDrawable
            background.setColor(KotlinUtil.parseColor(highlight.trainline?.dotColor, Color.RED))

            val lineColor = line.background.mutate() as ColorDrawable
            lineColor.setColor(KotlinUtil.parseColor(highlight.trainline?.lineColor, Color.GRAY))
            // Set the line width from the trainline's lineWidth in dp
            highlight.trainline?.let{
                val trainlineWidth = it.lineWidth
                val params = line.layoutParams
                params.width = ContextExtension.dpToPx(itemView.context, trainlineWidth)
            }

            return view
        }

        /**
         * Appends one row per highlight, in list order, at full width and wrapped height; it never
         * clears the container first.
         */
        private fun addHeadlinesToContainer(
            frame: MEExpandableClusterFrame,
            headlinesContainer: ViewGroup,
            headlinesTextsArray: List<Highlight>
        ) {
            for (item in headlinesTextsArray) {
                val view = getHeadlineView(headlinesContainer, frame, item)
                headlinesContainer.addView(view, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }

        protected open fun drawHeader(params: MEExpandableClusterFrameParams) {
            // A null title leaves the title view as it was.
            params.title?.let { bindTextView(getTitleTextView(), it) }
        }

        /**
         * Casts the expand view to TextView, wires its click handling and text, then positions it
         * from the current state.
         */
        protected open fun drawFooter(params: MEExpandableClusterFrameParams) = (getExpandButton() as TextView).run {
            setupExpandCollapseText(this, params)
            alignTextInParent(this, params)
        }

        protected open fun hideFooter() {
            // Uses a fresh findViewById rather than getExpandButton, so an override of that getter
            // has no effect here.
            itemView.findViewById<View>(R.id.expand).visibility = View.GONE
        }

        protected open fun getExpandButton(): View? = expandButton

        protected open fun getTitleTextView(): TextView = titleTextView

        /**
         * Flips the stored state for the bound frame's params and returns it. With no bound frame,
         * it stores nothing and returns COLLAPSED.
         */
        protected fun toggleClusterState(): ClusterState {

            frame?.let {
                val newState =
                    if (getCurrentClusterState() == ClusterState.EXPANDED) {
                        ClusterState.COLLAPSED
                    } else {
                        ClusterState.EXPANDED
                    }

                // Because the key is the params hash code, two frames whose params hash the same
                // share one state.
                clustersState.put(it.params.hashCode(), newState);
                return newState;
            }

            return ClusterState.COLLAPSED;
        }

        private fun setupExpandCollapseText(text: TextView, params: MEExpandableClusterFrameParams) {
            // The click is debounced. Each accepted click toggles the state, shows or hides the
            // hidden rows, and refreshes the label and its alignment.
            val listener = object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    val newState = toggleClusterState()
                    hiddenHeadlinesContainer.visibility = if (newState == ClusterState.COLLAPSED) View.GONE else View.VISIBLE
                    setupExpandText(text, newState, params)
                    alignTextInParent(text, params)
                }
            }

            text.visibility = View.VISIBLE
            text.setOnClickListener(listener)
            // Starts the label from the saved state, so a rebound frame that was expanded shows
            // its collapse text.
            setupExpandText(text, getCurrentClusterState(), params)
        }

        private fun setupExpandText(expandTextView: TextView, clusterState: ClusterState, params: MEExpandableClusterFrameParams) {
            // If no text is set for this state, the label keeps its previous text.
            getTextForState(params.expandButton, clusterState)?.let {
                bindTextView(expandTextView, it)
            }
            expandTextView.gravity = Gravity.CENTER_VERTICAL
        }

        private fun alignTextInParent(text: TextView, params: MEExpandableClusterFrameParams) {
            // This cast requires the label's parent to be a FrameLayout; the gravity set here
            // positions the label inside it.
            val layoutParams = text.layoutParams as FrameLayout.LayoutParams
            // Alignment comes from the text for the current state, so expand and collapse labels
            // can sit differently. A missing text or alignment falls back to START.
            layoutParams.gravity = when (getTextForState(params.expandButton, getCurrentClusterState())?.textAlignment) {
                TextAlignment.Left -> Gravity.START
                TextAlignment.Right -> Gravity.END
                TextAlignment.Center -> Gravity.CENTER
                else -> Gravity.START
            }
            text.requestLayout()
        }

        private fun getTextForState(expandCollapseText: ExpandCollapseText?, clusterState: ClusterState): Text? {
            // COLLAPSED shows expandText and EXPANDED shows collapseText, so the label always
            // offers the opposite action.
            return if (clusterState == ClusterState.COLLAPSED) expandCollapseText?.expandText else expandCollapseText?.collapseText
        }

        private fun getCurrentClusterState(): ClusterState =
            clustersState.get(frame?.params.hashCode(), ClusterState.COLLAPSED)

        private fun setupExpandableFrame(frame: MEExpandableClusterFrame, params: MEExpandableClusterFrameParams, highlights: List<Highlight>) {
            // Both containers are filled on every bind, so the hidden rows already exist when the
            // footer is tapped.
            addHeadlinesToContainer(frame, headlinesContainer, getMainHeadlines(highlights, params))
            addHeadlinesToContainer(frame, hiddenHeadlinesContainer, getHiddenHeadlines(highlights, params))
            // The visibility follows the saved state, so an expanded cluster stays open after it
            // is rebound.
            hiddenHeadlinesContainer.visibility = if (getCurrentClusterState() == ClusterState.COLLAPSED) View.GONE else View.VISIBLE
        }

        private fun getMainHeadlines(highlights: List<Highlight>, params: MEExpandableClusterFrameParams): List<Highlight> {
            // subList returns a view over the items. visibleItemCount must lie between 0 and the
            // list size, which bind guarantees for the upper bound by calling this only when size
            // exceeds it.
            return highlights.subList(0, params.visibleItemCount)
        }

        private fun getHiddenHeadlines(highlights: List<Highlight>, params: MEExpandableClusterFrameParams): List<Highlight> {
            // Takes the items from index visibleItemCount to the end; with 5 items and a count of
            // 3, that is indices 3 and 4.
            return highlights.subList(params.visibleItemCount, highlights.size)
        }

        private fun isExpandableFrame(headlineCount: Int, params: MEExpandableClusterFrameParams): Boolean {
            // Strictly greater, so exactly visibleItemCount items need no footer.
            return headlineCount > params.visibleItemCount
        }

        override fun unbind() {

            super.unbind()

            val footer: View? = getExpandButton()
            footer?.setOnClickListener(null)

            headlinesContainer.removeAllViews()
            hiddenHeadlinesContainer.removeAllViews()
        }

        override fun onDestroyView() {
            // Drops the saved state for every frame, so each cluster starts collapsed on its next
            // bind.
            clustersState.clear()
            super.onDestroyView()
        }

        protected enum class ClusterState {
            EXPANDED, COLLAPSED
        }
    }
}
