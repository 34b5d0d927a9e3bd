/*
 * A single button that toggles between show-more and show-less and tells a Listener when it
 * expands or collapses. bindViewHolder sets the label from the expanded flag and sends clicks to
 * toggle. toggle notifies the listener, swaps the label, then flips the flag. onExpanded receives
 * the whole rows list, while onCollapsed receives only its size.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.TextStyle as RowCallbacks
import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.R
import databinding.RowExpandButtonBinding
import app.article.story.FontLoader

class ExpandButtonRow(
    context: Context,
    callbacks: RowCallbacks?,
    private val rows: List<*>,
    private var listener: Listener?
) : BaseRow(
    context,
    BaseRow.RowType.EXPAND_BUTTON,
    R.layout.row_expand_button,
    callbacks
) {
    private var binding: RowExpandButtonBinding? = null
    /**
     * Kept on the row rather than the holder, so the label is still right after the view is
     * recycled and bound again.
     */
    private var expanded = false

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?) {
        // A null holder leaves binding null, and each later step is skipped through safe calls.
        binding = holder?.let { RowExpandButtonBinding.bind(it.itemView) }
        val expandButton: TextView? = binding?.expandButton
        if (expanded) {
            expandButton?.text = context.getString(R.string.show_less)
        } else {
            expandButton?.text = context.getString(R.string.show_more)
        }
        expandButton?.setOnClickListener { view -> toggle(this, expandButton, view) }
    }

    override fun newViewHolder(view: View): RecyclerView.ViewHolder {
        return ExpandButtonViewHolder(view)
    }

    private fun toggle(row: ExpandButtonRow, expandButton: TextView, view: View?) {
        if (row.expanded) {
            row.listener?.onCollapsed(this, row.rows.size)
            expandButton.text = context.getString(R.string.show_more)
        } else {
            row.listener?.onExpanded(this, row.rows)
            expandButton.text = context.getString(R.string.show_less)
        }
        row.expanded = !row.expanded
    }

    inner class ExpandButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The typeface is set once, when the holder is created, so later binds do not load the
            // font again.
            RowExpandButtonBinding.bind(itemView).expandButton.typeface =
                FontLoader.getTypeface(context, R.string.font_sourcesanspro_semibold)
        }
    }

    interface Listener {
        fun onExpanded(rowClicked: BaseRow?, rows: List<*>)
        fun onCollapsed(rowClicked: BaseRow?, totalItemCount: Int)
    }
}
