/*
 * DiffUtil callback that compares two snapshots of a mixed-type cricket scorecard list.
 * areItemsTheSame first requires matching runtime classes, then matches players by id and treats
 * header, inning and fall-of-wickets rows of the same class as one item. DiffUtil calls
 * areContentsTheSame only for pairs it has matched as the same item, and that method hands each
 * type to a private helper that compares just the fields it lists.
 */
package peltavio

import androidx.recyclerview.widget.DiffUtil
import com.sylavel.api.sports.model.CricketPlayer
import com.sylavel.api.sports.model.CricketPlayerBatsman
import com.sylavel.api.sports.model.CricketPlayerBowler
import com.sylavel.api.sports.model.Inning

class CricketItemDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldList[oldItemPosition]
        val newData = newList[newItemPosition]

        return when {
            // The class check comes first so the cast to CricketPlayer below cannot fail; a
            // batsman and a bowler with the same id fall out here as different items.
            oldData.javaClass != newData.javaClass -> false
            oldData is ScorecardAdapter.HeaderRow -> true
            oldData is CricketPlayer -> oldData.id == (newData as CricketPlayer).id
            oldData is Inning -> true
            // Rows of other types are the same item only when they are equal, so an unlisted type
            // with identity-based equals is treated as removed and re-added.
            oldData is ScorecardAdapter.FallOfWicketsData -> true
            else -> oldData == newData
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldList[oldItemPosition]
        val newData = newList[newItemPosition]

        return when {
            // Header rows always report equal contents, so DiffUtil never rebinds them once
            // matched.
            oldData is ScorecardAdapter.HeaderRow -> true
            oldData is CricketPlayerBatsman && newData is CricketPlayerBatsman -> batsmenMatch(oldData, newData)
            oldData is CricketPlayerBowler && newData is CricketPlayerBowler -> bowlersMatch(oldData, newData)
            oldData is Inning && newData is Inning -> inningsMatch(oldData, newData)
            // Any other pairing, including CricketPlayer subclasses not listed above, returns
            // false, so those rows are rebound on every diff.
            oldData is ScorecardAdapter.FallOfWicketsData && newData is ScorecardAdapter.FallOfWicketsData -> sectionsMatch(oldData, newData)
            else -> false
        }
    }

    /**
     * Batsmen are compared on the striker and not-out flags plus five stats, so a change to any
     * other field does not rebind the row.
     */
    private fun batsmenMatch(oldData: CricketPlayerBatsman, newData: CricketPlayerBatsman) = oldData.isStriker == newData.isStriker &&
            oldData.isNotOut == newData.isNotOut &&
            oldData.stats.runsScored == newData.stats.runsScored &&
            oldData.stats.ballsFaced == newData.stats.ballsFaced &&
            oldData.stats.fours == newData.stats.fours &&
            oldData.stats.sixes == newData.stats.sixes &&
            oldData.stats.strikeRate == newData.stats.strikeRate

    /**
     * Bowlers are compared on the bowling flag plus five stats, including overs and balls as one
     * value.
     */
    private fun bowlersMatch(oldData: CricketPlayerBowler, newData: CricketPlayerBowler) = oldData.isBowling == newData.isBowling &&
            oldData.stats.oversAndBalls == newData.stats.oversAndBalls &&
            oldData.stats.maidens == newData.stats.maidens &&
            oldData.stats.runsConceded == newData.stats.runsConceded &&
            oldData.stats.wickets == newData.stats.wickets &&
            oldData.stats.economyRate == newData.stats.economyRate

    /**
     * Innings are compared on extras, total runs and the all-out and declared flags only.
     */
    private fun inningsMatch(oldData: Inning, newData: Inning) = oldData.byes == newData.byes &&
            oldData.legByes == newData.legByes &&
            oldData.wides == newData.wides &&
            oldData.noBalls == newData.noBalls &&
            oldData.isAllOut == newData.isAllOut &&
            oldData.totalRuns == newData.totalRuns &&
            oldData.isDeclared == newData.isDeclared

    /**
     * Fall-of-wickets rows change only when their wickets or venue differ.
     */
    private fun sectionsMatch(oldData: ScorecardAdapter.FallOfWicketsData, newData: ScorecardAdapter.FallOfWicketsData) = oldData.wickets == newData.wickets && oldData.venue == newData.venue
}
