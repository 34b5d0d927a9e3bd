/*
 * Click action that opens the URL in the my_account_url string resource through the activity.
 */
package com.sylavel.handset

import com.sylavel.heraldsun.R

internal class OpenMyAccountUrl(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openUrl(activity.getString(R.string.my_account_url))
}
