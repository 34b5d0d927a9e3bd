/*
 * Function object that forwards each call to the activity's openSettingsSecond.
 */
package com.sylavel.handset

internal class SettingsSecondAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openSettingsSecond()
}
