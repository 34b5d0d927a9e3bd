/*
 * On every scroll callback, tells the fragment registered at the scrolled position to expand all
 * its groups; selection and scroll-state changes are ignored.
 */
package com.news.metroreel.ui.onboarding

import androidx.viewpager.widget.ViewPager

class MEMyNewsSetupPageChangeListener(private val adapter: MEMyNewsSetupActivity.MyNewsPageAdapter) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        (adapter.getRegisteredFragment(position) as MEMyNewsSetupFragment).expandAllGroup()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
