/*
 * Fetches comment counts for live-coverage stories and publishes each positive count as an id and
 * count pair. The backend is chosen once at construction from the cached app config, and
 * loadCommentCounts starts one fetch per qualifying story.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.story.isLiveCoverageV2
import app.comments3.CommentLoader
import app.comments3.CommentServiceFactory
import app.comments3.CommentServiceFactory.ClientType.APOLLO
import app.comments3.CommentServiceFactory.ClientType.RETROFIT
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.launch

class StoryCommentsViewModel(app: Application,
                             repositoryFactory: CommentServiceFactory) : ViewModel() {

    private var repository: CommentLoader? = null
    private val mutableCommentCounts = MutableLiveData<Pair<String, Int>>()
    /**
     * Holds only the latest pair, so an observer that is inactive while several fetches finish
     * sees only the last one.
     */
    val commentCounts: LiveData<Pair<String, Int>> = mutableCommentCounts
    private val application: Application
    private var appConfig: AppConfig?

    init {
        application = app
        appConfig = ConfigManager.getInstance(application).getCachedConfig(AppConfig::class.java) as? AppConfig
        // RETROFIT is chosen only when the flag is true; anything else, including a missing
        // config, selects APOLLO.
        repository = if (appConfig?.coralUpgradeConfig?.isCoralV9Enabled == true) {
            repositoryFactory.create(RETROFIT)
        } else {
            repositoryFactory.create(APOLLO)
        }
    }

    private fun fetchCommentCount(id: String, link: String) {
        viewModelScope.launch {
            repository?.fetchCommentCount(id, link) { cData, _ ->
                if (cData != null && cData.commentsCount > 0) {
                    mutableCommentCounts.value = Pair(id, cData.commentsCount)
                }
            }
        }
    }

    fun loadCommentCounts(contents: List<Any>) {
        contents.filterIsInstance<NewsStory>().filter { it.isLiveCoverageV2 }.map {
            fetchCommentCount(it.id, it.link)
        }
    }
}
