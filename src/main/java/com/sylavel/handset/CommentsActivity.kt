package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.gson.Gson
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.NewsStory
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.handset.config.AppConfig
import comments.CommentsRoute

/**
 * An article's comments (CommentsRoute), opened from the article screen's comments button. The
 * article and the config's comment terms, guidelines and Coral upgrade come in [EXTRA_COMMENTS_ARGS].
 */
class CommentsActivity : Hilt_CommentsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent.getStringExtra(EXTRA_COMMENTS_ARGS).orEmpty()
        setContent {
            CommentsRoute(onNavigationUpClicked = { finish() }, commentsArgValue = args, showHeader = true, showFooter = true)
        }
    }

    companion object {
        const val EXTRA_COMMENTS_ARGS = "comments_args"

        /** The comments of [story], with the terms, guidelines and Coral upgrade of the cached config. */
        fun newIntent(context: Context, story: NewsStory): Intent {
            val appConfig = ConfigManager.getInstance(context).getCachedConfig(AppConfig::class.java) as? AppConfig
            val coral = appConfig?.coralUpgradeConfig
            val args = CommentsArgs(
                articleId = story.id,
                termsAndConditionUrl = appConfig?.termsConditions.orEmpty(),
                guidelines = appConfig?.commentGuidelines.orEmpty(),
                coralUpgradeConfigData = coral?.run {
                    CoralUpgradeData(isCoralV9Enabled, isCoralMaintenanceEnabled, isUpdateWindowEnabled,
                        maintenanceMessage, updateAppMessage, linkTextWord)
                }
            )
            // URI-encoded JSON, as CommentsViewModel.initWithArgs decodes it.
            return Intent(context, CommentsActivity::class.java)
                .putExtra(EXTRA_COMMENTS_ARGS, Uri.encode(Gson().toJson(args)))
        }
    }
}
