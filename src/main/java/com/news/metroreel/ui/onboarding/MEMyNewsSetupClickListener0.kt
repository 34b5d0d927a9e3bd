/*
 * Forwards each click to MEMyNewsSetupActivity.handleClick0 with the held activity and view.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

class MEMyNewsSetupClickListener0(private val activity: MEMyNewsSetupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick0(activity, v)
    }
}
