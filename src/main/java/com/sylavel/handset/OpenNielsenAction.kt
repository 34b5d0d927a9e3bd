/*
 * Click action that asks the activity to open the NIELSEN about option.
 */
package com.sylavel.handset

import com.sylavel.handset.utils.AboutOption

internal class OpenNielsenAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openAboutOption(AboutOption.NIELSEN)
}
