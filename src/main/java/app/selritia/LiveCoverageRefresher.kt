/*
 * Loads a live-coverage feed into an article's row adapter and then polls for newer entries on a
 * timer. loadLiveCoverage fetches once, builds a highlights block of key-event rows, adds the
 * rolling feed rows at the given adapter position and, when coverage is enabled, arms
 * refreshRunnable. Each poll in fetchUpdates collects entries newer than lastUpdateTimestamp into
 * pendingQuotes and updates the refresh button label. Tapping the button runs
 * insertPendingEntries, which rebuilds the highlights block and splices the pending rows in. Start
 * and stop lifecycle events resume and cancel the poll, and expand or collapse callbacks insert or
 * remove hidden highlight rows.
 */
package app.selritia

import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed2.ComponentAdapter
import app.store.LiveCoverageStore
import com.sylavel.api.article.R
import com.sylavel.api.article.component.ExpandButtonRow
import com.sylavel.api.article.component.KeyEventsHeaderRow
import com.sylavel.api.article.component.KeyEventsRow
import com.sylavel.api.article.component.Row
import com.sylavel.api.article.component.RollingCovLiveFeedRow
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.livecoverage.LiveCoverage
import com.sylavel.api.content.model.livecoverage.LiveCoverageStatus
import databinding.LiveCoverageBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Observes the fragment's lifecycle from init; loadLiveCoverage must run first, because nothing is
 * posted to the handler until it sets refreshRunnable.
 */
class LiveCoverageRefresher(
    val fragment: Fragment, val articleViewAdapter: ComponentAdapter,
    val binding: LiveCoverageBinding
) :
    ExpandButtonRow.Listener, LifecycleObserver {


    /**
     * Adapter index where the live-coverage block starts; set by loadLiveCoverage and used as the
     * insertion anchor for every later rebuild.
     */
    private var position: Int = 0
    /**
     * Timestamp of the newest entry seen so far; an entry must be strictly newer to count as an
     * update.
     */
    var lastUpdateTimestamp: Long = 0L
    /**
     * Running count of unseen entries shown on the refresh button; reset to zero when they are
     * inserted.
     */
    var newUpdateCount: Int = 0
    /**
     * Full filtered entry list from the latest poll that found new entries, used to rebuild the
     * highlights; set back to null after insertPendingEntries reaches it.
     */
    var pendingRows: List<LiveCoverage.Content>? = null

    /**
     * Stays null until the first load succeeds with coverage enabled, so scheduling before that
     * posts nothing.
     */
    var refreshRunnable: Runnable? = null
    private var liveCoverage: LiveCoverageStatus? = null
    /**
     * Time the last poll was scheduled; zero means polling never started, so ON_START does
     * nothing.
     */
    private var lastRefreshTime: Long = 0L
    private val refreshIntervalMs = 120000L
    private var pageTitle: String? = null
    private var articleId: String = ""
    private var newsStory: NewsStory? = null
    /**
     * New entries not yet inserted, newest first, because each batch is prepended.
     */
    val pendingQuotes = ArrayList<LiveCoverage.Content>()
    private val handler = Handler()


    init {
        fragment.lifecycle.a(this)
    }

    /**
     * Non-deleted key events become KeyEventsRow; the first three are visible and the rest go
     * behind an ExpandButtonRow. Five key events give header, three rows and expand button (five
     * rows). Two give header plus two rows. An empty list or no key events gives an empty list.
     */
    private fun buildRows(quotes: List<LiveCoverage.Content>): ArrayList<Row> {
        val rows = ArrayList<Row>()
        val highlightsRows = ArrayList<Row>()
        if (quotes.isNotEmpty()) {
            quotes.forEach {
                if (!it.isTypeDelete && it.isKeyEvent) {
                    val row = KeyEventsRow(fragment.context!!, it, null)
                    // Row clicks report back through notifyRowChanged so the adapter redraws that
                    // row.
                    row.setOnClick { row1, reload ->
                        notifyRowChanged(row1, reload)

                    }
                    if (rows.size < 3) {
                        rows.add(row)
                    } else {
                        highlightsRows.add(row)
                    }
                }
            }
            if (rows.size > 0) {
                rows.add(0, KeyEventsHeaderRow(fragment.context!!, fragment.getString(R.string.highlights)))
                // The last row of the block is marked expanded: the final hidden row when there is
                // overflow, otherwise the last visible one.
                if (highlightsRows.size > 0) {
                    (highlightsRows[highlightsRows.size - 1] as KeyEventsRow).expanded = true
                    // The button carries the hidden rows and calls back onExpanded and onCollapsed
                    // on this refresher.
                    rows.add(ExpandButtonRow(fragment.context!!, null, highlightsRows, this))
                } else {
                    (rows[rows.size - 1] as KeyEventsRow).expanded = true
                }
            }
        }

        return rows
    }

    /**
     * Runs from the refresh button click and does nothing when no entries are pending.
     */
    private fun insertPendingEntries() {
        if (pendingQuotes.isNotEmpty()) {
            val rows: List<Row>?
            var pointer = articleViewAdapter.rowList.indexOfFirst { (it is RollingCovLiveFeedRow) }
            var removalCount = 0
            // When rows sit between position and the feed, the old highlights block is replaced by
            // one built from pendingRows. removalCount then holds the new block size, or zero if
            // pendingRows is null.
            if (pointer > position + 1) {
                removalCount = pendingRows?.let {
                    articleViewAdapter.removeRange(position, pointer - 2)
                    val rows = buildRows(it)
                    pointer = position
                    articleViewAdapter.insertItems(pointer, rows)
                    rows.size
                } ?: 0
                pendingRows = null
            }
            // New feed rows go one past the highlights block, e.g. position 4 with a rebuilt block
            // of 5 rows inserts at 10.
            pointer = position + removalCount + 1
            rows = RollingCovLiveFeedRow.createRows(
                fragment.context!!,
                pointer,
                articleViewAdapter,
                pendingQuotes,
                liveCoverage?.baseUrl,
                pageTitle,
                newsStory
            )
            if (rows != null && rows.isNotEmpty()) {
                articleViewAdapter.insertItems(pointer, rows)
            }
            // Cleared after insertion so a later click cannot insert the same entries again.
            pendingQuotes.clear()
            // Rows from just after the inserted ones through the last feed row are rebound.
            // Inserting 3 rows at 10 with the last feed row at 20 gives a range starting at 13
            // with count 8.
            var endPointer = articleViewAdapter.rowList.indexOfLast { (it is RollingCovLiveFeedRow) }
            articleViewAdapter.notifyItemRangeChanged(
                pointer + (rows?.size ?: 0),
                endPointer - (pointer + (rows?.size ?: 0)) + 1
            )
            // The list scrolls to the start of the block plus removalCount. LinearLayoutManager
            // aligns that row to the top with no offset; other managers only bring it into view.
            val scrollToIndex = position + removalCount
            binding.recyclerView.layoutManager?.let {
                if (it is LinearLayoutManager) {
                    it.scrollToPositionWithOffset(scrollToIndex, 0)
                } else {
                    it.scrollToPosition(scrollToIndex)
                }

            }
            binding.refreshButton.y()
            // Reset so the next poll's label counts only entries that arrive after this insertion.
            newUpdateCount = 0
        }
    }

    /**
     * Resumes polling for what is left of the interval. After 45 seconds the delay is 75000 ms;
     * after more than 120 seconds the poll runs at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun resumeUpdateTimer() {
        if (lastRefreshTime > 0L) {
            val elapsedTime = System.currentTimeMillis() - lastRefreshTime
            val scheduledTime = if (elapsedTime > refreshIntervalMs) {
                0L
            } else {
                refreshIntervalMs - elapsedTime
            }
            scheduleRefreshAfter(scheduledTime)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stopUpdateTimer() {
        // Cancels the pending poll on stop; lastRefreshTime is kept so ON_START can work out the
        // remaining delay.
        refreshRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Inserts the hidden highlight rows at the expand button's current index; does nothing if the
     * button is not in the adapter.
     */
    override fun onExpanded(row: Row, rowsToExpand: MutableList<Row>) {
        val position = articleViewAdapter.indexOfItem(row)
        if (position > -1) {
            articleViewAdapter.insertItems(position, rowsToExpand)
        }
    }

    /**
     * Removes the rows directly above the button, e.g. button at 9 with 2 hidden rows passes the
     * range 7 to 8.
     */
    override fun onCollapsed(row: Row, rowsToExpandSize: Int) {
        var position = articleViewAdapter.indexOfItem(row)
        if (position > -1) {
            articleViewAdapter.removeRange(
                position - rowsToExpandSize,
                position - 1
            )
        }
    }


    /**
     * With reload true the row is rebound in place; otherwise a removal and an insertion at the
     * same index are signalled.
     */
    private fun notifyRowChanged(row: Row, reload: Boolean) {
        val position = articleViewAdapter.indexOfItem(row)
        if (position > -1) {
            if (reload) {
                articleViewAdapter.notifyItemChanged(position)
            } else {
                articleViewAdapter.notifyItemRemoved(position)
                articleViewAdapter.notifyItemInserted(position)
            }
        }
    }

    /**
     * Schedules the next poll a full interval ahead and records the time that ON_START measures
     * from.
     */
    private fun restartRefreshTimer() {
        scheduleRefreshAfter(refreshIntervalMs)
        lastRefreshTime = System.currentTimeMillis()
    }

    private fun scheduleRefreshAfter(delayMs: Long) {
        refreshRunnable?.let {
            handler.postDelayed(it, delayMs)
        }
    }


    /**
     * The next poll is scheduled after each response or failure while the fragment is added.
     */
    private fun fetchUpdates() {
        // Uses the baseUrl and articleId stored by loadLiveCoverage.
        LiveCoverageStore.fetchLiveCoverage(
            liveCoverage?.baseUrl,
            articleId,
            object : Callback<LiveCoverage.Entries> {
                override fun onFailure(call: Call<LiveCoverage.Entries>, t: Throwable) {
                    t.printStackTrace()
                    if (fragment.isAdded) {
                        restartRefreshTimer()
                    }
                }

                override fun onResponse(call: Call<LiveCoverage.Entries>, response: Response<LiveCoverage.Entries>
                ) {
                    if (fragment.isAdded && response.isSuccessful) {
                        val quotes = response.body()?.entries?.filter { !it.isTypeDelete }
                        if (quotes != null && quotes.isNotEmpty()) {
                            val newQuotes = ArrayList<LiveCoverage.Content>()
                            // Scanning stops at the first entry that is not newer, so only the
                            // leading run of newer entries is taken. With last 100 and timestamps
                            // 130, 120, 100, 90 it collects 130 and 120.
                            for (quote in quotes) {
                                if (lastUpdateTimestamp < quote.timestamp) {
                                    newQuotes.add(quote)
                                } else {
                                    break
                                }
                            }
                            if (newQuotes.size > 0) {
                                // Prepending keeps pendingQuotes newest first across polls, and
                                // the first new entry becomes the new baseline timestamp.
                                pendingQuotes.addAll(0, newQuotes)
                                lastUpdateTimestamp = newQuotes[0].timestamp
                                newUpdateCount += newQuotes.size
                                pendingRows = quotes
                                // The label shows the cumulative count, e.g. 3 new then 2 more
                                // reads 5.
                                binding.refreshButton.let { button ->
                                    button.text = fragment.resources.getQuantityString(
                                        R.plurals.live_coverage_new_update,
                                        newUpdateCount, newUpdateCount
                                    )
                                    // Color and click listener are set only when the button is not
                                    // already shown.
                                    if (!button.isShown) {
                                        button.setBackgroundColor(
                                            ContextCompat.getColor(
                                                fragment.context!!, R.color.live_coverage_refresh_button
                                            )
                                        )
                                        button.E()
                                        button.setOnClickListener {
                                            insertPendingEntries()
                                        }

                                    }

                                }
                            }
                        }

                        restartRefreshTimer()
                    } else if (fragment.isAdded) {
                        restartRefreshTimer()
                    }
                }
            }
        )
    }


    /**
     * Stores the arguments for later polls and performs the initial fetch. A failure is only
     * printed and starts no polling, and an unsuccessful or empty response inserts nothing.
     */
    fun loadLiveCoverage(
        liveCoverage: LiveCoverageStatus,
        pageTitle: String?,
        articleId: String,
        newsStory: NewsStory?,
        position: Int
    ) {

        this.liveCoverage = liveCoverage
        this.articleId = articleId
        this.position = position
        this.pageTitle = pageTitle
        this.newsStory = newsStory
        LiveCoverageStore.fetchLiveCoverage(
            liveCoverage.baseUrl,
            articleId,
            object : Callback<LiveCoverage.Entries> {
                override fun onFailure(call: Call<LiveCoverage.Entries>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<LiveCoverage.Entries>, response: Response<LiveCoverage.Entries>
                ) {
                    if (fragment.isAdded && response.isSuccessful) {
                        val quotes = response.body()?.entries?.filter { !it.isTypeDelete }
                        if (quotes != null && quotes.isNotEmpty()) {
                            val rows = buildRows(quotes)
                            // Feed rows are placed after the highlights block, e.g. position 4
                            // with 5 highlight rows gives 9.
                            val pointer = position + rows.size
                            val quoteRows = RollingCovLiveFeedRow.createRows(
                                fragment.context!!,
                                pointer,
                                articleViewAdapter,
                                quotes,
                                liveCoverage.baseUrl,
                                pageTitle,
                                newsStory
                            )

                            if (quoteRows != null && quoteRows.isNotEmpty()) {
                                rows.addAll(quoteRows)
                            }
                            if (rows.size > 0) {
                                // Highlights and feed rows are inserted as one batch at position.
                                articleViewAdapter.insertItems(position, rows)
                            }

                            // Polling starts only for enabled coverage, using the first entry's
                            // timestamp as the baseline so later polls pick up only newer entries.
                            if (liveCoverage.isEnabled) {
                                lastUpdateTimestamp = quotes[0].timestamp
                                refreshRunnable = Runnable { fetchUpdates() }
                                restartRefreshTimer()
                            }

                        }
                    }
                }
            }
        )
    }


}
