/*
 * Click action that opens the URL in the contact_us_url string resource through the activity.
 */
package com.sylavel.handset

import com.sylavel.heraldsun.R

internal class OpenContactUsUrl(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openUrl(activity.getString(R.string.contact_us_url))
}
