/*
 * Drives a RecyclerView that shows, for two teams, a block of side-by-side team totals followed by
 * three top-five player leader lists for tackles, run metres and tackle busts, optionally preceded
 * by one article row. The full constructor stores the match data and pre-sorts each team's players
 * once. getItemViewType maps each position to a row type, onCreateViewHolder inflates a layout for
 * that type, and onBindViewHolder works out the same position offsets again to fill it. When an
 * article is shown, both methods shift every position down by one, so their offset arithmetic must
 * stay in step.
 */
package peltavio

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sylavel.api.article.component.Row
import com.sylavel.api.article.component.ThumbnailSectionRow
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Event
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.model.Player
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.heraldsun.R

import app.binding.HeaderLineupsBinding
import app.binding.PlayerRowBinding2

class MatchCentreAdapter : PeltaVioAdapter2 {

    /**
     * Each of these lists holds one team's players sorted by a single stat, highest first. They
     * are filled once by the full constructor and read by index in onBindViewHolder, and they stay
     * empty after the no-arg constructor.
     */
    private var tacklesTeamA = listOf<Player>()
    private var tacklesTeamB = listOf<Player>()

    private var runMetresTeamA = listOf<Player>()
    private var runMetresTeamB = listOf<Player>()

    private var tackleBustsTeamA = listOf<Player>()
    private var tackleBustsTeamB = listOf<Player>()

    /**
     * statsRowCount only feeds getItemCount. Positions are laid out with playerRowCount, so the
     * header before the leader lists sits at 1 + 14 + 1 = 16.
     */
    private val statsRowCount = 18
    private val playerRowCount = 14

    /**
     * Set only by the full constructor. Its players feed the leader lists, while team totals are
     * read from the separate match value.
     */
    private lateinit var selectedMatch: Match

    /**
     * An article row appears only when showArticle is true and article is non-null; hasNewsItem
     * checks both.
     */
    private var showArticle: Boolean = false
    private var article: NewsStory? = null
    private var articleComponent: ThumbnailSectionRow? = null

    constructor() : super()

    constructor(
        context: Context, pFixture: Fixture, pConvEvents: Map<String, List<Event>>, pTriesEvents: Map<String, List<Event>>, pMatch: Match,
        pSMatch: Match, summaryMode: Boolean, showArticle: Boolean = false, article: NewsStory? = null
    ) : this() {
        this.fixture = pFixture
        this.convEvents = pConvEvents
        this.triesEvents = pTriesEvents
        this.match = pMatch
        this.selectedMatch = pSMatch
        this.summaryMode = summaryMode
        this.article = article
        this.showArticle = showArticle

        // articleComponent is built exactly when article is non-null. This is what lets
        // onCreateViewHolder treat it as present whenever TYPE_NEWS is requested.
        article?.let { this.articleComponent =
            ThumbnailSectionRow(
                context, it,
                Row.RowType.SECTION_THUMBNAIL, R.layout.soo_news_item, null
            )
        }

        // Team A and team B lists for the same stat use comparators with identical ordering, so
        // both columns rank highest first.
        tacklesTeamA = pSMatch.teamA.players.sortedWith(TeamATacklesComparator())
        tacklesTeamB = pSMatch.teamB.players.sortedWith(TeamBTacklesComparator())

        runMetresTeamA = pSMatch.teamA.players.sortedWith(TeamARunMetresComparator())
        runMetresTeamB = pSMatch.teamB.players.sortedWith(TeamBRunMetresComparator())

        tackleBustsTeamA = pSMatch.teamA.players.sortedWith(TeamATackleBustsComparator())
        tackleBustsTeamB = pSMatch.teamB.players.sortedWith(TeamBTackleBustsComparator())
    }

    private fun hasNewsItem() = showArticle && article != null

    override fun getItemCount(): Int {

        // 1 header + 18 + 1 + 14 = 34 rows. One more row is added when there is a news item, for the
        // leading article row.
        val count =  1 + statsRowCount + 1 + playerRowCount

        return if (hasNewsItem()) count + 1 else count
    }

    /**
     * The returned types must match the branches in onBindViewHolder, which tests the holder class
     * created for each type.
     */
    override fun getItemViewType(position: Int): Int {
        var viewPos = position

        // Because of short-circuiting, the prefix decrement runs only when there is a news item.
        // Position 0 then becomes -1 and is the article row, and every other position drops by
        // one. For example, position 17 becomes 16, which is a header.
        if (hasNewsItem() && --viewPos == -1) {
            return TYPE_NEWS
        }
        // Team stats follow the first header; each player leader list follows its own header
        return when {
            // Headers sit at 0, 16, 22 and 28: one before the team totals, then one before each
            // five-row leader list.
            viewPos == 0 ||
                    viewPos == 1 + playerRowCount + 1 ||
                    viewPos == 1 + playerRowCount + 7 ||
                    viewPos == 1 + playerRowCount + 13 -> TYPE_HEADER
            // Positions 1 to 14 are the fourteen team-total rows bound by index in
            // onBindViewHolder.
            viewPos in 1..playerRowCount -> TYPE_STATS
            // Positions 17 to 21 and 23 to 27 are the tackles and run-metres leader rows. Position
            // 29 up to itemCount holds the tackle-busts rows.
            viewPos in 1 + playerRowCount + 2..1 + playerRowCount + 6 -> TYPE_EXTRA
            viewPos in 1 + playerRowCount + 8..1 + playerRowCount + 12 -> TYPE_EXTRA
            viewPos in 1 + playerRowCount + 14..itemCount -> TYPE_EXTRA
            else -> TYPE_STATS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        var position = pos
        // This applies the same one-row shift as getItemViewType, so header and leader offsets
        // below are counted without the article row.
        if (hasNewsItem()) {
            position--
        }

        if (holder is HeaderViewHolder) {
            val binding = HeaderLineupsBinding.bind(holder.itemView)
            // Titles are chosen by the same header positions as getItemViewType. Any other header
            // position keeps whatever title the layout or a recycled holder already had.
            when (position) {
                0 -> binding.title.text = holder.itemView.context.getString(R.string.team_stats)
                16 -> binding.title.text = holder.itemView.context.getString(R.string.team_stats_afl_nrl_tackles)
                22 -> binding.title.text = holder.itemView.context.getString(R.string.team_stats_nrl_run_metres)
                28 -> binding.title.text = holder.itemView.context.getString(R.string.team_stats_nrl_tackle_breaks)
            }
            binding.title.setTextColor(
                holder.itemView.context.resources.getColor(
                    com.brightcove.player.R.color.white
                )
            )
            // Both logos are made visible and reloaded on every header bind, so each section
            // header shows the two teams from the inherited fixture.
            binding.teamALogo?.visibility = View.VISIBLE
            binding.teamBLogo?.visibility = View.VISIBLE
            TeamLogoLoader.loadTeamLogo(
                holder.itemView.context,
                binding.teamALogo, fixture.sport, fixture.teamA
            )
            TeamLogoLoader.loadTeamLogo(
                holder.itemView.context,
                binding.teamBLogo, fixture.sport, fixture.teamB
            )

            holder.itemView.background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.dark_background))
        } else if (holder is StatsViewHolder) {
            // When match is null, stats rows are left unbound and keep their inflated or recycled
            // content.
            val m: Match? = match
            if (m != null) {
                // The prefix decrement turns adapter row 1 into index 0 ("Tries") and row 14 into
                // index 13 ("KM"). Any other value matches no branch and leaves the row untouched.
                when (--position) {
                    0 -> bindStatRow(holder, "Tries", m.teamA.stats.tries, m.teamB.stats.tries)
                    1 -> bindStatRow(holder, "Kicks", m.teamA.stats.kicks, m.teamB.stats.kicks)
                    2 -> bindStatRow(holder, "Runs", m.teamA.stats.runs, m.teamB.stats.runs)
                    3 -> bindStatRow(
                        holder, "Pos%",
                        m.teamA.stats.possessionPercentage, m.teamB.stats.possessionPercentage
                    )
                    // Territory is converted with toInt before display, unlike the other stats,
                    // which are passed as they are.
                    4 -> bindStatRow(
                        holder, "T%",
                        m.teamA.stats.territory.toInt(), m.teamB.stats.territory.toInt()
                    )
                    5 -> bindStatRow(
                        holder, "PL10",
                        m.teamA.stats.possessionLast10, m.teamB.stats.possessionLast10
                    )
                    6 -> bindStatRow(
                        holder, "RM", m.teamA.stats.runMetres,
                        m.teamB.stats.runMetres
                    )
                    7 -> bindStatRow(holder, "Offloads", m.teamA.stats.offLoads, m.teamB.stats.offLoads)
                    8 -> bindStatRow(holder, "LB", m.teamA.stats.lineBreaks, m.teamB.stats.lineBreaks)
                    9 -> bindStatRow(holder, "Tackles", m.teamA.stats.tackles, m.teamB.stats.tackles)
                    10 -> bindStatRow(holder, "Errors", m.teamA.stats.errors, m.teamB.stats.errors)
                    11 -> bindStatRow(
                        holder, "MT", m.teamA.stats.missedTackles,
                        m.teamB.stats.missedTackles
                    )
                    12 -> bindStatRow(
                        holder,
                        "Penalties", m.teamA.stats.penaltiesAwarded, m.teamB.stats.penaltiesAwarded
                    )
                    13 -> bindStatRow(holder, "KM", m.teamA.stats.kickMetres, m.teamB.stats.kickMetres)
                }
            }
        } else if (holder is PlayerViewHolder) {
            val binding = PlayerRowBinding2.bind(holder.itemView)
            // Holders are recycled, so all four texts are cleared first. A row with no player for
            // a side then shows blanks instead of stale values.
            binding.teamAName.text = null
            binding.teamAPoints.text = null
            binding.teamBName.text = null
            binding.teamBPoints.text = null
            // Position relative to the header row that precedes the player leader lists
            val containerPos = position - (1 + playerRowCount + 1)

            if (containerPos in 1..5) {
                // Team A's list length decides whether the row is filled at all. Team B uses
                // getOrNull, so a shorter team B list leaves only its side blank.
                if (tacklesTeamA.size > containerPos - 1) {
                    binding.teamAName.text = tacklesTeamA[containerPos - 1].shortName
                    binding.teamAPoints.text = tacklesTeamA[containerPos - 1].stats.tackles?.toString()

                    binding.teamBName.text = tacklesTeamB.getOrNull(containerPos - 1)?.shortName
                    binding.teamBPoints.text = tacklesTeamB.getOrNull(containerPos - 1)?.stats?.tackles?.toString()
                }
            } else if (containerPos in 7..11) {
                // Positions 23 to 27 give containerPos 7 to 11, so subtracting 7 reads run-metres
                // indices 0 to 4.
                if (runMetresTeamA.size > containerPos - 7) {
                    binding.teamAName.text = runMetresTeamA[containerPos - 7].shortName
                    binding.teamAPoints.text = runMetresTeamA[containerPos - 7].stats.runMetres?.toString()

                    binding.teamBName.text = runMetresTeamB.getOrNull(containerPos - 7)?.shortName
                    binding.teamBPoints.text = runMetresTeamB.getOrNull(containerPos - 7)?.stats?.runMetres?.toString()
                }
            } else if (containerPos in 13..17) {
                // Positions 29 to 33 give containerPos 13 to 17, so subtracting 13 reads
                // tackle-busts indices 0 to 4.
                if (tackleBustsTeamA.size > containerPos - 13) {
                    binding.teamAName.text = tackleBustsTeamA[containerPos - 13].shortName
                    binding.teamAPoints.text = tackleBustsTeamA[containerPos - 13].stats.tackleBusts?.toString()

                    binding.teamBName.text = tackleBustsTeamB.getOrNull(containerPos - 13)?.shortName
                    binding.teamBPoints.text = tackleBustsTeamB.getOrNull(containerPos - 13)?.stats?.tackleBusts?.toString()
                }
            }
        } else if (holder is ThumbnailSectionRow.ThumbnailViewHolder) {
            // The click listener is set before binding, so tapping the article row opens the
            // article screen through openArticle.
            holder.itemView.setOnClickListener { openArticle(holder, this, it) }
            articleComponent?.bindViewHolder(holder)
        }
    }

    /**
     * Starts ArticlePagerActivityV2 from the row's context, with a data URI built from the fixed
     * prefix plus the article id. The adapter argument only supplies the article, and the view
     * argument is not read.
     */
    private fun openArticle(
        holder: RecyclerView.ViewHolder,
        adapter: MatchCentreAdapter,
        it: View?
    ) {
        val intent = Intent(holder.itemView.context, ArticlePagerActivityV2::class.java)
        intent.data = Uri.parse("dt-h2o://article/" + adapter.article?.id)
        holder.itemView.context.startActivity(intent)
    }

    /**
     * Each type maps to one holder class, and onBindViewHolder relies on these classes to decide
     * what to bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.match_center_header, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_SUMMARY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.match_center_summary_item, parent, false)
                SummaryViewHolder(view, summaryMode)
            }
            TYPE_STATS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.team_stats_item, parent, false)
                StatsViewHolder(view)
            }
            TYPE_EXTRA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_player, parent, false)
                PlayerViewHolder(view)
            }
            TYPE_NEWS -> {
                // The non-null assertion depends on TYPE_NEWS being returned only when article is
                // non-null, which is also when the constructor builds articleComponent.
                articleComponent?.createViewHolder(parent)!!
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.match_center_summary_item, parent, false)
                HeaderViewHolder(view)
            }
        }
    }

    /**
     * compareValues is called with its arguments swapped, which sorts in descending order. Because
     * compareValues ranks null below any value, players with no figure end up last. For example,
     * tackles 12, null and 30 sort as 30, 12, null.
     */
    class TeamATacklesComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.stats.tackles, o1.stats.tackles)
        }
    }

    class TeamBTacklesComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.stats.tackles, o1.stats.tackles)
        }
    }

    class TeamARunMetresComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.stats.runMetres, o1.stats.runMetres)
        }
    }

    class TeamBRunMetresComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.stats.runMetres, o1.stats.runMetres)
        }
    }

    class TeamATackleBustsComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.stats.tackleBusts, o1.stats.tackleBusts)
        }
    }

    class TeamBTackleBustsComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.stats.tackleBusts, o1.stats.tackleBusts)
        }
    }

    /**
     * Plain holder; its views are reached through PlayerRowBinding2 at bind time.
     */
    class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
