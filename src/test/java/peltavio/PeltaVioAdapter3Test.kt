/*
 * Builds the match-centre adapter from Gson-parsed JSON in which both teams have the same three
 * stat values and no players. It then binds every row of the stats view type and collects the stat
 * name each one shows. The expected list has eleven labels in a fixed order, even though the JSON
 * supplies only three stats.
 */
package peltavio

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.binding.StatsBinding
import com.google.gson.Gson
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The AFL match centre's rows: the team stats rows under the first header, then the player leader groups.
@RunWith(RobolectricTestRunner::class)
class PeltaVioAdapter3Test {

    @Test
    fun everyTeamStatsRowShowsOneOfTheStats() {
        val team = """{"players":[],"stats":{"disposals":300,"kicks":180,"handballs":120}}"""
        val match = Gson().fromJson("""{"team_A":$team,"team_B":$team}""", Match::class.java)
        // A Fixture parsed from "{}" carries no fields, and the same match object is passed in
        // both match positions.
        val adapter = PeltaVioAdapter3(Gson().fromJson("{}", Fixture::class.java), match, false, match)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Only positions whose view type equals PeltaVioAdapter2.TYPE_STATS are bound, each into a
        // fresh holder, and their label is read back through StatsBinding.
        val shown = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == PeltaVioAdapter2.TYPE_STATS }.map {
            val holder = adapter.onCreateViewHolder(parent, PeltaVioAdapter2.TYPE_STATS)
            adapter.onBindViewHolder(holder, it)
            StatsBinding.bind(holder.itemView).statName.text.toString()
        }

        assertEquals(listOf("D", "K", "H", "CL", "T", "M", "i50", "DE%", "CP", "FF", "HO"), shown)
    }
}
