/*
 * Implements Router by throwing UnsupportedOperationException from every abstract route. Because
 * the inherited goToArticle and goToCollection call goToScreen, they throw too.
 */
package com.news.screens.ui

import android.content.Context
import android.os.Bundle
import com.news.screens.models.styles.ColorStyle

class StubRouter: Router {
    override fun goToScreen(
        context: Context,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle?>,
        screenId: String,
        theaterId: String,
        type: String,
        title: String?,
        extras: Bundle?
    ): Nothing {
        // Narrowing the declared Boolean return to Nothing is a legal override, and it tells
        // callers that these methods never return a value.
        throw UnsupportedOperationException()
    }

    override fun goToLinkedArticle(
        articleId: String,
        currentActivity: Context,
        colorStyles: Map<String, ColorStyle>
    ): Nothing {
        throw UnsupportedOperationException()
    }

    override fun goToTheater(
        context: Context,
        theaterId: String,
        colorStyles: Map<String, ColorStyle?>,
        type: String,
        title: String?,
        extras: Bundle?
    ): Nothing {
        throw UnsupportedOperationException()
    }
}
