/*
 * Suspend step that works only when status already holds a section: it stores the user's think ID
 * and then passes the mapped section to the activity. A null status does nothing.
 */
package com.sylavel.handset

import androidx.compose.runtime.MutableState
import app.news.ContentSection
import news.ContentSectionMapper

internal class ThinkIdLoader(
    private val status: MutableState<ContentSection?>,
    private val activity: SettingsActivityV2
) {
    suspend fun load() {
        status.value?.let {
            // A null account or thinkId is stored as an empty string through orEmpty.
            activity.preferencesStore.setThinkID(activity.viewModel.userAccount.value?.thinkId.orEmpty())
            activity.updateSection(ContentSectionMapper.toSection(it))
        }
    }
}
