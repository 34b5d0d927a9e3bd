package com.news.metroreel.ui.home

import com.news.metroreel.R

/**
 * The Top Stories tab of the bottom bar: the home theater, shown by the collection base.
 */
class METopStoriesActivity : MEBaseHomeActivity() {

    override fun getDefaultBottomItemId(): Int {
        return R.id.section_top_stories
    }
}
