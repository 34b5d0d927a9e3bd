/*
 * Forwards each click to MEMyNewsSetupActivity.handleClick2 with the held activity and view.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

class MEMyNewsSetupClickListener2(private val activity: MEMyNewsSetupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick2(activity, v)
    }
}
