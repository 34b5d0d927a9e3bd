/*
 * Runnable that hands the activity to MEMyNewsSetupSaveFollowHelper.handleSave when run.
 */
package com.news.metroreel.ui.onboarding

class MEMyNewsSetupSaveFollowRunnable(private val activity: MEMyNewsSetupActivity) : Runnable {
    override fun run() {
        MEMyNewsSetupSaveFollowHelper.handleSave(activity)
    }
}
