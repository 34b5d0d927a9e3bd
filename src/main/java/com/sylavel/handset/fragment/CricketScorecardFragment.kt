/*
 * Shows a cricket scorecard as tabs over a pager, with one page per inning, driven by fixture
 * results from a view model shared with the activity. onCreate restores the saved inning, creates
 * the pager adapter and observes the results, passing each non-null fixture to bindFixture.
 * bindFixture attaches the adapter and tab listener once per view. It rebuilds pages and flag tabs
 * when the inning count changes or the view is new, and switches between the pager and a
 * placeholder. selectedInning holds the 1-based page across view destruction and saved state, and
 * is read whenever pages are rebuilt.
 */
package com.sylavel.handset.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Team
import com.sylavel.handset.fragment.adapter.CricketScorecardPagerAdapter
import com.sylavel.heraldsun.R
import databinding.CricketScorecardBinding
import app.binding.ScorecardTabItemBinding
import flags.FlagResolver
import app.article.story.FontLoader
import app.image.loadImageWithPlaceholders as loadImageDefaults
import app.home.FixtureViewModel2

open class CricketScorecardFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * most uses go through safe calls.
     */
    private var binding: CricketScorecardBinding? = null
    /**
     * Created once in onCreate and kept across view recreation, so getInnings reports the last
     * bound fixture even for a brand new view.
     */
    private lateinit var pagerAdapter: CricketScorecardPagerAdapter

    // The selected inning (1 based) is saved so the page can be restored after recreation.
    private val selectedInningKey = "key_selected_inning"
    /**
     * -1 means no page chosen yet, so the newest inning is shown; after the first onDestroyView it
     * holds the user's page, which then wins on every rebuild.
     */
    private var selectedInning = -1

    /**
     * Maps a 1-based inning number to the team that batted in it; tab index i reads key i + 1.
     */
    private val inningTeams         = HashMap<Int, Team>()

    /**
     * Clears the map, then records each team's first and second inning numbers, skipping numbers
     * of 0 or less. Example: teamA innings 1 and 3, teamB innings 2 and 4 gives {1: A, 2: B, 3: A,
     * 4: B}. If both teams report the same number, teamB's entry replaces teamA's.
     */
    private fun storeTeamsByInning(fixture: Fixture) {

        inningTeams.clear()

        val teams = arrayOf(fixture.teamA, fixture.teamB)
        repeat(2) { i ->
            val team = teams[i]

            if (team.firstInning.number > 0) {
                inningTeams[team.firstInning.number] = team
            }

            if (team.secondInning.number > 0) {
                inningTeams[team.secondInning.number] = team
            }
        }

    }

    /**
     * setupWithViewPager creates one tab per adapter page; the listener restyles tabs as the
     * selection moves.
     */
    private fun setupTabs() {
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no op
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab, false)
            }
        })
    }

    /**
     * Gives each tab that lacks a custom view a flag view for the team of inning i + 1. A bundled
     * flag is used when FlagResolver returns anything but flag_default; otherwise the flag is
     * fetched by sport and team id. If no team batted in that inning, null code and id are passed.
     */
    private fun setupInningTabs(inning: Int) {

        val inflater = LayoutInflater.from(context)

        val tabs = binding!!.tabLayout
        val tabCount = tabs.tabCount

        var tab: TabLayout.Tab?

        for (i in 0 until tabCount) {
            tab = tabs.getTabAt(i)

            if (tab?.customView == null) {

                val team = inningTeams[i + 1]

                val tabItem = ScorecardTabItemBinding.inflate(inflater, binding?.tabLayout, false)
                val teamFlagImage   = FlagResolver.getFlagDrawable("cricket", team?.code)

                // No bundled flag for this team, so it is loaded from the remote endpoint
                if (teamFlagImage == R.drawable.flag_default) {
                    tabItem.teamFlag.loadImageDefaults(getString(R.string.flag_foxsports_endpoint, "cricket", team?.id))

                } else {
                    tabItem.teamFlag.setImageResource(teamFlagImage)
                }


                tab?.customView = tabItem.root
            }
        }

        // Moving to page 0 when it is already current selects nothing new, so the listener never
        // runs and the first tab is styled here.
        if (inning == 1) {
            styleTab(binding!!.tabLayout.getTabAt(0), true)
        }
    }

    /**
     * Selected tabs get the tab background with white bold text; unselected tabs get a transparent
     * background with black regular text. Text is styled only if the custom view has a view with
     * id text1.
     */
    private fun styleTab(tab: TabLayout.Tab?, isSelected: Boolean) {

        tab?.customView?.run {
            if (isSelected) {
                setBackgroundResource(R.drawable.bg_cricket_scorecard_tab)
            } else {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }

        tab?.customView?.findViewById<TextView>(android.R.id.text1)?.run {
            if (isSelected) {
                setTextColor(Color.WHITE)
                typeface = FontLoader.load(context, R.string.font_roboto_bold)
            } else {
                setTextColor(Color.BLACK)
                typeface = FontLoader.load(context, R.string.font_roboto_regular)
            }
        }
    }

    protected fun bindFixture(fixture: Fixture?) {

        // A null fixture leaves pages, tabs and visibility as they were.
        if (fixture == null) {
            return
        }

        // A recreated view has a fresh pager and tabs, so its pages and tabs are rebuilt below.
        val isNewView = binding != null && binding?.viewPager?.adapter == null

        // Adapter, match type and tab listener are set once per view, on the first non-null fixture.
        if (binding?.viewPager?.adapter == null) {
            binding?.viewPager?.adapter = pagerAdapter
            pagerAdapter.setMatchType(fixture.matchType)
            setupTabs()
        }

        var visibility = View.GONE

        // A change in the inning count or a new view rebuilds pages and tabs. Other updates
        // take the else branch.
        if (pagerAdapter.getInnings() != fixture.innings || (isNewView && fixture.innings > 0)) {

            storeTeamsByInning(fixture)

            pagerAdapter.setInnings(fixture.innings)
            pagerAdapter.setTeams(inningTeams)
            pagerAdapter.notifyDataSetChanged()

            // Example: with selectedInning -1 and 3 innings, inning 3 is chosen and the pager
            // moves to index 2.
            val inning = if (selectedInning >= 0) selectedInning else fixture.innings

            setupInningTabs(inning)

            if (binding?.viewPager != null) {
                binding?.viewPager?.currentItem = inning - 1 // inning is 1 based
            }

            visibility = View.VISIBLE

        } else {
            // A finished match with no innings shows the placeholder; any other fixture keeps the
            // existing pages visible.
            val isMatchCompleted = fixture.isPostMatch && fixture.innings == 0

            if (!isMatchCompleted) {
                visibility = View.VISIBLE
            }
        }

        // The placeholder is always shown exactly when the tabs and pager are hidden.
        binding?.tabLayout?.visibility      = visibility
        binding?.viewPager?.visibility      = visibility
        binding?.placeholder?.visibility    = if (visibility == View.VISIBLE) {
            View.GONE
       } else {
            View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no saved state the value stays -1, so the newest inning is shown.
        selectedInning = savedInstanceState?.getInt(selectedInningKey, -1) ?: -1

        pagerAdapter = CricketScorecardPagerAdapter(childFragmentManager)

        val model = ViewModelProvider(requireActivity()).get(FixtureViewModel2::class.java)

        // Observed with the fragment as owner, so the observer stays registered while views are
        // destroyed and recreated.
        model.getResult().observe(this, Observer {
            // Results without a Fixture are ignored.
            val fixture = it?.first

            if (fixture != null) {
                bindFixture(fixture)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CricketScorecardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Records the 1-based page before the binding is dropped, so the next view reopens on it.
        binding?.let { selectedInning = it.viewPager.currentItem + 1 }
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without a view, the page recorded in onDestroyView is saved instead.
        outState.putInt(selectedInningKey, binding?.viewPager?.currentItem?.plus(1) ?: selectedInning)
    }

}
