/*
 * Forwards each click to handleClick5 along with the activity and the tab fixed at construction.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

class MEMyNewsSetupClickListener5(private val activity: MEMyNewsSetupActivity, private val tab: OnboardingMyNewsTab) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick5(activity, tab, v)
    }
}
