/*
 * onViewCreated reads the layout ids and the feed address from the arguments and binds the
 * refresh, list, empty and error views. It then calls the subclass's loadFixtures once, and again
 * on every pull. Subclasses share the views and the gson and data fields, and decide what
 * handleResponse does with a result.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.sylavel.heraldsun.R
import okhttp3.OkHttpClient

/**
 * A tournament screen (multi-sport event or cup): loads the feed at the "url" argument into a
 * list, again on pull-to-refresh. Subclasses fetch and parse their own feed and pick its adapter.
 */
abstract class InternationalMultiGameFragment : Fragment() {
    protected lateinit var swipeRefresh: SwipeRefreshLayout
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var emptyView: View
    protected lateinit var errorView: View
    protected val gson = Gson()
    protected var data: Any? = null
    protected var headerLayoutId = 0
    protected var rowLayoutId = 0
    /**
     * One client serves each fragment and is reused for every load; since it is private,
     * subclasses get it only as loadFixtures' argument.
     */
    private val client = OkHttpClient()

    abstract fun loadFixtures(url: String, client: OkHttpClient)

    abstract fun handleResponse(data: Any?): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_international_multi_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Missing layout ids read as 0, and a missing url becomes an empty string that is handed
        // to loadFixtures.
        headerLayoutId = args.getInt("tally_header_layout")
        rowLayoutId = args.getInt("row_layout")
        val url = args.getString("url").orEmpty()
        swipeRefresh = view.findViewById(R.id.refresh_pulldown)
        recyclerView = view.findViewById(R.id.list)
        emptyView = view.findViewById(R.id.empty_view)
        errorView = view.findViewById(R.id.error_text)
        // The views and the layout manager are set before the first load, so loadFixtures can use
        // them straight away.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        swipeRefresh.setOnRefreshListener { loadFixtures(url, client) }
        loadFixtures(url, client)
    }
}
