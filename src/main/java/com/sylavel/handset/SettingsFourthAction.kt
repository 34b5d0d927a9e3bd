/*
 * Function object that forwards each call to the activity's openSettingsFourth.
 */
package com.sylavel.handset

internal class SettingsFourthAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openSettingsFourth()
}
