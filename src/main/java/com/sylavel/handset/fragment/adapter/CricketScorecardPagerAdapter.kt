package com.sylavel.handset.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sylavel.api.sports.model.Team
import com.sylavel.handset.fragment.CricketScorecardInningFragment

/**
 * The cricket scorecard's pages, one per innings played (page 0 is innings 1). A page's title is
 * the batting team's code, and in a Test match also which of the team's two innings it is.
 */
class CricketScorecardPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var innings = 0
    private var matchType: String? = null
    private var teams: Map<Int, Team> = emptyMap()

    fun getInnings(): Int = innings

    fun setInnings(innings: Int) {
        this.innings = innings
    }

    fun setMatchType(matchType: String?) {
        this.matchType = matchType
    }

    fun setTeams(teams: Map<Int, Team>) {
        this.teams = HashMap(teams)
    }

    override fun getCount(): Int = innings

    override fun getItem(position: Int): Fragment = CricketScorecardInningFragment.newInstance(position + 1)

    override fun getPageTitle(position: Int): CharSequence? {
        val team = teams[position + 1] ?: return null
        if (!matchType.equals("Test", ignoreCase = true)) return team.code
        return "${team.code} ${if (team.firstInning?.number == position + 1) "1st" else "2nd"}"
    }
}
