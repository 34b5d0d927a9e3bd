/*
 * Defines navigation entry points that return a Boolean. Implementations supply goToScreen,
 * goToTheater and goToLinkedArticle. goToArticle and goToCollection are default methods that route
 * through goToScreen, so changing goToScreen also changes how they behave.
 */
package com.news.screens.ui

import android.content.Context
import android.os.Bundle
import com.news.screens.models.styles.ColorStyle

interface Router {
    fun goToArticle(
        articleId: String,
        currentActivity: Context,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle?>,
        screenName: String?,
        theater: String,
        domain: String?
    ): Boolean {
        // The article id becomes the screen id, the given theater becomes the theater id, and
        // screenName becomes the title, while extras stay null.
        return goToScreen(currentActivity, screenIds, colorStyles, articleId, theater, ARTICLE_TYPE, screenName)
    }

    fun goToCollection(collectionId: String, currentActivity: Context, colorStyles: Map<String, ColorStyle?>): Boolean {
        // Collections always open in the fixed "collections" theater, with no sibling screen ids
        // and no title.
        return goToScreen(currentActivity, emptyList(), colorStyles, collectionId, COLLECTIONS_ID, COLLECTION_TYPE)
    }

    fun goToLinkedArticle(articleId : String, currentActivity: Context, colorStyles: Map<String, ColorStyle>)

    fun goToScreen(context: Context, screenIds: List<String>, colorStyles: Map<String, ColorStyle?>, screenId: String, theaterId: String, type: String, title: String? = null, extras: Bundle? = null): Boolean

    fun goToTheater(context: Context, theaterId: String, colorStyles: Map<String, ColorStyle?>, type: String, title: String? = null, extras: Bundle? = null): Boolean

    companion object {
        const val COLLECTIONS_ID = "collections"
        const val COLLECTION_TYPE = "collection"
        const val ARTICLE_TYPE = "article"
    }
}
