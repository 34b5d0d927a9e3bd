/*
 * Sends the user's followed facets to the c3po repository during My News setup. A result is merged
 * into the cached user preferences and stored before the unfollow step runs, so the unfollow step
 * works from the updated facets.
 */
package com.news.metroreel.ui.onboarding

import com.news.c3po.UserFacetInput
import com.news.metroreel.R
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.forceAddAll

// Follows the given facets; on success continues with the unfollow step, otherwise offers a retry.
internal suspend fun MEMyNewsSetupActivity.followMyNewsFacets(id: String, list: ArrayList<UserFacetInput>) {
    val result = meApp.c3poRepo.followFacets(id, list)
    // A null result counts as failure, and the retry restarts the whole follow save.
    if (result != null) {
        meApp.userPreference.value?.facets?.forceAddAll(result)
        meApp.storeUserPreferences(true)
        saveMyNewsUnfollowToC3po(true)
    } else {
        AppUtils.showErrorPopupDialog(this,
                getString(R.string.onboarding_my_local_error_title),
                getString(R.string.onboarding_my_local_error_message),
                getString(R.string.retry)) {
            saveMyNewsFollowToC3po()
        }
    }
}
