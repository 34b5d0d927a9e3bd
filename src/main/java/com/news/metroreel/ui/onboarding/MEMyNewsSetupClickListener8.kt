/*
 * Forwards each click to handleClick8 with the activity, tab and SearchView captured at
 * construction, plus the clicked view.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

import androidx.appcompat.widget.SearchView

class MEMyNewsSetupClickListener8(
    private val activity: MEMyNewsSetupActivity,
    private val tab: OnboardingMyNewsTab,
    private val searchView: SearchView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick8(activity, tab, searchView, v)
    }
}
