/*
 * Click action that asks the activity to open the DELETE_MY_ACCOUNT about option.
 */
package com.sylavel.handset

import com.sylavel.handset.utils.AboutOption

internal class OpenDeleteAccountAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openAboutOption(AboutOption.DELETE_MY_ACCOUNT)
}
