/*
 * Keeps the My News setup screen in step with its tab bar. Selecting a tab moves the ViewPager
 * through the superclass, records the tab in the activity's myNewsTab, shows only that tab's
 * search view and bolds its label. Deselecting a tab sets its label back to the regular font. The
 * activity's myNewsTab and previousTab are state shared with this listener, and each selection
 * updates both.
 */
package com.news.metroreel.ui.onboarding

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.news.metroreel.R

class MyNewsTabSelectedListener(private val activity: MEMyNewsSetupActivity, view: View) : TabLayout.ViewPagerOnTabSelectedListener(view as ViewPager?) {

    override fun onTabSelected(tab: TabLayout.Tab) {
        super.onTabSelected(tab)
        // Positions 0 to 2 map to sections, teams and journalists; any other position leaves
        // myNewsTab and the search views unchanged.
        when (tab.position) {
            0 -> {
                activity.myNewsTab = OnboardingMyNewsTab.SECTIONS
                activity.findViewById<SearchView>(R.id.sections_search).visibility = View.VISIBLE
                activity.findViewById<SearchView>(R.id.teams_search).visibility = View.GONE
                activity.findViewById<SearchView>(R.id.journals_search).visibility = View.GONE
            }
            1 -> {
                activity.myNewsTab = OnboardingMyNewsTab.TEAMS
                activity.findViewById<SearchView>(R.id.sections_search).visibility = View.GONE
                activity.findViewById<SearchView>(R.id.teams_search).visibility = View.VISIBLE
                activity.findViewById<SearchView>(R.id.journals_search).visibility = View.GONE
            }
            2 -> {
                activity.myNewsTab = OnboardingMyNewsTab.JOURNALISTS
                activity.findViewById<SearchView>(R.id.sections_search).visibility = View.GONE
                activity.findViewById<SearchView>(R.id.teams_search).visibility = View.GONE
                activity.findViewById<SearchView>(R.id.journals_search).visibility = View.VISIBLE
            }
        }
        // Runs before previousTab is overwritten, so changeSearchView receives the tab being left.
        // Reselecting the same tab skips it.
        if (activity.myNewsTab != activity.previousTab) {
            activity.changeSearchView(false, activity.previousTab)
        }
        activity.previousTab = activity.myNewsTab
        activity.findViewById<SearchView>(R.id.shared_search).visibility = View.VISIBLE
        // Depends on the TabLayout's internal views: its first child holds the tab views, and in
        // each tab view the label is the child at index 1.
        val tabLayout = activity.findViewById<TabLayout>(R.id.my_news_tablayout).getChildAt(0) as ViewGroup
        val tabLayoutChild = tabLayout.getChildAt(tab.position) as LinearLayout
        val textView = tabLayoutChild.getChildAt(1) as TextView
        // Loads the font from assets again on every selection.
        textView.setTypeface(Typeface.createFromAsset(activity.assets, "fonts/SourceSansPro-Bold.ttf"), Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabLayout = activity.findViewById<TabLayout>(R.id.my_news_tablayout).getChildAt(0) as ViewGroup
        val tabLayoutChild = tabLayout.getChildAt(tab.position) as LinearLayout
        val textView = tabLayoutChild.getChildAt(1) as TextView
        // Uses the same view path as onTabSelected to reach the label of the tab that was left.
        textView.setTypeface(Typeface.createFromAsset(activity.assets, "fonts/SourceSansPro-Regular.ttf"), Typeface.NORMAL)
    }
}
