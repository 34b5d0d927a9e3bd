/*
 * Loads an article's comment count and closed flag and hands them to a comments-button listener.
 * loadComments stores the article and listener, then starts the fetch; its callback reads those
 * fields and switches to the main thread for each listener call.
 */
package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments3.CommentLoader
import app.comments3.CommentServiceFactory
import app.comments3.CommentServiceFactory.ClientType.APOLLO
import app.comments3.CommentServiceFactory.ClientType.RETROFIT
import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.api.article.component.CommentsButtonRow
import com.sylavel.api.config.ConfigManager
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentsViewModel(app: Application,
                        repositoryFactory: CommentServiceFactory) : ViewModel() {

    private var application: Application
    private var article: AnalyticsArticle? = null
    private var commentsListener: CommentsButtonRow.CommentsListener? = null
    private var repository: CommentLoader? = null
    private var appConfig: AppConfig?

    init {
        application = app
        appConfig = ConfigManager.getInstance(application).getCachedConfig(AppConfig::class.java) as? AppConfig
        // RETROFIT is chosen only when the flag is true; a missing config, missing upgrade section
        // or false flag all fall back to APOLLO.
        repository = if (appConfig?.coralUpgradeConfig?.isCoralV9Enabled == true) {
            repositoryFactory.create(RETROFIT)
        } else {
            repositoryFactory.create(APOLLO)
        }
    }

    private fun fetchCommentsMetadata() {
        repository?.fetchCommentCount(
            article?.mId ?: "",
            ""
        ) { cData, throwable ->
            val comments = cData ?: CommentMetaData(-1, false)
            // Null data becomes a count of -1, which skips onCommentsLoaded; a count of 0 still
            // passes this check.
            if (comments.commentsCount >= 0 && commentsListener != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    commentsListener?.onCommentsLoaded(article, comments.commentsCount, comments.isClosed)
                }
            }
            // This runs apart from the check above, so data plus an error fires both callbacks,
            // and with null data the count passed here is -1.
            if (throwable != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    commentsListener?.onCommentsClicked(article, comments.commentsCount)
                }
            }
        }
    }

    /**
     * A later call replaces the article and listener that a still-pending callback will report to.
     */
    fun loadComments(mArticle: AnalyticsArticle, mCommentsListener: CommentsButtonRow.CommentsListener) {
        this.article = mArticle
        this.commentsListener = mCommentsListener
        viewModelScope.launch(Dispatchers.IO) { fetchCommentsMetadata() }
    }
}
