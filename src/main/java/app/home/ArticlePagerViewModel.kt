/*
 * Holds the state behind a swipeable pager of news stories. Selection, section and the two origin
 * flags are kept in the SavedStateHandle, while the story list is kept in memory through
 * setContents and getContents. loadSection fetches a section on viewModelScope, turning the
 * callback-based ArticleApi into a coroutine through fetchContent and ContentCallback, then
 * filters the result and publishes it on contentsFlow while loadingFlow shows progress. Per-story
 * helpers build comment tracking JSON, derive a tag string and report a story view to analytics,
 * Nielsen and Vidora. getStoryAt and getTrackingJson read the list passed to setContents, not
 * contentsFlow, so that list must be set before they are used.
 */
package app.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.AnalyticsHelper as FeatureParams
import api.ArticleApi
import app.auth.AuthenticationApiHelper
import app.bridge.ArticleToCommentMapper
import app.content2.filterExcludedStories
import app.content2.getStoredAuthors
import app.logging2.Logger2
import tracking.ArticleFeed
import com.google.gson.Gson
import com.sylavel.android_analytics.VidoraClient
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.Empty
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.AuthorUtils
import com.sylavel.handset.utils.DomainKeys
import com.sylavel.handset.utils.NielsenManager
import com.sylavel.handset.utils.isSubscribed
import com.sylavel.heraldsun.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class ArticlePagerViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val authApiHelper: AuthenticationApiHelper,
    private val trackingContextV2: ArticleFeed,
    private val nielsenHelper: NielsenManager
) : ViewModel() {


    /**
     * In-memory list indexed by pager position. It is not stored in savedStateHandle, so it starts
     * empty in every new instance until setContents is called.
     */
    private var contents: List<Content> = listOf()
    private val _contentsFlow: MutableStateFlow<List<Content>> = MutableStateFlow(listOf())
    val contentsFlow: StateFlow<List<Content>> = _contentsFlow.asStateFlow()
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()


    fun buildTrackingMetaData(
        story: NewsStory,
        fromTrending: Boolean, fromMostPopular: Boolean, route: String,
        commentCount: String, termsCondition: String, commentGuidelines: String
    ): ArticleTrackingMetaData {
        // Several positional fields are fixed as false, null or an empty string. The route loses
        // its "app-route/" prefix and is lowercased, so "app-route/Sport" becomes "sport" under an
        // English default locale.
        return ArticleTrackingMetaData(
            story.byline,
            story.dateLive,
            story.id,
            story.paidStatus.name,
            story.title,
            story.originalSource,
            route.replace("app-route/", "").lowercase(Locale.getDefault()),
            story.contentType.name,
            false,
            false,
            story.isCommentsAllowed,
            story.link,
            null,
            story.canonicalUrl,
            "",
            fromTrending,
            fromMostPopular,
            commentCount,
            false,
            termsCondition,
            commentGuidelines
        )
    }

    /**
     * Serialises comment tracking metadata for the story at currentPos, with a comment count of
     * "0" and neither trending nor most-popular set. If the position is out of range or the item
     * is not a NewsStory, the metadata is null and Gson returns the text "null".
     */
    fun getTrackingJson(currentPos: Int): String {
        // The cast throws if no AppConfig is cached.
        val appConfig = ConfigManager.getInstance(application).getCachedConfig(AppConfig::class.java) as AppConfig
        val story = getStoryAt(currentPos)
        var trackingMetaData: CommentTrackingMetaData? = story?.let {
            val route: String? = story.primarySection?.route
            // A story without a primary section or route throws IllegalArgumentException here
            // instead of producing partial metadata.
            requireNotNull(route) { "Route cannot be null" }
            val termsConditions = appConfig.termsConditions
            val commentGuidelines = appConfig.commentGuidelines
            val commentTrackingMetaData = buildTrackingMetaData(
                it, false, false, route, "0",
                termsConditions, commentGuidelines
            )
            commentTrackingMetaData.let(ArticleToCommentMapper::toCommentTrackingMetaData)
        }

        return Gson().toJson(trackingMetaData)
    }

    /**
     * Galleries return "gallery" at once. Other tags are joined with "+", and the separator is
     * added only when the builder is not empty. For example, a story with a primary video and
     * comments allowed, but no edtool or animation, yields "video+comment+story".
     */
    fun buildStoryTags(pStory: NewsStory): String {
        if (pStory is ImageGallery) {
            return "gallery"
        }

        return buildString {
            // Add 'video' tag if there is primary video
            if (pStory.primary_video != null) {
                append("video")
            }
            // Add 'comment' tag if there is commentsAllowed
            if (pStory.isCommentsAllowed) {
                append(if (isEmpty()) "comment" else "+comment")
            }
            // Add 'edtool' tag if tool embed
            if ("nca-et-embed" in pStory.body.toString() &&
                pStory.body?.any { it is Custom && it.model == "nca-et-embed" } == true
            ) {
                append(if (isEmpty()) "edtool" else "+edtool")
            }
            // Always add 'story' tag
            append(if (isEmpty()) "story" else "+story")
            // Add 'htmlvideo' tag if there is animation or animation embed
            if (pStory.animation != null) {
                append("+htmlvideo")
            } else if (pStory.body?.any { it is Animation } == true) {
                append("+htmlvideo")
            }
        }
    }

    fun getContents(): List<Content> {
        return contents
    }

    fun getInitSelection(): Int {
        // Defaults to 0 when nothing has been saved.
        return savedStateHandle.get<Int>("init_selection") ?: 0
    }

    fun getSelection(): Int {
        return savedStateHandle.get<Int>("selection") ?: 0
    }

    fun getStoryAt(index: Int): NewsStory? {
        // Returns null instead of throwing for an out-of-range index or an item that is not a
        // NewsStory.
        return if (index in contents.indices) contents[index] as? NewsStory else null
    }

    fun getSection(): Section? {
        return savedStateHandle.get<Section>("section")
    }

    fun isFromMyLocal(): Boolean {
        return savedStateHandle.get<Boolean>("isFromMyLocal") ?: false
    }

    fun isFromMyNews(): Boolean {
        return savedStateHandle.get<Boolean>("isFromMyNews") ?: false
    }

    /**
     * True only when all five keys are present, meaning every matching setter has run.
     * setSection(null) still stores the "section" key.
     */
    fun hasSavedState(): Boolean {
        return savedStateHandle.contains("selection") &&
                savedStateHandle.contains("init_selection") &&
                savedStateHandle.contains("section") &&
                savedStateHandle.contains("isFromMyLocal") &&
                savedStateHandle.contains("isFromMyNews")
    }

    fun isTvCarouselEnabled(): Boolean {
        val appConfig = ConfigManager.getInstance(application).getCachedConfig(AppConfig::class.java) as AppConfig
        // Returns false when either the carousel config or its enabled flag is null.
        return appConfig.tvCarouselHomeConfig?.isEnabled ?: return false
    }

    fun loadSection(context: Context, section: Section) {
        viewModelScope.launch {
            _loadingFlow.value = true
            try {
                val type = section.sitemapContentType
                // An author section with a sitemap content type queries by that type's value. Any
                // other section uses its slug, or an empty string when the slug is null.
                val query = if (section.isAuthor && type != null) {
                    type.value
                } else {
                    section.slug ?: ""
                }

                val result = fetchContent(context, query, section)
                // Excluded stories are removed first, then only NewsStory items that are not Empty
                // are kept.
                val filteredResult = filterExcludedStories(context, result)
                    .filter { it is NewsStory && it !is Empty }
                _loadingFlow.value = false
                _contentsFlow.value = filteredResult
            } catch (e: Exception) {
                Logger2.forest.tag("ArticlePagerViewModel").debug("Error fetching content: $e")

            } finally {
                _loadingFlow.value = false
            }
        }
    }

    /**
     * Suspends until ContentCallback resumes. Network failures and unsuccessful responses resume
     * with an empty list instead of throwing, so they publish an empty contentsFlow.
     */
    private suspend fun fetchContent(
        context: Context,
        source: String?,
        section: Section?
    ): List<Content> = suspendCoroutine { continuation ->
        ArticleApi.loadSectionContent(
            context,
            source ?: "",
            true,
            false,
            ContentCallback(continuation),
            section?.isAuthor ?: false,
            section?.domain,
            DomainKeys.getKeyForDomain(section?.domain)
        )
    }

    /**
     * Every callback path resumes the continuation exactly once. A second resume of the same
     * continuation would throw IllegalStateException.
     */
    private class ContentCallback(private val continuation: Continuation<List<Content>>) :
        Callback<TcogResponse> {

        override fun onFailure(call: Call<TcogResponse>, t: Throwable) {
            Logger2.forest.tag("ArticlePagerViewModel").debug("Failed to fetch data: $t")
            continuation.resume(emptyList())
        }

        override fun onResponse(call: Call<TcogResponse>, response: Response<TcogResponse>) {
            if (response.isSuccessful) {
                // A successful response with a null body or null results still yields an empty
                // list.
                continuation.resume(response.body()?.results ?: emptyList())
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    /**
     * Replaces the list read by getStoryAt, getContents and getTrackingJson. It does not emit on
     * contentsFlow.
     */
    fun setContents(contents: List<Content>) {
        this.contents = contents
    }

    fun setFromMyLocal(isFromMyLocal: Boolean) {
        savedStateHandle.set("isFromMyLocal", isFromMyLocal)
    }

    fun setFromMyNews(isFromMyNews: Boolean) {
        savedStateHandle.set("isFromMyNews", isFromMyNews)
    }

    fun setInitSelection(initSelection: Int) {
        savedStateHandle.set("init_selection", initSelection)
    }


    fun setSelection(selection: Int) {
        savedStateHandle.set("selection", selection)
    }

    fun setSection(section: Section?) {
        savedStateHandle.set("section", section)
    }

    /**
     * A non-subscriber opening a premium story gets only paywall tracking. Every other view goes
     * through story analytics, Nielsen and, for signed-in users, Vidora.
     */
    fun trackStoryView(pStory: NewsStory) {
        val context = application.applicationContext
        if (!context.isSubscribed() && pStory.paidStatus == PaidStatus.PREMIUM) {
            AnalyticsHelper.trackPaywalledStory(
                trackingContextV2,
                pStory,
                context.getString(R.string.analytics_page_name_prefix)
            )
        } else {
            val featureParams = FeatureParams.buildFeatureParams(pStory, isFromMyNews())
            if (authApiHelper.authManager.isGiftingEnabled()) {
                featureParams!![FeatureParams.AnalyticsEvent.ARTICLE_GIFTING.value] = "enabled"
            }

            val sections = getStoredAuthors(context)
            val section = getSection()
            // Matches the current section's slug against the stored author sections. The result
            // stays null when there is no slug, no stored authors or no match.
            val section1 = section?.slug?.let {
                if (sections != null) AuthorUtils.findAuthorSection(sections, it) else null
            }

            if (section1 != null) {
                AnalyticsHelper.trackStory(
                    trackingContextV2, pStory, section1.path.replace('-', ' '),
                    context.getString(R.string.analytics_page_name_prefix), false
                )
            } else {
                AnalyticsHelper.trackStory(
                    trackingContextV2, pStory, null,
                    context.getString(R.string.analytics_page_name_prefix),
                    false
                )
            }

            // Nielsen is initialised lazily, once, before the first article is tracked.
            if (!nielsenHelper.isInitialized()) {
                nielsenHelper.initialize(
                    "YOUR_NIELSEN_APP_ID",
                    context.getString(R.string.app_name),
                    AppUtils.getAppVersionName(context)
                )
            }

            nielsenHelper.trackArticle(
                pStory.id,
                context.getString(R.string.app_name), getSection()?.title
            )

            val sub = authApiHelper.authManager.profile

            // The Vidora view is sent only when a profile with a userId exists.
            sub?.userId?.let { VidoraClient.trackArticleView(it, pStory.id, BaseApplication.getInstance(), "YOUR_API_KEY") }
        }
    }

    companion object
}
