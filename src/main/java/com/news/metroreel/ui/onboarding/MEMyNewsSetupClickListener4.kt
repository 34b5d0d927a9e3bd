/*
 * Forwards each click to MEMyNewsSetupActivity.handleClick4 with the held activity and view.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

class MEMyNewsSetupClickListener4(private val activity: MEMyNewsSetupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick4(activity, v)
    }
}
