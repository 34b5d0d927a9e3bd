package com.sylavel.comments.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import app.comments.report.isDarkTheme
import comments.design.CommentColors
import comments.design.CommentPriroVan
import comments.design.CommentTheme
import comments.design.LocalCommentColors
import comments.ui.MyActivityViewDiscussionRoute
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The discussion of one of the reader's comments, opened from My activity ("View Discussion"):
 * the article's thread from the comment given in the extras that MyActivityScreen puts. Its view
 * model comes from the Hilt graph; close leaves it.
 */
class ViewDiscussionActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /** The comments tokens the screen is themed with; ViewDiscussionActivityBinder sets them. */
    @JvmField
    var commentColors: CommentColors = CommentPriroVan()

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent
        // "dark_mode" carries whether the caller follows the reader's dark-mode setting.
        val darkModeSupported = extras.getBooleanExtra("dark_mode", false)
        setContent {
            CompositionLocalProvider(LocalCommentColors provides commentColors) {
                CommentTheme(isDarkTheme = darkModeSupported && isDarkTheme()) {
                    MyActivityViewDiscussionRoute(
                        onNavigationUpClicked = { finish() },
                        articleTitle = extras.getStringExtra("article_title").orEmpty(),
                        commentId = extras.getStringExtra("comment_id").orEmpty(),
                        articleId = extras.getStringExtra("article_id").orEmpty(),
                        articleUrl = extras.getStringExtra("article_url").orEmpty(),
                        contentType = extras.getStringExtra("content_type").orEmpty(),
                        route = extras.getStringExtra("route").orEmpty(),
                        termsAndConditionUrl = extras.getStringExtra("terms_and_condition_url"),
                        guidelines = extras.getStringExtra("guideline_url"),
                        isRetrofit = extras.getBooleanExtra("is_coral_v9_enabled", true)
                    )
                }
            }
        }
    }
}
