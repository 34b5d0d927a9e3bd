package com.news.screens.repository.local.storage

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.repository.local.metadata.FollowMetadata
import com.news.screens.user.UserManager

/**
 * Keeps the followed categories: each entry's id is the category and its topic the domain it
 * belongs to.
 */
open class FollowManager<Metadata : FollowMetadata>(
    metadataClass: Class<Metadata>,
    gson: Gson,
    userManager: UserManager,
    appConfig: SKAppConfig
) : StoredDataManager<Metadata>(metadataClass, gson, userManager, appConfig) {

    override val preferenceKey: String = PREFERENCE_KEY

    override fun sendLocalDataEvent(dataId: String, isSaved: Boolean) {}

    /**
     * @return the followed categories of [domain]
     */
    open fun getFollowingCategoryByDomain(domain: String): List<String> =
        readDataFromList().filter { it.topic == domain }.mapNotNull { it.id }

    companion object {
        const val PREFERENCE_KEY = "follow_manager_data"
    }
}
