/*
 * Shows a live-coverage key event as a time label and a headline. Both strings are computed once,
 * at construction, by populateText. Binding only copies these stored strings into the views. Each
 * new view holder sets the two label fonts when it is created, so bind does not repeat that work.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.TextStyle as RowCallbacks
import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.R
import com.sylavel.api.article.component.Row.RowType
import com.sylavel.api.content.model.livecoverage.LiveCoverage
import databinding.KeyEventsBinding
import app.article.story.DateFormatter
import app.article.story.FontLoader

class KeyEventsRow(context: Context, private val content: LiveCoverage.Content, rowCallbacks: RowCallbacks?) :
    BaseRow(context, RowType.ROLLING_COV_KEYEVENTS, R.layout.row_rolcov_keyevents, rowCallbacks) {

    inner class KeyEventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The fonts are applied through a binding of this holder's own item view, so they are
         * set before the first bind.
         */
        init {
            KeyEventsBinding.bind(itemView)?.headlineLabel?.apply {
                typeface = FontLoader.loadFont(
                    this@KeyEventsRow.context,
                    R.string.font_sourcesanspro_semibold
                )
            }
            KeyEventsBinding.bind(itemView)?.timeLabel?.apply {
                typeface = FontLoader.loadFont(
                    this@KeyEventsRow.context,
                    R.string.font_sourcesanspro_regular
                )
            }
        }
    }

    private var onClick: ((Any?, Any?) -> Unit)? = null
    private var expanded = false

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun newViewHolder(itemView: View): KeyEventsViewHolder {
        return KeyEventsViewHolder(itemView)
    }

    /**
     * Replaced on every bind with a binding of the holder just bound.
     */
    private var binding: KeyEventsBinding? = null
    private var timeText: String? = null
    private var headline: String? = null

    /**
     * A null holder leaves the binding null, so no text is set.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        binding = viewHolder?.let { KeyEventsBinding.bind(it.itemView) }

        binding?.timeLabel?.text = timeText
        binding?.headlineLabel?.text = headline
    }

    fun populateText() {
        timeText = DateFormatter.formatDate(content.entryTime.toString(), false)
        // fromHtml removes markup and decodes entities, for example "<b>A &amp; B</b>" becomes "A
        // & B".
        headline = Html.fromHtml(content.headline).toString()
    }

    fun setOnClick(onClick: ((Any?, Any?) -> Unit)?) {
        this.onClick = onClick
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    companion object {
        const val LINE_LIMIT = 8
    }

    /**
     * Placed after the declarations of timeText and headline, so their null initializers run first
     * and do not overwrite what populateText sets.
     */
    init {
        populateText()
    }
}
