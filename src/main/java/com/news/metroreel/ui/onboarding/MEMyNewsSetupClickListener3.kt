/*
 * Forwards each click to MEMyNewsSetupActivity.handleClick3 with the held activity and view.
 */
package com.news.metroreel.ui.onboarding

import android.view.View

class MEMyNewsSetupClickListener3(private val activity: MEMyNewsSetupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MEMyNewsSetupActivity.handleClick3(activity, v)
    }
}
