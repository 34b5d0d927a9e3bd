package com.sylavel.handset

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sylavel.heraldsun.R
import peltavio.SavedTabsAdapter

/**
 * The saved items screen: a saved-articles tab and a saved-recipes tab (SavedTabsAdapter). Opened
 * from the menu's saved articles entry, and on the tab given by "selected_tab_position_key" from a
 * recipe's "saved" snackbar (AppCommunicator).
 */
class SavedArticlesActivity : Hilt_SavedArticlesActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_articles)

        val tabTitles = listOf(getString(R.string.saved_articles), getString(R.string.saved_recipes))
        val pager = findViewById<ViewPager2>(R.id.saved_view_pager)
        pager.adapter = SavedTabsAdapter(supportFragmentManager, lifecycle, tabTitles)
        TabLayoutMediator(findViewById<TabLayout>(R.id.saved_tab_layout), pager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Only on first creation, so a restored pager keeps the tab the user was on.
        if (savedInstanceState == null) {
            pager.setCurrentItem(intent.getIntExtra(SELECTED_TAB_POSITION_KEY, 0), false)
        }
    }

    companion object {
        const val SELECTED_TAB_POSITION_KEY = "selected_tab_position_key"
    }
}
