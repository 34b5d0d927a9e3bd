/*
 * Routes navigation requests to article, screen and theater destinations through IntentHelper.
 * goToLinkedArticle reduces to goToScreen with a single article id and fixed extras. goToScreen
 * first lets a current TheaterActivity handle the route itself, otherwise it builds and starts an
 * intent as goToTheater does. Both return false when no intent is built or isIntentSafe rejects
 * it.
 */
package com.sylavel.newskit.ui

import android.content.Context
import android.os.Bundle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.Router
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.theater.TheaterActivity

open class RouterImpl(val intentHelper: IntentHelper) : Router {

    override fun goToLinkedArticle(articleId: String, currentActivity: Context, colorStyles: Map<String, ColorStyle>) {
        // Marks the target as a linked article with defaultBackPress off. The screen list holds
        // only the article itself, and no title is passed.
        val articleExtras = Bundle().apply {
            putBoolean("ArticleTheaterActivity.defaultBackPress", false)
            putBoolean("ArticleTheaterActivity.linkedArticle", true)
        }

        goToScreen(
            currentActivity,
            listOf(articleId),
            colorStyles,
            articleId,
            "default-article",
            "article",
            null,
            articleExtras
        )
    }

    override fun goToScreen(
        context: Context,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle?>,
        screenId: String,
        theaterId: String,
        type: String,
        title: String?,
        extras: Bundle?
    ): Boolean {
        // An in-place route by the current TheaterActivity counts as success, and no intent is
        // created.
        if (context is TheaterActivity && context.handleScreenRoute(screenId, theaterId)) {
            return true
        }
        // When screenId is missing from screenIds the list collapses to it alone, e.g. ids [a, b]
        // with screenId c gives [c], so the target is always in the list passed on.
        val intent = intentHelper.createScreenIntent(
            type,
            if (screenIds.contains(screenId)) screenIds else listOf(screenId),
            colorStyles.filterNotNullValues(),
            screenId,
            theaterId,
            title,
            extras
        )
        return if (intent != null && intentHelper.isIntentSafe(intent)) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    override fun goToTheater(
        context: Context,
        theaterId: String,
        colorStyles: Map<String, ColorStyle?>,
        type: String,
        title: String?,
        extras: Bundle?
    ): Boolean {
        // Passes no screen list and a null screen id, and skips the in-place TheaterActivity route
        // that goToScreen tries first.
        val intent = intentHelper.createScreenIntent(
            type,
            emptyList(),
            colorStyles.filterNotNullValues(),
            null,
            theaterId,
            title,
            extras
        )
        return if (intent != null && intentHelper.isIntentSafe(intent)) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }
}

/**
 * The intent helper takes only the styles that are set.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, ColorStyle?>.filterNotNullValues(): Map<String, ColorStyle> =
    filterValues { it != null } as Map<String, ColorStyle>
