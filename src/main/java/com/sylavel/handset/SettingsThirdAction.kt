/*
 * Function object that forwards each call to the activity's openSettingsThird.
 */
package com.sylavel.handset

internal class SettingsThirdAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openSettingsThird()
}
