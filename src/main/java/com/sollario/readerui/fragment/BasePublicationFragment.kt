/*
 * Wires up the list and refresh view in setupViews, then fills the list through showEditions,
 * which replaces mEditions, redraws the adapter and stops the refresh indicator.
 * loadPublicationGroups flattens a group into that one edition list; subclasses can instead call
 * showEditions with a list of their own. Each row is a single TextView whose text comes from
 * describe and whose tap goes to onEditionClicked, both of which subclasses override.
 */
package com.sollario.readerui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.reader_sdk.fragment.BaseFragment
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.component.model.PublicationGroup

/**
 * A list of editions under a pull-to-refresh: the newsstand's and the library's common part.
 * Pulling asks the manager for the publications again.
 */
abstract class BasePublicationFragment : BaseFragment() {

    /**
     * While this is null, a pull on the refresh layout asks nothing and the indicator keeps
     * spinning.
     */
    open var mNewsstandManager: NewsstandManager? = null
    open var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The adapter's backing list. Only showEditions changes it, and it notifies the adapter each
     * time.
     */
    protected val mEditions = ArrayList<ReaderEdition>()
    protected var mList: RecyclerView? = null

    override val layout: Int
        get() = R.layout.ps_fragment_publications

    override fun setupViews(rootView: View?) {
        super.setupViews(rootView)
        mSwipeRefreshLayout = rootView?.findViewById(R.id.ps_publications_refresh)
        mSwipeRefreshLayout?.setOnRefreshListener { mNewsstandManager?.downloadPubGroups() }
        mList = rootView?.findViewById(R.id.ps_publications_list)
        // A RecyclerView lays out no rows without a layout manager, so this must be set before the
        // list can show anything.
        mList?.layoutManager = LinearLayoutManager(context)
        mList?.adapter = EditionsAdapter()
    }

    /** Shows the editions of the group; the refresh indicator stops. */
    open fun loadPublicationGroups(publications: PublicationGroup?) {
        // A group whose publications A has two editions and B has one gives three rows, A's two
        // first. A null group gives an empty list, which clears the rows.
        showEditions(publications?.publications.orEmpty().flatMap { it.editions })
    }

    protected fun showEditions(editions: List<ReaderEdition>) {
        // Clear then add, so a refresh replaces the rows instead of appending to them.
        mEditions.clear()
        mEditions.addAll(editions)
        mList?.adapter?.notifyDataSetChanged()
        mSwipeRefreshLayout?.isRefreshing = false
    }

    /** What a tap on an edition does. */
    protected abstract fun onEditionClicked(edition: ReaderEdition, row: TextView)

    /**
     * Name and date on separate lines, with missing parts dropped: name "Daily" and a null date
     * give just "Daily".
     */
    protected open fun describe(edition: ReaderEdition): String =
        listOfNotNull(edition.name, edition.date).joinToString("\n")

    private inner class EditionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.ps_item_edition, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val edition = mEditions[position]
            // The row layout's root must be a TextView for this cast to succeed.
            val row = holder.itemView as TextView
            row.text = describe(edition)
            // Rows are recycled, so the listener is set again on each bind to capture this
            // position's edition.
            row.setOnClickListener { onEditionClicked(edition, row) }
        }

        override fun getItemCount(): Int = mEditions.size
    }
}
