/*
 * Turns one innings of cricket data into a flat list of rows for a RecyclerView: a batting header,
 * the batsmen, an extras row and a total row, then a bowling header, the bowlers, and a combined
 * fall-of-wickets and venue block. Callers store data through the setters, which change nothing on
 * screen, and then call refresh(). refresh() rebuilds the row list, diffs it against the shown one
 * and dispatches the changes. Each row's runtime type picks its view type and view holder, and the
 * holders fill fixed layouts. setVenue must run before setFallOfWickets, because the venue is
 * copied into the fall-of-wickets block only at that moment.
 */
package peltavio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.article.story.FontLoader
import app.binding.FallOfWicketsBinding
import app.binding.InningStatsBinding
import app.binding.PlayerCardBinding
import com.sylavel.api.sports.model.CricketFallOfWicket
import com.sylavel.api.sports.model.CricketPlayer
import com.sylavel.api.sports.model.CricketPlayerBatsman
import com.sylavel.api.sports.model.CricketPlayerBowler
import com.sylavel.api.sports.model.Inning
import com.sylavel.api.sports.model.Venue
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import java.text.DecimalFormat

class ScorecardAdapter(private val context: Context) : RecyclerView.Adapter<ScorecardAdapter.ScorecardViewHolder>() {
    /**
     * The list that is currently displayed. Only refresh() replaces it, so getItemCount and
     * binding stay consistent with what RecyclerView was last told.
     */
    private var items: ArrayList<Any> = ArrayList()
    /**
     * Index 0 holds the batting titles and index 1 the bowling titles, both filled in init.
     * buildItems relies on that order.
     */
    private val headers = ArrayList<HeaderRow>()
    /**
     * Either empty or exactly two Inning entries. The first drives the extras row and the second
     * drives the total row, as chosen by InningStatsViewHolder from its index here.
     */
    private val inningStats = ArrayList<Any>()
    /**
     * One instance that is reused and mutated in place by setFallOfWickets. It is never replaced.
     */
    private val fallOfWickets = FallOfWicketsData()
    private var batsmen: List<CricketPlayerBatsman>? = null
    private var bowlers: List<CricketPlayerBowler>? = null
    private var venue: Venue? = null

    init {
        headers += HeaderRow().apply {
            titles = context.resources.getStringArray(R.array.cricket_scorecard_header_batting)
        }

        headers += HeaderRow().apply {
            titles = context.resources.getStringArray(R.array.cricket_scorecard_header_bowling)
        }
    }

    /**
     * Builds the row order from the stored state. Sections with null or empty data are left out
     * entirely, including their header.
     */
    private fun buildItems(): ArrayList<Any> {
        val items = arrayListOf<Any>()

        val batsmen = batsmen

        if (batsmen != null && batsmen.isNotEmpty()) {
            items += headers[0]
            items.addAll(batsmen)

            // The extras and total rows hang off the batting section, so they are dropped when
            // there are no batsmen, even if setInning was called.
            if (inningStats.isNotEmpty()) {
                items.addAll(inningStats)
            }
        }

        val bowlers = bowlers

        if (bowlers != null && bowlers.isNotEmpty()) {
            items += headers[1]
            items.addAll(bowlers)
        }

        // venue is only written together with wickets in setFallOfWickets, so in practice this
        // block appears once a non-null wickets list has been set.
        if (fallOfWickets.wickets != null || fallOfWickets.venue != null) {
            items += fallOfWickets
        }

        return items
    }

    /**
     * Positions at or past the end give null rather than throwing, and bindItem then skips
     * binding.
     */
    fun getItem(position: Int): Any? {
        if (position < items.size) {
            return items[position]
        }

        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view type is the ItemType ordinal: HEADER 0, BATSMAN 1, INNING_STATS 2, BOWLER 3,
     * FALL_OF_WICKETS 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderRow -> ItemType.HEADER.ordinal
            is CricketPlayerBatsman -> ItemType.BATSMAN.ordinal
            is Inning -> ItemType.INNING_STATS.ordinal
            is CricketPlayerBowler -> ItemType.BOWLER.ordinal
            is FallOfWicketsData -> ItemType.FALL_OF_WICKETS.ordinal
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The casts assume onCreateViewHolder produced the holder that matches the item's view type. A
     * plain ScorecardViewHolder matches no branch and is left unbound.
     */
    fun bindItem(holder: ScorecardViewHolder, position: Int) {
        getItem(position)?.let { item ->
            when (holder) {
                is HeaderViewHolder -> holder.bind(item as HeaderRow)
                is PlayerViewHolder -> holder.bind(item as CricketPlayer)
                is InningStatsViewHolder -> holder.bind(item as Inning, inningStats.indexOf(item))
                is FallOfWicketsViewHolder -> holder.bind(item as FallOfWicketsData)
            }
        }
    }

    override fun onBindViewHolder(holder: ScorecardViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Batsman and bowler rows share the player layout and holder. PlayerViewHolder tells them
     * apart by the player's runtime type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScorecardViewHolder = when (viewType) {
        ItemType.HEADER.ordinal -> {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.cricket_scorecard_item_header, parent, false))
        }
        ItemType.BATSMAN.ordinal, ItemType.BOWLER.ordinal -> {
            PlayerViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.cricket_scorecard_item_player, parent, false))
        }
        ItemType.INNING_STATS.ordinal -> {
            InningStatsViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.cricket_scorecard_item_inning_stats, parent, false))
        }
        ItemType.FALL_OF_WICKETS.ordinal -> {
            FallOfWicketsViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.cricket_scorecard_item_fall_of_wickets, parent, false))
        }
        else -> {
            ScorecardViewHolder(parent)
        }
    }

    /**
     * The diff is computed before items is swapped. Items is assigned before dispatchUpdatesTo, so
     * the rebinds that RecyclerView triggers read the new list.
     */
    fun refresh() {
        val tmpItems = buildItems()
        val diff = DiffUtil.calculateDiff(CricketItemDiffCallback(items, tmpItems))
        items = tmpItems
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Like the other setters, this only stores data. Nothing is shown until refresh() runs.
     */
    fun setBatsmen(collection: List<CricketPlayerBatsman>?) {
        batsmen = collection
    }

    fun setBowlers(collection: List<CricketPlayerBowler>?) {
        bowlers = collection
    }

    /**
     * A null inning keeps the previous two rows. A non-null one replaces both, with the original
     * as the extras source and a reduced copy as the total source.
     */
    fun setInning(inning: Inning?) {
        if (inning != null) {
            inningStats.clear()
            inningStats += inning

            // The copy carries wickets, totalRuns, overs, isAllOut and isDeclared. Every other
            // field keeps its Inning() default.
            inningStats += Inning().apply {
                wickets = inning.wickets
                totalRuns = inning.totalRuns
                overs = inning.overs
                isAllOut = inning.isAllOut
                isDeclared = inning.isDeclared
            }
        }
    }

    /**
     * Store this before calling setFallOfWickets. Setting it afterwards leaves the fall-of-wickets
     * block showing the earlier venue.
     */
    fun setVenue(xmen: Venue) {
        venue = xmen
    }

    /**
     * A null list changes nothing, not even the venue snapshot. A non-null list, including an
     * empty one, replaces the wickets and copies the current venue.
     */
    fun setFallOfWickets(collection: List<CricketFallOfWicket>?) {
        if (collection != null) {
            fallOfWickets.wickets = collection
            fallOfWickets.venue = venue
        }
    }

    class FallOfWicketsData {
        var wickets: List<CricketFallOfWicket>? = null
        var venue: Venue? = null
    }

    /**
     * titles must be assigned before binding, or reading it throws. Both instances are set in the
     * adapter's init.
     */
    class HeaderRow {
        lateinit var titles: Array<String>
    }

    private enum class ItemType {
        HEADER,
        BATSMAN,
        INNING_STATS,
        BOWLER,
        FALL_OF_WICKETS
    }

    open class ScorecardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FallOfWicketsViewHolder(view: View) : ScorecardViewHolder(view) {
        fun bind(fallOfWicket: FallOfWicketsData) {
            val binding = FallOfWicketsBinding.bind(itemView)

            // Entry format: wicket/score (batsman, over), e.g. "1/21 (Mat Short, 2.2)"
            val formatOver = itemView.resources.getString(R.string.cricket_scorecard_over_with_ball)

            // Appends "wicket/score (shortName, over), " for each wicket. On phones each entry is
            // preceded by a newline, while on tablets the entries run on together, separated only
            // by ", ".
            fun StringBuilder.appendFallOfWicket(item: CricketFallOfWicket) {
                // When isTablet() is false each entry starts on its own line, and the first line also
                // begins with the newline.
                if (!BaseApplication.isTablet()) {
                    append("\n")
                }
                append(item.wicket).append("/").append(item.score)
                append(" (").append(item.batsman.shortName).append(", ")
                append(String.format(formatOver, item.overAndBall))
                append("), ")
            }

            // Part 1 - Build the "Fall of wickets" list with separators
            val part1 = with(fallOfWicket.wickets) {
                this?.let {
                    val builder = StringBuilder()
                    forEach { xmen -> builder.appendFallOfWicket(xmen) }

                    if (builder.isNotEmpty()) {
                        // lastIndex - 1 is the exclusive end, so the last two characters are
                        // dropped. For "1/21 (A, 2.2), " that trailing ", " goes, leaving "1/21
                        // (A, 2.2)". An empty wicket list yields null and hides the view.
                        builder.subSequence(0, builder.lastIndex - 1) // Remove last separator
                    } else {
                        null
                    }
                }
            }

            // Part 2 - Apply typeface
            itemView.context.let { context ->
                binding.textViewFallOfWickets.typeface = FontLoader.load(context, R.string.font_roboto_regular)
            }

            // Part 3 - Apply string to the fall of wickets view
            if (part1 != null) {
                // part1 is null both when wickets is null and when the list is empty, and in both
                // cases the text view is set to GONE.
                val format = itemView.resources.getString(R.string.cricket_scorecard_fall_of_wickets)
                val result = String.format(format, part1)
                binding.textViewFallOfWickets.text = result
                binding.textViewFallOfWickets.visibility = View.VISIBLE
            } else {
                binding.textViewFallOfWickets.visibility = View.GONE
            }


            // The venue line is written only when a venue was snapshotted. Otherwise textViewVenue
            // is left untouched.
            if (fallOfWicket.venue != null) {
                binding.textViewVenue.apply {
                    val format = itemView.resources.getString(R.string.cricket_scorecard_venue)
                    text = String.format(format, fallOfWicket.venue?.name, fallOfWicket.venue?.city)

                    itemView.context.let { context ->
                        typeface = FontLoader.load(context, R.string.font_roboto_regular)
                    }
                }
            }
        }
    }

    class InningStatsViewHolder(view: View) : ScorecardViewHolder(view) {
        /**
         * position is the item's index in the adapter's inningStats, not the adapter position. 0
         * selects the extras layout and anything else selects the total layout.
         */
        fun bind(innings: Inning, position: Int) {
            InningStatsBinding.bind(itemView).apply {
                textViewTotal.apply { itemView.context?.let { context -> typeface = FontLoader.load(context, R.string.font_roboto_regular) } }
                textViewDetails.apply { itemView.context?.let { context -> typeface = FontLoader.load(context, R.string.font_roboto_regular) } }
                textViewExtras.apply { itemView.context?.let { context -> typeface = FontLoader.load(context, R.string.font_roboto_regular) } }
                textViewLabel.apply { itemView.context?.let { context -> typeface = FontLoader.load(context, R.string.font_roboto_regular) } }

                // Each branch sets visibility and clears the column it does not use. A recycled
                // holder may have last shown the other row kind, and its old text or GONE state
                // would otherwise stay.
                if (position == 0) {
                    textViewLabel.text = itemView.resources.getString(R.string.cricket_scorecard_extras)
                    textViewDetails.run {
                        val format = itemView.resources.getString(R.string.cricket_scorecard_extras_desc)
                        text = String.format(format, innings.byes, innings.legByes, innings.wides, innings.noBalls)
                        visibility = View.VISIBLE
                    }
                    textViewExtras.text = innings.extras.toString()
                    textViewTotal.text = null
                } else {
                    textViewLabel.text = itemView.resources.getString(R.string.cricket_scorecard_total)
                    textViewDetails.visibility = View.GONE

                    val builder = StringBuilder()

                    // The wickets prefix is dropped when all out and "d" is added when declared.
                    // For example, 7 wickets, 350 runs and declared gives "7/350d", while all out
                    // for 212 gives "212".
                    if (!innings.isAllOut) builder.append(innings.wickets).append("/")
                    builder.append(innings.totalRuns)
                    if (innings.isDeclared) builder.append("d")

                    textViewTotal.text = builder.toString()
                    textViewExtras.text = null
                }
            }
        }
    }

    class HeaderViewHolder(view: View) : ScorecardViewHolder(view) {
        /**
         * Fills every direct TextView child with the title at the same child index. The titles
         * array therefore needs an entry for each such index, or binding throws.
         */
        fun bind(header: HeaderRow) {
            val root = itemView as ViewGroup

            root.childCount.let { count ->
                for (i in 0 until count) {
                    val view = root.getChildAt(i)

                    if (view is TextView) {
                        view.text = header.titles[i]
                        view.typeface = itemView.context?.let { context -> FontLoader.load(context, R.string.font_roboto_regular) }
                    }
                }
            }
        }
    }

    class PlayerViewHolder(view: View) : ScorecardViewHolder(view) {
        private fun buildStats(player: CricketPlayer): Array<String> {
            // "#.##" keeps at most two decimals and drops trailing zeros. A strike rate of 133.333
            // prints "133.33", 50.0 prints "50", and overs 9.4 prints "9.4".
            val df = DecimalFormat("#.##")

            if (player is CricketPlayerBatsman) {
                // A batsman whose isNotOut() is null gets no batting figures and falls through to
                // the five blanks at the end.
                if (player.isNotOut() != null) { // Batting
                    val batting = player.stats

                    // Five cells for the five stat columns. Null stats leave all of them blank.
                    val stats = Array(5) { "" }

                    if (batting != null) {
                        stats[0] = batting.runsScored.toString()
                        stats[1] = batting.ballsFaced.toString()
                        stats[2] = batting.fours.toString()
                        stats[3] = batting.sixes.toString()
                        stats[4] = df.format(batting.strikeRate)
                    }

                    return stats
                }
            } else if (player is CricketPlayerBowler) { // Bowling
                val bowling = player.stats

                val stats = Array(5) { "" }

                if (bowling != null) {
                    stats[0] = df.format(bowling.oversAndBalls)
                    stats[1] = bowling.maidens.toString()
                    stats[2] = bowling.runsConceded.toString()
                    stats[3] = bowling.wickets.toString()
                    stats[4] = df.format(bowling.economyRate)
                }

                return stats
            }

            // Reached for a batsman with null isNotOut() or for any other player type, so every
            // stat cell is blanked.
            return arrayOf("", "", "", "", "")
        }

        private fun applyTypeface(player: CricketPlayer, view: TextView) {
            // Bold marks the active players: a batsman still not out (true, not merely non-null)
            // or a bowler currently bowling.
            val font = if (player is CricketPlayerBatsman && player.isNotOut() == true ||
                player is CricketPlayerBowler && player.isBowling() == true) {
                R.string.font_roboto_bold
            } else {
                R.string.font_roboto_regular
            }

            view.typeface = FontLoader.load(itemView.context, font)
        }

        private fun applyBackground(player: CricketPlayer, view: View) {
            var color = R.color.cricket_scorecard_item_bg

            // Uses the same condition as applyTypeface, so highlighted rows are also the bold
            // ones.
            if (player is CricketPlayerBatsman && player.isNotOut() == true ||
                player is CricketPlayerBowler && player.isBowling() == true) {
                color = R.color.cricket_scorecard_item_bg_highlight
            }

            view.setBackgroundColor(view.resources.getColor(color))
        }

        fun bind(player: CricketPlayer) {
            val binding = PlayerCardBinding.bind(this.itemView)
            val root = itemView as ViewGroup

            // Example, Peter Handscomb * and Glen Maxwell * respectively
            binding.textViewPlayerName.run {
                // The star follows isStriker for batsmen, which is a narrower test than the
                // not-out check used for bold and background. A not-out non-striker is bold
                // without a star.
                text = if (player is CricketPlayerBatsman && player.isStriker() == true) {
                    "${player.shortName} *"
                } else if (player is CricketPlayerBowler && player.isBowling() == true) {
                    "${player.shortName} *"
                } else {
                    player.shortName
                }
            }

            // Example, b Marsh - show description
            binding.textViewDesc.run {
                // The dismissal text shows whenever isNotOut() is non-null, whether true or false,
                // and it is hidden when the value is null.
                if (player is CricketPlayerBatsman && player.isNotOut() != null) {
                    text = player.howOutDescription
                    visibility = View.VISIBLE
                } else {
                    text = null
                    visibility = View.GONE
                }
            }

            val stats = buildStats(player)

            root.childCount.let { count ->
                for (i in 1 until count) {
                    val view = root.getChildAt(i)

                    if (view is TextView) {
                        view.text = stats[i - 1]

                        applyTypeface(player, view)
                    }
                }
            }

            // Change font for description
            binding.textViewDesc.typeface = FontLoader.load(itemView.context, R.string.font_roboto_regular)

            // Change font for "Name"
            binding.textViewPlayerName.let { applyTypeface(player, it) }

            // Runs last so the row background always matches the bold and highlight rule for this
            // player, replacing whatever a recycled row had.
            itemView.let { applyBackground(player, itemView) }
        }
    }
}
