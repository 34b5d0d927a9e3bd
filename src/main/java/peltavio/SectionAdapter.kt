/*
 * Shows a list of section rows followed by one extra footer item that holds a progress bar. The
 * adapter owns a mutable list of rows, and each change submits a copy of that list to the
 * ListAdapter. The diff callback matches rows by story id and tags changes in read status with
 * payload 1000. Read ids are kept so that rows added later are marked too. Taps and long taps on
 * rows are forwarded to listeners that are set after construction.
 */
package peltavio

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.CommentQueries
import com.sylavel.api.article.component.Row
import com.sylavel.api.article.component.RowActionListener
import com.sylavel.api.article.component.RowTapListener
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.article.component.StandfirstRow
import com.sylavel.api.article.component.ThumbnailSectionRow
import com.sylavel.heraldsun.R

class SectionAdapter(
    private val context: Context,
    rows: MutableList<SectionRow>,
    private val showFooter: Boolean
) : ListAdapter<SectionRow, RecyclerView.ViewHolder>(SectionDiffCallback()) {
    /**
     * Rows passed to the constructor are not submitted, so getItem sees them only after addRows,
     * updateReadStatus or filterRows submits the list.
     */
    private var rows: MutableList<SectionRow> = rows
    private val loadingViewType = 1
    private var loadingVisible = false
    private var itemClickListener: RowActionListener? = null
    private var itemLongClickListener: RowTapListener? = null
    /**
     * Story ids that count as read; the set is kept after updateReadStatus so that addRows can
     * mark incoming rows.
     */
    private var readIds: Set<String> = emptySet()

    /**
     * The base implementation forwards to the two-argument onBindViewHolder, so every row is fully
     * bound first; with payload 1000 the row is then bound once more.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        when (holder) {
            is ProgressViewHolder -> CommentQueries.applyVisibility(holder.progressBar, loadingVisible)
            else -> {
                if (payloads.size > 0 && payloads[0] is Int && (payloads[0] as Int) == 1000) {
                    getItem(position).bindViewHolder(holder)
                }
            }
        }
    }

    /**
     * The order matters here: listeners are set first, then the saved-list sizes and the hidden
     * standfirst, and the row's own bindViewHolder runs last, on top of them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) {
            CommentQueries.applyVisibility(holder.progressBar, loadingVisible)
        } else {
            val item = getItem(position)
            bindRowListeners(holder, item, position)

            if (holder is ThumbnailSectionRow.ThumbnailViewHolder) {
                // The thumbnail size is reset to the saved-list dimensions on every bind,
                // replacing the size in the inflated layout.
                holder.thumbnailImage?.layoutParams?.height =
                    context.resources.getDimension(R.dimen.saved_article_list_image_height).toInt()
                holder.thumbnailImage?.layoutParams?.width =
                    context.resources.getDimension(R.dimen.saved_article_list_image_width).toInt()
            }

            if (holder is StandfirstRow.StandfirstViewHolder) {
                holder.standfirstView.visibility = View.GONE
            }

            item.bindViewHolder(holder)
        }
    }

    /**
     * The position is captured at bind time and passed to the listeners unchanged.
     */
    private fun bindRowListeners(holder: RecyclerView.ViewHolder, row: Row, position: Int) {
        // Listen only for full width row taps
        if (row.isFullWidth) {
            // Only full width rows get a click listener; the row's own onChildClick runs before
            // the adapter's listener.
            holder.itemView.setOnClickListener { view: View ->
                handleRowClick(row, this, position, view)
            }
        }

        // Listen for long taps - if row is selectable and the listener set
        if (itemLongClickListener != null && row.isSelectable) {
            holder.itemView.isLongClickable = true
            holder.itemView.setOnLongClickListener { v: View ->
                handleRowLongClick(this, row, position, v)
            }
        }
    }

    private fun handleRowClick(row: Row, adapter: SectionAdapter, position: Int, view: View) {
        row.onChildClick(row, view)
        adapter.itemClickListener?.onRowAction(
            view,
            row,
            position)
    }

    private fun handleRowLongClick(
        adapter: SectionAdapter,
        row: Row,
        position: Int,
        view: View
    ): Boolean {
        adapter.itemLongClickListener?.onRowTap(
            view,
            row,
            position)
        // Returning true consumes the long press, so no click is delivered after it.
        return true
    }

    /**
     * The count is one more than the submitted list because of the footer, so an empty list still
     * reports 1 and the footer sits at position size.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The last position is always the footer, and it is checked before getItem, which has
            // no entry at that position.
            position == itemCount - 1 -> loadingViewType
            getItem(position) is ThumbnailSectionRow -> Row.RowType.SECTION_THUMBNAIL.ordinal
            else -> Row.RowType.SECTION_STANDFIRST.ordinal
        }
    }

    /**
     * Read marks are applied only when some ids are known, and only to rows that carry a story.
     */
    fun addRows(rows: List<SectionRow>) {
        if (readIds.isNotEmpty()) {
            for (row in rows) {
                val story = row.getNewsStory2()
                if (story != null) {
                    story.setReadStatus(readIds.contains(story.id))
                }
            }
        }
        this.rows.addAll(rows)
        // A new list is submitted because ListAdapter ignores a call with the list instance it
        // already holds.
        submitList(this.rows.toList())
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    fun getRows(): List<SectionRow> {
        return rows
    }

    /**
     * Any view type other than the footer and standfirst falls back to the thumbnail holder; the
     * footer is a bare FrameLayout built in code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when {
            viewType == loadingViewType -> {
                ProgressViewHolder(FrameLayout(parent.context))
            }
            viewType == Row.RowType.SECTION_STANDFIRST.ordinal -> {
                val standfirstView = LayoutInflater.from(context).inflate(R.layout.section_item_standfirst, parent, false)
                StandfirstRow.StandfirstViewHolder(standfirstView)
            }
            else -> {
                val thumbView = LayoutInflater.from(context).inflate(R.layout.saved_section_item_thumbnail, parent, false)
                ThumbnailSectionRow.ThumbnailViewHolder(thumbView)
            }
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            val adapterPosition = holder.bindingAdapterPosition
            // This excludes the footer, whose position equals rows.size while rows matches the
            // displayed list.
            adapterPosition.takeIf { it < rows.size }?.let {
                rows[it].onPause()
            }
        }catch (e:Exception){
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        try {
            val adapterPosition = holder.bindingAdapterPosition
            adapterPosition.takeIf { it < rows.size }?.let {
                rows[it].onResume()
            }
        }catch (e:Exception){
        }
    }

    fun updateReadStatus(ids: List<String>?) {
        // A null list clears the read set; the set is stored before the empty check, so a later
        // addRows still uses it.
        readIds = ids?.toSet() ?: emptySet()
        if (rows.isEmpty()) return

        // Stories are marked in place, and the same row objects go into the new list.
        val updatedRows = rows.mapTo(ArrayList(rows.size)) { row ->
            row.getNewsStory2()?.setReadStatus(readIds.contains(row.getNewsStory2().id))
            row
        }

        rows = updatedRows.toMutableList()
        submitList(rows.toList())
    }

    fun releaseRows() {
        // Calls onResume on every held row, attached or not.
        rows.forEach { it.onResume() }
    }

    /**
     * Because areContentsTheSame is always false, each matched pair is dispatched as a change;
     * rows without a story all share a null id and so match one another. The payload is 1000 only
     * when the read status differs, otherwise 0, which adds nothing to the full bind.
     */
    class SectionDiffCallback : DiffUtil.ItemCallback<SectionRow>() {
        override fun areItemsTheSame(oldItem: SectionRow, newItem: SectionRow): Boolean =
            oldItem.getNewsStory2()?.id == newItem.getNewsStory2()?.id

        override fun areContentsTheSame(oldItem: SectionRow, newItem: SectionRow): Boolean = false

        override fun getChangePayload(oldItem: SectionRow, newItem: SectionRow): Any {
            return if (oldItem.getNewsStory2()?.hasStoryBeenRead() != newItem.getNewsStory2()?.hasStoryBeenRead()) 1000 else 0
        }
    }

    fun setLoading(loading: Boolean) {
        loadingVisible = loading
        // The change is pushed to the footer only when at least one row exists.
        if (itemCount > 1) notifyItemChanged(itemCount - 1)
    }


    /**
     * Footer holder: the bar starts GONE and is shown by setLoading through a rebind, and the same
     * centred params (full width, wrapped height) are applied to both the bar and the frame.
     */
    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = ProgressBar(itemView.context)

        init {
            progressBar.visibility = View.GONE
            val lpFill = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lpFill.gravity = Gravity.CENTER
            (itemView as FrameLayout).addView(progressBar, lpFill)
            itemView.setLayoutParams(lpFill)
        }
    }

    fun setItemClickListener(itemClickListener: RowActionListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setItemLongClickListener(rowLongClickListener: RowTapListener?) {
        this.itemLongClickListener = rowLongClickListener
    }

    /**
     * Filters only when the id list is shorter than rows, and rows keep their order: rows a, b, c
     * with ids [c, a] become a, c, and an empty id list removes every row.
     */
    fun filterRows(articleIds: List<String?>?) {
        if (articleIds != null && articleIds.size < rows.size) {
            val filtered = ArrayList<SectionRow>()
            for (row in rows) {
                if (articleIds.isEmpty()) continue
                for (id in articleIds) {
                    if (row.getNewsStory2()?.getId() == id) {
                        filtered.add(row)
                        break
                    }
                }
            }
            rows = filtered.toMutableList()
            // Submit a copy so later changes to rows do not alter the list held by the adapter
            submitList(rows.toList())
        }
    }

    companion object {
        const val SPAN_COUNT = 8
    }
}
