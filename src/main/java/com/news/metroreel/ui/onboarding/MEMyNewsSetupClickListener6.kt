/*
 * Forwards each click to handleClick6 along with the activity and the tab fixed at construction.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

class MEMyNewsSetupClickListener6(private val activity: MEMyNewsSetupActivity, private val tab: OnboardingMyNewsTab) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick6(activity, tab, v)
    }
}
