/*
 * Serves the video host's comment needs from the app's comment stack: login state, comment
 * screens, encoded comment arguments, comment lists, likes and counts. The cached AppConfig is
 * read once and decides the comment client and the Coral settings. Tracking metadata is built from
 * the video's CommentsMetaData and serialised with Gson. Comment loading waits on the entitlement
 * flow and tries to hand the preference repository a token first.
 */
package app.support

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.sylavel.api.config.ConfigManager
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.comments.ui.CommentsActivity
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.helper.impl.ArticleTrackingMetaData
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.videos.ui.models.CommentsMetaData
import news.Subscribed
import news.Unsubscribed
import news.Unavailable
import app.bridge.ArticleToCommentMapper
import app.auth.AuthManager
import app.preference.PreferenceRepository
import app.comments3.CommentServiceFactory
import app.logging2.Logger2
import videohost.VideoCommentsHelper
import java.util.Locale

class CommentsController(
    val app: Application,
    repositoryFactory: CommentServiceFactory,
    private val authAPI: AuthManager,
    private val c3poRepo: PreferenceRepository,
    private val commentsEnabled: Boolean
) : VideoCommentsHelper {

    /**
     * Read once at construction; toTrackingMetaData and encodeCommentsArgs throw if
     * termsConditions or commentGuidelines is null in this config.
     */
    private val appConfig = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as AppConfig
    /**
     * Retrofit is chosen only when the Coral upgrade config exists and isCoralV9Enabled is true; a
     * missing config or false selects Apollo.
     */
    private var commentsRepository = if (appConfig.getCoralUpgradeConfig()?.isCoralV9Enabled == true) {
        repositoryFactory.create(CommentServiceFactory.ClientType.RETROFIT)
    } else {
        repositoryFactory.create(CommentServiceFactory.ClientType.APOLLO)
    }

    private fun toTrackingJson(data: CommentsMetaData): String {
        val meta = ArticleToCommentMapper.toCommentTrackingMetaData(toTrackingMetaData(data))
        return Gson().toJson(meta)
    }

    /**
     * Each emission reaches the callback through CommentsListCollector, so a failed result arrives
     * as an empty list rather than an exception.
     */
    private suspend fun loadComments(articleId: String, callback: (List<Any>) -> Unit) {
        c3poRepo.fetchPreferences(articleId).collect(CommentsListCollector(callback))
    }

    /**
     * Platform removes every "app-route/" from the route and lowercases it, so "app-route/News"
     * becomes "news" and a null route stays null; keywords are always empty.
     */
    private fun toTrackingMetaData(data: CommentsMetaData) = ArticleTrackingMetaData(
        category = data.byline,
        subCategory = data.liveDate,
        articleId = data.articleId,
        paidStatus = data.paidStatus,
        headline = data.headline,
        originalSource = data.originalSource,
        platform = data.route?.replace("app-route/", "")?.lowercase(Locale.getDefault()),
        contentType = data.contentType,
        isCommentAllowed = data.isCommentAllowed,
        keywords = "",
        imageUrl = null,
        cononicalUrl = data.cononicalUrl,
        commentsCount = data.commentCount.toString(),
        tcpUrl = appConfig.termsConditions!!,
        commentsGuideLinesUrl = appConfig.commentGuidelines!!,
        isFromVideo = true
    )

    override fun isLoggedIn() = authAPI.hasIdToken()

    override fun openComments(articleId: String, commentsMetaData: CommentsMetaData) {
        val i = CommentsActivity.newIntent(
            app,
            articleId = articleId,
            false,
            articleJson = toTrackingJson(commentsMetaData),
            tcpJson = appConfig.termsConditions,
            commentGuidelinesUrl = appConfig.commentGuidelines,
            isFullScreenEnabled = true,
            coralUpgradeData = appConfig.coralUpgradeConfig.run {
                // China region is always reported as disabled; the other Coral fields are copied
                // from the config's upgrade settings.
                CoralUpgradeData(
                    isCoralV9Enabled = isCoralV9Enabled,
                    isCoralMaintenanceEnabled = isCoralMaintenanceEnabled,
                    isChinaRegionEnabled = false,
                    maintenanceMessage = maintenanceMessage,
                    updateAppMessage = updateAppMessage,
                    linkTextWord = linkTextWord
                )
            }
        )
        // Needed because the intent is started from the Application context, which has no activity
        // task of its own.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(i)
    }

    override fun encodeCommentsArgs(
        articleId: String,
        commentsMetaData: CommentsMetaData,
        isOpenTrackingDisable: Boolean
    ): String {
        val data = ArticleToCommentMapper.toCommentTrackingMetaData(
            toTrackingMetaData(commentsMetaData)
        )
        val commentsArgs = CommentsArgs(
            articleId,
            data,
            appConfig.termsConditions!!,
            appConfig.commentGuidelines!!,
            true,
            appConfig.coralUpgradeConfig.run {
                CoralUpgradeData(
                    isCoralV9Enabled,
                    isCoralMaintenanceEnabled,
                    false,
                    maintenanceMessage,
                    updateAppMessage,
                    linkTextWord
                )
            },
            isOpenTrackingDisable
        )
        // The arguments become JSON and are then URI-encoded, so the string can be carried as a
        // URI component.
        return Uri.encode(Gson().toJson(commentsArgs))
    }

    override suspend fun loadCommentsIfEntitled(
        articleId: String,
        callback: (List<Any>) -> Unit
    ) {
        // Collection stays active for every entitlement update, so each Subscribed or Unsubscribed
        // emission triggers another load and callback; Unavailable is ignored and other states
        // only log.
        EntitlementStore.entitlementFlow.collect { state ->
            when (state) {
                is Subscribed, Unsubscribed -> {
                    // When no token is stored, the current id token is saved first if there is
                    // one; the load goes ahead even when getIdToken returns null.
                    if (c3poRepo.hasToken()) {
                        loadComments(articleId, callback)
                    } else {
                        // Hand the auth token to the repository before loading
                        authAPI.getIdToken()?.run { c3poRepo.setToken(this) }
                        loadComments(articleId, callback)
                    }
                }
                is Unavailable -> {
                }
                else -> Logger2.forest.warn("Video likes fail because user doesn't have access.")
            }
        }
    }

    override suspend fun likeVideo(token: String, videoId: String, callback: (isLiked: Boolean) -> Unit) {
        // LikesStatusCollector shows a toast on failure and reports false.
        c3poRepo.likeVideo(token, videoId).collect(LikesStatusCollector(callback, this))
    }


    override suspend fun unlikeVideo(token: String, videoId: String, callback: (isLiked: Boolean) -> Unit) {
        c3poRepo.unlikeVideo(token, videoId).collect(LikesStatusCollectorAlt(callback, this))
    }

    override fun fetchCommentCount(
        articleId: String,
        articleLink: String,
        callback: ((count: Int) -> Unit)
    ) {
        // Nothing happens if the repository is null; otherwise CommentCountCallback turns errors
        // and non-positive counts into 0.
        commentsRepository?.loadCommentCount(articleId, articleLink, CommentCountCallback(callback))
    }

    override fun isCommentsEnabled(): Boolean = commentsEnabled

    override fun getProfileName(): String = authAPI.getProfile()?.displayName ?: ""

}
