/*
 * Shows two team lineups side by side, with a header at row 0 holding the title, logos and codes,
 * and each later row pairing the home and away player at the same index. setMatch keeps both teams
 * and edits their player lists in place, adding one bold "Interchange" marker row before the first
 * interchange player, then redraws the whole list. setFixture only stores the fixture, whose sport
 * is read when the header is bound; it does not notify, so a new sport shows only after the next
 * rebind.
 */
package peltavio

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderLineupsBinding
import app.binding.PlayerRowBinding
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.model.Player
import com.sylavel.api.sports.model.Team
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.heraldsun.R

class TeamLineupsAdapter() : RecyclerView.Adapter<TeamLineupsAdapter.LineupViewHolder>() {
    /**
     * Used only to supply the sport when header logos load.
     */
    private var fixture: Fixture? = null
    private var homeTeam: Team? = null
    private var awayTeam: Team? = null

    fun setMatch(match: Match?) {
        homeTeam = match?.teamA
        awayTeam = match?.teamB

        // drop any existing "Interchange" row, then insert a marker row before the first interchange player
        val players = listOf(homeTeam?.players, awayTeam?.players)
        // The lists are the Match's own, changed in place; an earlier marker is removed first, so
        // calling setMatch again with the same match still leaves one marker. Example: [A, B, I1,
        // I2] with I1 the first interchange becomes [A, B, Interchange, I1, I2].
        players.forEach { p ->
            val list = p as MutableList<Player>?
            list?.indexOfFirst { it.shortName == "Interchange" }?.also {
                if (it != -1) list?.removeAt(it)
            }
            // The index is searched after the removal so it matches the list as it now stands.
            list?.indexOfFirst { it.isInterchange }?.also {
                // A jumper number of -1 is how PlayerViewHolder recognises the marker, blanking
                // its number and bolding its name.
                if (it != -1) list?.add(it, Player().apply {
                    id = -1
                    shortName = "Interchange"
                    jumperNumber = -1
                })
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Subtracts one for the header row; getOrNull gives null past the end of the shorter team,
     * leaving that side of the row blank.
     */
    private fun playerAt(team: Team?, position: Int) =
            team?.players?.getOrNull(position - 1)

    private enum class ViewType {
        HEADER, PLAYERS
    }

    /**
     * Rows equal the longer team plus the header, e.g. 23 and 22 players give 24 rows, while 0
     * players give 0 rows.
     */
    override fun getItemCount(): Int = homeTeam?.players.orEmpty().size.coerceAtLeast(awayTeam?.players.orEmpty().size).let {
        // header row doesn't apply when there are no players
        if (it > 0) it + 1 else it
    }
    /**
     * Only position 0 is a header; every other position is a player row.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ViewType.HEADER.ordinal
        else -> ViewType.PLAYERS.ordinal
    }

    override fun onBindViewHolder(holder: LineupViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(R.string.match_center_team_lineups_title, homeTeam, awayTeam, fixture?.sport)
            is PlayerViewHolder -> holder.bindPlayers(playerAt(homeTeam, position) , playerAt(awayTeam, position))
        }
    }

    companion object {}
    /**
     * The view type picks the layout, so each holder in onBindViewHolder matches its position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineupViewHolder = when (viewType) {
        ViewType.HEADER.ordinal -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.match_center_header, parent, false))
        else -> PlayerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.team_lineups_item_players, parent, false))
    }

    fun setFixture(fixture: Fixture?) {
        this.fixture = fixture
    }

    abstract class LineupViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class HeaderViewHolder(view: View) : LineupViewHolder(view) {
        /**
         * A logo loads only for a team that is present, using an empty sport when none is set.
         */
        fun bindHeader(titleRes: Int, homeTeam: Team?, awayTeam: Team?, sport: String?) {
            with(HeaderLineupsBinding.bind(itemView)) {
                title.setText(root.context.getString(titleRes))
                homeTeam?.also {
                    TeamLogoLoader.loadTeamLogo(root.context, teamALogo, sport.orEmpty(), it)
                }
                awayTeam?.also {
                    TeamLogoLoader.loadTeamLogo(root.context, teamBLogo, sport.orEmpty(), it)
                }
                // The code views are nullable in the binding and are skipped when absent.
                teamACode?.setText(homeTeam?.code)
                teamBCode?.setText(awayTeam?.code)

                (root.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                    it.topMargin =
                            root.context.resources.getDimension(R.dimen.match_center_prematch_view_margin).toInt()
                    root.layoutParams = it
                }
            }
        }
    }

    class PlayerViewHolder(view: View) : LineupViewHolder(view) {
        fun bindPlayers(homePlayer: Player?, awayPlayer: Player?) {
            with(PlayerRowBinding.bind(itemView)) {
                // A -1 jumper shows no number, and a missing player leaves both the number and the
                // name empty.
                homeNumber.setText(homePlayer?.jumperNumber.let { if (it == -1) "" else it?.toString() })
                homeName.setText(homePlayer?.shortName)
                homeName.setTypeface(null, if (homePlayer?.jumperNumber == -1) Typeface.BOLD else Typeface.NORMAL)
                awayNumber.setText(awayPlayer?.jumperNumber.let { if (it == -1) "" else it?.toString() })
                awayName.setText(awayPlayer?.shortName)
                awayName.setTypeface(null, if (awayPlayer?.jumperNumber == -1) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }
}
