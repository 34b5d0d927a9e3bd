/*
 * Fills a fixed 36-row RecyclerView with a match's team totals and with side-by-side leader tables
 * for four player stats. The constructor takes the fixture for header logos, the match for team
 * totals, and a second match whose players are sorted once into per-stat leader lists.
 * getItemViewType maps each position to a header, stat or player type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then dispatches on the holder class. The header
 * positions, the type ranges and the ranges in bindPlayerRow must therefore stay in step.
 */
package peltavio

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderLineupsBinding
import app.binding.PlayerRowBinding2
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.model.Player
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.heraldsun.R

class PeltaVioAdapter3(mFixture: Fixture,
                          mMatch: Match,
                          expanded: Boolean, mPSMatch : Match) : PeltaVioAdapter2() {

    /**
     * Fixed layout of 36 rows: 0 is the team-stats header and 1–11 are team stat rows. Four player
     * groups follow, each a header plus five rows: 12 and 13–17, 18 and 19–23, 24 and 25–29, 30
     * and 31–35.
     */
    private val ROW_COUNT = 36
    /**
     * Each player header sits six rows after the one before it: the header itself, then five
     * ranked rows.
     */
    private val MAIN_TITLE_POS  = 0
    private val SCORING_TITLE_POS = 12
    private val PLAYER_TITLE_POS = 18
    private val DISPOSAL_TITLE_POS = 24
    private val TACKLE_TITLE_POS = 30

    /**
     * fixture supplies the sport and both teams for the header logos. match supplies the team
     * totals shown in rows 1–11.
     */
    override var fixture: Fixture = mFixture
    override var match: Match = mMatch
    override var summaryMode: Boolean = expanded
    /**
     * Assigned in init from a non-null constructor argument, so the !! calls there and the
     * psMatch?.let in onBindViewHolder find it set.
     */
    private var psMatch : Match? = null

    /**
     * Each leader list holds one team's players in descending order of one stat. The lists are
     * computed only in init, so they reflect psMatch's players at construction.
     */
    private var teamAGoalLeaders : List<Player> = listOf()
    private var teamBGoalLeaders : List<Player> = listOf()

    private var teamADisposalLeaders : List<Player> = listOf()
    private var teamBDisposalLeaders : List<Player> = listOf()

    private var teamATackleLeaders : List<Player> = listOf()
    private var teamBTackleLeaders : List<Player> = listOf()

    private var teamAMarkLeaders : List<Player> = listOf()
    private var teamBMarkLeaders : List<Player> = listOf()

    init {
        this.psMatch = mPSMatch

        // sortedByDescending returns a new, stable sort. For goals 2, 5, 5 the two players on five
        // come first, in their input order.
        teamAGoalLeaders  = psMatch!!.teamA.players.sortedByDescending { it.stats.goals }
        teamBGoalLeaders = psMatch!!.teamB.players.sortedByDescending { it.stats.goals }

        teamADisposalLeaders  = psMatch!!.teamA.players.sortedByDescending { it.stats.disposals }
        teamBDisposalLeaders = psMatch!!.teamB.players.sortedByDescending { it.stats.disposals }

        teamATackleLeaders  = psMatch!!.teamA.players.sortedByDescending { it.stats.tackles }
        teamBTackleLeaders = psMatch!!.teamB.players.sortedByDescending { it.stats.tackles }

        teamAMarkLeaders  = psMatch!!.teamA.players.sortedByDescending { it.stats.marks }
        teamBMarkLeaders = psMatch!!.teamB.players.sortedByDescending { it.stats.marks }
    }

    /**
     * Holds no view references; bindPlayerRow binds the views again on every call.
     */
    class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * `position` is relative to SCORING_TITLE_POS, so each group's relative range 1–5, 7–11, 13–17
     * or 19–23 maps to ranks 0–4. For example, adapter row 19 becomes 7, which gives index 0, the
     * top disposals player.
     */
    private fun bindPlayerRow(holder: PlayerViewHolder, position: Int) {
        val binding: PlayerRowBinding2 = PlayerRowBinding2.bind(holder.itemView)
        /**
         * The gaps at relative positions 6, 12 and 18 are adapter rows 18, 24 and 30. Those rows
         * get header holders, so they never reach this method.
         */
        if(position >= 1 && position < 6){
            //goals
            if(teamAGoalLeaders.size > position-1){
                binding.teamAName.text = teamAGoalLeaders.get(position-1).shortName
                binding.teamAPoints.text = teamAGoalLeaders.get(position-1).stats.goals.toString()
                binding.teamBName.text = teamBGoalLeaders.getOrNull(position-1)?.shortName
                binding.teamBPoints.text = teamBGoalLeaders.getOrNull(position-1)?.stats?.goals?.toString()
            }

        }else if(position >= 7 && position < 12){
            //disposals
            if(teamADisposalLeaders.size > position-7){
                binding.teamAName.text = teamADisposalLeaders.get(position-7).shortName
                binding.teamAPoints.text = teamADisposalLeaders.get(position-7).stats.disposals.toString()
                binding.teamBName.text = teamBDisposalLeaders.getOrNull(position-7)?.shortName
                binding.teamBPoints.text = teamBDisposalLeaders.getOrNull(position-7)?.stats?.disposals?.toString()
            }
        }else if(position >= 13 && position < 18){
            //tackles
            if(teamATackleLeaders.size > position-13){
                binding.teamAName.text = teamATackleLeaders.get(position-13).shortName
                binding.teamAPoints.text = teamATackleLeaders.get(position-13).stats.tackles?.toString()
                binding.teamBName.text = teamBTackleLeaders.getOrNull(position-13)?.shortName
                binding.teamBPoints.text = teamBTackleLeaders.getOrNull(position-13)?.stats?.tackles?.toString()
            }
        }else if(position >= 19 && position < 24){
            //marks
            if(teamAMarkLeaders.size > position-19){
                binding.teamAName.text = teamAMarkLeaders.get(position-19).shortName
                binding.teamAPoints.text = teamAMarkLeaders.get(position-19).stats.marks.toString()
                binding.teamBName.text = teamBMarkLeaders.getOrNull(position-19)?.shortName
                binding.teamBPoints.text = teamBMarkLeaders.getOrNull(position-19)?.stats?.marks?.toString()
            }
        }
    }

    /**
     * The count stays 36 whatever the player lists hold, so ranks with no player still take up a
     * row.
     */
    override fun getItemCount(): Int {
        return ROW_COUNT//36
    }

    /**
     * The header check runs first. Positions 1–11 then become stats rows and the other non-header
     * positions become player rows; for example, 20 gives TYPE_EXTRA.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions 1–11 are stat rows.
        return if (position == MAIN_TITLE_POS || position == SCORING_TITLE_POS || position == PLAYER_TITLE_POS || position == DISPOSAL_TITLE_POS || position == TACKLE_TITLE_POS) {
            TYPE_HEADER
        } else if ((position >= 1 && position < 12)) {
            TYPE_STATS
        } else {
            // These ranges are the five player rows under each player header. `<= itemCount`
            // covers the last group, rows 31–35.
            if((position >= 13 && position < 18 ) || (position >= 19 && position < 24) || (position >= 25 && position < 30) || (position >= 31 && position <= itemCount)){
                TYPE_EXTRA
            }else{
                TYPE_STATS
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class rather than view type. onCreateViewHolder builds one class
        // per type, so the two agree.
        if (holder is HeaderViewHolder) {
            val binding = HeaderLineupsBinding.bind(holder.itemView)
            // The row at PLAYER_TITLE_POS gets the disposals title, and rows 24 and 30 get tackles
            // and marks. This matches the stat order that bindPlayerRow uses for the rows beneath
            // each header.
            when (position) {
                MAIN_TITLE_POS -> binding.title.text =
                    holder.itemView.context.getString(R.string.team_stats)
                SCORING_TITLE_POS -> binding.title.text =
                    holder.itemView.context.getString(R.string.team_stats_afl_goals)
                PLAYER_TITLE_POS -> binding.title.text =
                    holder.itemView.context.getString(R.string.team_stats_afl_disposals)
                DISPOSAL_TITLE_POS-> binding.title.text =
                    holder.itemView.context.getString(R.string.team_stats_afl_nrl_tackles)
                TACKLE_TITLE_POS-> binding.title.text =
                    holder.itemView.context.getString(R.string.team_stats_afl_marks)
            }
            // Every header row gets the same white title, visible logos and dark background,
            // whichever position it is.
            binding.title.setTextColor(holder.itemView.context.resources.getColor(com.brightcove.player.R.color.white))
            binding.teamALogo?.visibility = View.VISIBLE
            binding.teamBLogo?.visibility = View.VISIBLE

            // Both logos come from fixture, not from match or psMatch.
            TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamALogo, fixture.sport, fixture.teamA)
            TeamLogoLoader.loadTeamLogo(holder.itemView.context, binding.teamBLogo, fixture.sport, fixture.teamB)

            holder.itemView.background =
                ColorDrawable(holder.itemView.context.resources.getColor(R.color.dark_background))

        } else if (holder is StatsViewHolder) {

            // A local copy, so every branch below reads the same Match instance.
            val match = match

            // Positions 1–11 are all the stats rows, one stat each.
            when (position) {
                1 -> match?.let {
                    bindStatRow(
                        holder,
                        "D",
                        match.teamA.stats.disposals,
                        match.teamB.stats.disposals
                    )
                }
                2 -> match?.let {
                    bindStatRow(
                        holder,
                        "K",
                        match.teamA.stats.kicks,
                        match.teamB.stats.kicks
                    )
                }
                3 -> match?.let {
                    bindStatRow(
                        holder,
                        "H",
                        match.teamA.stats.handballs,
                        match.teamB.stats.handballs
                    )
                }
                4 -> match?.let {
                    bindStatRow(
                        holder,
                        "CL",
                        match.teamA.stats.clearances,
                        match.teamB.stats.clearances
                    )
                }
                5 -> match?.let {
                    bindStatRow(
                        holder,
                        "T",
                        match.teamA.stats.tackles,
                        match.teamB.stats.tackles
                    )
                }
                6 -> match?.let {
                    bindStatRow(
                        holder,
                        "M",
                        match.teamA.stats.marks,
                        match.teamB.stats.marks
                    )
                }
                7 -> match?.let {
                    bindStatRow(
                        holder,
                        "i50",
                        match.teamA.stats.insideFifty,
                        match.teamB.stats.insideFifty
                    )
                }
                // For a floating value, toInt() truncates, so 72.9 shows as 72.
                8 -> match?.let {
                    bindStatRow(
                        holder,
                        "DE%",
                        match.teamA.stats.disposalsEffectivePercentage.toInt(),
                        match.teamB.stats.disposalsEffectivePercentage.toInt()
                    )
                }
                9 -> match?.let {
                    bindStatRow(
                        holder,
                        "CP",
                        match.teamA.stats.contestedPossessions,
                        match.teamB.stats.contestedPossessions
                    )
                }
                10 -> match?.let {
                    bindStatRow(
                        holder,
                        "FF",
                        match.teamA.stats.freesFor,
                        match.teamB.stats.freesFor
                    )
                }
                11 -> match?.let {
                    bindStatRow(
                        holder,
                        "HO",
                        match.teamA.stats.hitouts,
                        match.teamB.stats.hitouts
                    )
                }
            }
        }else if (holder is PlayerViewHolder) {
            psMatch?.let {
                // Shifts the adapter position so the scoring header becomes 0. For example, row 13
                // becomes 1, the top goal kicker, and row 31 becomes 19, the top marks player.
                bindPlayerRow(holder, position-SCORING_TITLE_POS)
            }
        }

    }

    /**
     * Maps each type returned by getItemViewType to a layout and holder class. onBindViewHolder
     * relies on that class to choose how it binds the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.match_center_header, parent, false)
            return HeaderViewHolder(view)
        } else if (viewType == TYPE_STATS) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.team_stats_item, parent, false)
            return StatsViewHolder(view)
        } else if (viewType == TYPE_EXTRA) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_player, parent, false)
            return PlayerViewHolder(view)
        } else {
            val view =  LayoutInflater.from(parent.context).inflate(R.layout.team_stats_item, parent, false)
            return StatsViewHolder(view)
        }
    }
}
