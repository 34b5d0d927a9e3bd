/*
 * Shows a fixed table comparing two teams' match statistics: a header row with both team logos,
 * then one row per stat holding team A's and team B's values. Fixture, match and the summary flag
 * live in private fields exposed through properties overridden from PeltaVioAdapter2, so setting
 * them changes what the next bind reads. onBindViewHolder picks the stat for each row from its
 * position, so getItemCount must stay in step with the cases there.
 */
package peltavio

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.HeaderLineupsBinding
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.heraldsun.R

class TeamStatsAdapter(mFixture: Fixture, mMatch: Match, private var expanded: Boolean) : PeltaVioAdapter2() {

    /**
     * Backing store for the overridden fixture property; the header reads the sport and both teams
     * from it on every bind.
     */
    private var fixture2: Fixture = mFixture

    private var match2: Match = mMatch

    override var fixture: Fixture
        get() = fixture2
        set(fixture) {
            this@TeamStatsAdapter.fixture2 = fixture
        }

    override var match: Match
        get() = match2
        set(match) {
            this@TeamStatsAdapter.match2 = match
        }

    /**
     * Reads and writes the constructor's expanded flag; nothing in this class reads it while
     * binding.
     */
    override var summaryMode: Boolean
        get() = expanded
        set(summaryMode) {
            expanded = summaryMode
        }

    override fun getItemCount(): Int {
        // One header row plus eleven stat rows, at positions 1 to 11 and cases 0 to 10 below;
        // adding a stat means raising this count as well.
        return 10+2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_STATS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.match_center_header, parent, false)
            PeltaVioAdapter2.HeaderViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.team_stats_item, parent, false)
            PeltaVioAdapter2.StatsViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PeltaVioAdapter2.HeaderViewHolder) {
            // The binding is made from the item view on every bind rather than kept in the holder,
            // so each bind reapplies the title, colours, visibility, logos and background in full.
            val binding = HeaderLineupsBinding.bind(holder.itemView)
            val logoLoader = TeamLogoLoader
            binding.title.text = holder.itemView.context.getString(R.string.team_stats)
            binding.title.setTextColor(holder.itemView.context.resources.getColor(com.brightcove.player.R.color.white))
            // Visibility is set on every bind so both logos show whatever the layout's default
            // state is.
            binding.teamALogo?.visibility = View.VISIBLE
            binding.teamBLogo?.visibility = View.VISIBLE
            logoLoader.loadTeamLogo(holder.itemView.context, binding.teamALogo, fixture.sport, fixture.teamA)
            logoLoader.loadTeamLogo(holder.itemView.context, binding.teamBLogo, fixture.sport, fixture.teamB)
            // Replaces the item background with a new ColorDrawable on each bind, using the
            // dark_background colour.
            holder.itemView.background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.dark_background))
        } else {
            if (holder is PeltaVioAdapter2.StatsViewHolder) {
                val match = this.match
                if (match != null) {
                    // Positions shift down by one for the header, so position 1 is case 0; a
                    // position outside 1 to 11 matches no case and leaves the row untouched.
                    when (position - 1) {
                        0 -> bindStatRow(holder, "D", match.teamA.stats.disposals, match.teamB.stats.disposals)
                        1 -> bindStatRow(holder, "K", match.teamA.stats.kicks, match.teamB.stats.kicks)
                        2 -> bindStatRow(holder, "H", match.teamA.stats.handballs, match.teamB.stats.handballs)
                        3 -> bindStatRow(holder, "CL", match.teamA.stats.clearances, match.teamB.stats.clearances)
                        4 -> bindStatRow(holder, "T", match.teamA.stats.tackles, match.teamB.stats.tackles)
                        5 -> bindStatRow(holder, "M", match.teamA.stats.marks, match.teamB.stats.marks)
                        6 -> bindStatRow(holder, "i50", match.teamA.stats.insideFifty, match.teamB.stats.insideFifty)
                        // The percentage is converted with toInt so it is passed to bindStatRow as
                        // an Int, like the count stats.
                        7 -> bindStatRow(holder, "DE%", match.teamA.stats.disposalsEffectivePercentage.toInt(), match.teamB.stats.disposalsEffectivePercentage.toInt())
                        8 -> bindStatRow(holder, "CP", match.teamA.stats.contestedPossessions, match.teamB.stats.contestedPossessions)
                        9 -> bindStatRow(holder, "FF", match.teamA.stats.freesFor, match.teamB.stats.freesFor)
                        10 -> bindStatRow(holder,"HO", match.teamA.stats.hitouts, match.teamB.stats.hitouts)
                    }
                }
            }
        }
    }
}
