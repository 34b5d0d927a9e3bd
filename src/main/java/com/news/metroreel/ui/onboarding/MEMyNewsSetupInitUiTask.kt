/*
 * Suspending wrapper that calls the activity's initUI when run.
 */
package com.news.metroreel.ui.onboarding

class MEMyNewsSetupInitUiTask(private val activity: MEMyNewsSetupActivity) {
    suspend fun run() {
        activity.initUI()
    }
}
