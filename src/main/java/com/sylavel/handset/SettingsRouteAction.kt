/*
 * Function object that forwards each call to the activity's openSettingsRoute.
 */
package com.sylavel.handset

internal class SettingsRouteAction(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.openSettingsRoute()
}
