package app.article.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Singleton lambdas for the [ArticleTopBar] slots.
 */
internal object ArticleTopBarSingletons {
    /** Empty title slot. */
    val topBarTitle: @Composable () -> Unit = {}

    /** Empty actions slot. */
    val topBarActions: @Composable RowScope.() -> Unit = {}
}
