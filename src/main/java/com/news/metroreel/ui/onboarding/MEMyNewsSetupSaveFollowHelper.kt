package com.news.metroreel.ui.onboarding

/**
 * The save step of My News setup, for code that holds only the activity.
 */
object MEMyNewsSetupSaveFollowHelper {
    fun handleSave(activity: MEMyNewsSetupActivity) {
        activity.onSaveClick()
    }
}
