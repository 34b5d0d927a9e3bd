/*
 * Shows a SuperCoach lineup comparison as a list whose first row is a header with both teams'
 * flags. Each row after it pairs the player at the same index from team A and team B. setPlayers
 * sets the row count from the longest team list. onBindViewHolder then finds each team's players
 * by the team names in fixture. Layout resource ids double as view types, so onCreateViewHolder
 * inflates the type it is given directly.
 */
package peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.HeaderLineupsBinding
import app.binding.PlayerRowBinding2
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.SuperCoachPlayer
import com.sylavel.heraldsun.R
import flags.FlagResolver

class SuperCoachAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position 0 is the header, so player rows start at adapter position 1 and map to list index
     * position minus this offset.
     */
    private val headerOffset = 1

    private var playersByTeam: Map<String, List<SuperCoachPlayer>> = HashMap()

    private var rowCount: Int = 0

    /**
     * Must be set before the first bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fixture: Fixture

    fun setPlayers(players: Map<String, List<SuperCoachPlayer>>) {
        var maxCount = 0
        for (list in players.values) {
            maxCount = Math.max(maxCount, list.size)
        }
        // For team lists of 22 and 18 players this gives 23 rows, and the shorter team's side
        // stays blank in the last four of them.
        rowCount = maxCount + headerOffset
        playersByTeam = players
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bindLogos(
                        FlagResolver.getFlagDrawable(fixture.sport, fixture.teamA.code),
                        FlagResolver.getFlagDrawable(fixture.sport, fixture.teamB.code)
                )
            }
            is PlayersViewHolder -> {
                val index = position - headerOffset
                holder.bindPlayers(
                        getPlayer(fixture.teamA.name, index),
                        getPlayer(fixture.teamB.name, index)
                )
            }
        }
    }

    override fun getItemCount(): Int = rowCount

    override fun getItemViewType(position: Int): Int = if (position == 0) R.layout.match_center_header else R.layout.row_player

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.match_center_header -> HeaderViewHolder(view)
            else -> PlayersViewHolder(view)
        }
    }


    /**
     * Returns null when the name has no entry or the index is past the end of that team's list,
     * which leaves that side of the row empty.
     */
    private fun getPlayer(name: String, index: Int): SuperCoachPlayer? {
        val list = playersByTeam[name]
        if (list != null && index < list.size) {
            return list[index]
        }
        return null
    }

    class PlayersViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = PlayerRowBinding2.bind(view)

        /**
         * Team A's name and points cells, at indices 0 and 1 to match the order bindPlayers writes
         * them.
         */
        private val firstCol: Array<TextView> = arrayOf(binding.teamAName, binding.teamAPoints)

        private val secondCol: Array<TextView> = arrayOf(binding.teamBName, binding.teamBPoints)

        // One entry per player: name cell, then points cell
        private val cells = arrayOf(firstCol, secondCol)

        fun bindPlayers(vararg players: SuperCoachPlayer?) {
            for ((index, player) in players.withIndex()) {
                // A null player sets both texts to null, clearing values left in a recycled row;
                // otherwise the name shows as the first initial, a dot and the last name.
                cells[index][0].text = player?.let { "${it.firstName[0]}. ${it.lastName}" }
                cells[index][1].text = player?.points?.toString()
            }
        }
    }


    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = HeaderLineupsBinding.bind(view)

        init {
            // Set once when the holder is created, because the title is the same for every bind.
            binding.title.text = view.resources.getString(R.string.supercoach_header)
        }

        /**
         * Both arguments are drawable resource ids as returned by FlagResolver.
         */
        fun bindLogos(teamALogo: Int, teamBLogo: Int) {
            binding.teamALogo.setImageResource(teamALogo)
            binding.teamBLogo.setImageResource(teamBLogo)
        }
    }
}
