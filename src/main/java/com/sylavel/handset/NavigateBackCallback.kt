/*
 * Function object that forwards each call to the activity's navigateBack.
 */
package com.sylavel.handset

internal class NavigateBackCallback(private val activity: SettingsActivityV2) : Function0<Unit> {
    override fun invoke() = activity.navigateBack()
}
