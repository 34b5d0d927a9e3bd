/*
 * Click action that asks the activity to open the NOTIFICATION about option.
 */
package com.sylavel.handset

import com.sylavel.handset.utils.AboutOption

class OpenNotificationAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openAboutOption(AboutOption.NOTIFICATION)
}
