/*
 * Forwards each click to MEMyNewsSetupActivity.handleClick1 with the held activity and view.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

class MEMyNewsSetupClickListener1(private val activity: MEMyNewsSetupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick1(activity, v)
    }
}
