/*
 * Lists one row per player, showing a set of stat columns that depends on the match's sport. The
 * fixture's sport string is matched once, at construction, into three flags. onCreateViewHolder
 * passes two of these flags to StatsViewHolder, which reveals the extra columns. onBindViewHolder
 * uses the flags to choose which stats fill stat1 onward, and gives every row an alternating
 * background and the shared scroll listener.
 */
package peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerStatsItemBinding
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Player
import com.sylavel.handset.utils.TeamLogoLoader
import com.sylavel.handset.view.StickyHeaderHorizontalScrollView
import com.sylavel.heraldsun.R

class PlayerStatsAdapter(
    private val fixture: Fixture?,
    private val players: List<Player>?,
    private val scrollListener: StickyHeaderHorizontalScrollView.ScrollListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This match is case-sensitive, and a null fixture or sport gives false; one string can equal
     * only one of "afl", "league" and "rugby", so at most one of the three flags is true.
     */
    private val isAfl = fixture?.sport.equals("afl")

    private val isLeague = fixture?.sport.equals("league")

    private val isRugby = fixture?.sport.equals("rugby")

    /**
     * With no player list the adapter still reports one row, which onBindViewHolder leaves
     * untouched.
     */
    override fun getItemCount() = players?.size ?: 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = PlayerStatsItemBinding.bind(holder.itemView)
        // A fresh binding is made over the item view on every call; nothing below runs when
        // players is null.
        players?.let { playerList ->

            if (position % 2 == 0) {
                view.root.setBackgroundResource(R.color.match_center_player_stats_bg)
            } else {
                view.root.setBackgroundResource(R.color.colorPrimary)
            }

            (view.scrollContainer.findViewById<StickyHeaderHorizontalScrollView>(R.id.sticky_scroll_view))
                .setOnScrollListener(scrollListener)

            val player = playerList[position]
            view.jumperNumber.text = player.jumperNumber.toString()
            TeamLogoLoader.loadLogo(
                holder.itemView.context,
                view.flag,
                fixture?.sport,
                player.teamCode,
                player.teamId
            )
            view.shortName.text = player.shortName

            // League is checked before AFL, and every other sport, rugby included, falls into the
            // last branch; league fills 7 columns, AFL 15 and the last branch 11.
            when {
                isLeague -> {
                    view.stat1.text = player.stats.minsPlayed?.toString()
                    view.stat2.text = player.stats.tackles?.toString()
                    view.stat3.text = player.stats.runMetres?.toString()
                    view.stat4.text = player.stats.offLoads?.toString()
                    view.stat5.text = player.stats.tackleBusts?.toString()
                    view.stat6.text = player.stats.lineBreaks?.toString()
                    view.stat7.text = player.stats.tryAssists?.toString()
                }
                isAfl -> {
                    view.stat1.text = player.stats.goals.toString()
                    view.stat2.text = player.stats.disposals.toString()
                    view.stat3.text = player.stats.kicks.toString()
                    view.stat4.text = player.stats.handballs.toString()
                    view.stat5.text = player.stats.marks.toString()
                    view.stat6.text = player.stats.tackles.toString()
                    view.stat7.text = player.stats.contestedPossessions.toString()
                    view.stat8.text = player.stats.contestedMarks.toString()
                    view.stat9.text = player.stats.clearances.toString()
                    view.stat10.text = player.stats.scoreInvolvements.toString()
                    view.stat11.text = player.stats.freesFor.toString()
                    view.stat12.text = player.stats.freesAgainst.toString()
                    view.stat13.text = player.stats.insideFifty.toString()
                    view.stat14.text = player.stats.hitouts.toString()
                    view.stat15.text = player.stats.behinds.toString()
                }
                else -> {
                    view.stat1.text = player.stats.fantasyPoints?.toString()
                    view.stat2.text = player.stats.runs?.toString()
                    view.stat3.text = player.stats.runMetres?.toString()
                    view.stat4.text = player.stats.offLoads?.toString()
                    view.stat5.text = player.stats.tackleBusts?.toString()
                    view.stat6.text = player.stats.lineBreaks?.toString()
                    view.stat7.text = player.stats.lineBreakCreates?.toString()
                    view.stat8.text = player.stats.tryCreates.toString()
                    view.stat9.text = player.stats.tackles.toString()
                    view.stat10.text = player.stats.missedTackles.toString()
                    view.stat11.text = player.stats.minutesPlayed.toString()
                }
            }
        }
    }

    /**
     * Every holder gets the same flags, so column visibility is fixed per adapter: AFL reveals
     * stat8 to stat15, rugby stat8 to stat11, and league none of the extra columns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.player_stats_item, parent, false)
        return StatsViewHolder(
            view,
            isAfl,
            isRugby
        )
    }

    class StatsViewHolder(
        view: View,
        showFullStats: Boolean,
        showPartialStats: Boolean
    ) : RecyclerView.ViewHolder(view) {
        private val binding: PlayerStatsItemBinding = PlayerStatsItemBinding.bind(view)

        init {
            // AFL wins when both flags are set, and columns are only ever switched to VISIBLE
            // here, never hidden.
            if (showFullStats) {
                binding.stat8.visibility = View.VISIBLE
                binding.stat9.visibility = View.VISIBLE
                binding.stat10.visibility = View.VISIBLE
                binding.stat11.visibility = View.VISIBLE
                binding.stat12.visibility = View.VISIBLE
                binding.stat13.visibility = View.VISIBLE
                binding.stat14.visibility = View.VISIBLE
                binding.stat15.visibility = View.VISIBLE
            } else if (showPartialStats) {
                binding.stat8.visibility = View.VISIBLE
                binding.stat9.visibility = View.VISIBLE
                binding.stat10.visibility = View.VISIBLE
                binding.stat11.visibility = View.VISIBLE
            }
        }
    }
}
