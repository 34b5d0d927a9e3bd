/*
 * Extends CollectionTheaterMetadata with optional tabs, mutable prefixes, a title flag and a
 * starting screen id.
 */
package com.news.metroreel.frame.model

import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import java.io.Serializable

class MECollectionTheaterMetadata(
    val tabs: List<Tabs>?,
    var podcastCategoryPrefix : String?,
    var podcastChannelPrefix :String?,
    val showBrandedTitle :Boolean?,
    val startingScreenId: String?
) : CollectionTheaterMetadata() {
    class Tabs ( val collectionKey: String?,
                 val title: String?):Serializable
    /**
     * Rebuilt on every read, it keeps tab titles in order and skips null titles, so titles "A",
     * null, "B" give ["A","B"]; null or empty tabs give an empty list.
     */
    val tabsTitles: List<String>
        get() {
            val titles = mutableListOf<String>()
            if (!tabs.isNullOrEmpty()) {
                for (tab in tabs) {
                    tab.title?.let { titles.add(it) }
                }
            }
            return titles
        }
}
