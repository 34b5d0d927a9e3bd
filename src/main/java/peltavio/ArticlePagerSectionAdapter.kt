/*
 * Supplies the fragments of a ViewPager2 article pager from a fixed content list. Construction
 * links each news story to the next one. createFragment then picks a roadblock, image gallery,
 * match or article fragment per position, with the article builder fed from the lazily read app
 * config, the section and the pager view model. Item ids are hashes of content ids, and
 * containsItem reports only the current page and its two neighbours as present, which limits which
 * fragments the pager keeps. Comments load as a side effect when some article fragments are built.
 */
package peltavio

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics5.AnalyticsHelper
import app.fragment.ArticleFragmentExtra
import app.home.ArticlePagerViewModel
import app.home.CommentsViewModel
import app.selritia.util.SelriTiaMapper
import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.api.article.fragment.ImageArticleFragment
import com.sylavel.api.article.fragment.TcogArticleFragment
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.handset.ArticleMainActivity
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.fragment.MatchArticleFragment
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.FirebaseLogger
import com.sylavel.handset.utils.SportKeywords
import com.sylavel.handset.utils.StringHasher
import com.sylavel.handset.utils.UserUtils
import com.sylavel.heraldsun.R
import kotlin.math.abs

class ArticlePagerSectionAdapter(
    private val mContentList: List<@JvmSuppressWildcards Content>,
    private val listener: ArticleMainActivity,
    fragmentActivity: FragmentActivity,
    private val context: Context,
    private val firebaseCustomLogger: FirebaseLogger,
    private var mSection: Section,
    private val commentsViewModel: CommentsViewModel,
    private val isAdsEnabled: Boolean,
    private val isPaidAccess: Boolean,
    private val articlePagerViewModel: ArticlePagerViewModel,
    private val viewPager: ViewPager2,
) : FragmentStateAdapter(fragmentActivity) {


    companion object

    /**
     * The as cast throws if the cached config is null or of another type. Lazy, so this happens on
     * first use rather than at construction.
     */
    private val appConfig: AppConfig by lazy {
        ConfigManager.getInstance(context).getCachedConfig(AppConfig::class.java) as AppConfig
    }

    /**
     * Subscribers get no banner unit unless MREC ads are enabled in config. The result is cached
     * on first read, so a later change to the subscription is not seen by this adapter.
     */
    private val bannerAdUnitId: String? by lazy {
        if (UserUtils.isSubscribed(context) && !appConfig.isMrecAdsEnabled) {
            null
        } else {
            context.getString(R.string.banner_ad_unit_id)
        }
    }

    /**
     * Null when there is no video config or preroll ads are switched off.
     */
    private val prerollAdsUrl: String? by lazy {
        appConfig.videoConfig?.takeIf { it.showPrerollAds }?.videoAdsUrl
    }


    /**
     * Runs before any fragment is created, so every story already has nextStory set when its
     * fragment reads it.
     */
    init {
        linkStories()
    }

    // Links each story to the next story in the list, skipping non-story items.
    private fun linkStories() {
        // Walks backwards carrying the last story seen. For [A, ad, B], B gets null, the ad is
        // skipped, then A gets B.
        var next: NewsStory? = null
        for (i in mContentList.indices.reversed()) {
            val story = mContentList[i] as? NewsStory ?: continue
            story.nextStory = next
            next = story
        }
    }

    /**
     * A match story is never locked, even when it is premium and the user lacks paid access.
     */
    private fun isPremiumLocked(story: NewsStory, matchId: String): Boolean {
        return story.paidStatus == PaidStatus.PREMIUM &&
            !isPaidAccess &&
            matchId.isEmpty()
    }

    /**
     * A SelriTia V2 story returns its own fragment but still triggers the comments load first.
     * Every other story gets a fully configured Tcog fragment.
     */
    private fun createArticleFragment(position: Int, story: NewsStory): Fragment {
        firebaseCustomLogger.logEvent("ArticlePagerSectionAdapter", "TcogArticleFragment Created")

        val selriTia = SelriTiaMapper.isSelriTiaV2(story)
        if (selriTia && story.isCommentsAllowed) {
            val analyticsArticle = AnalyticsArticle(
                story.title,
                story.id,
                story.byline ?: "",
                story.originalSource ?: "",
                story.dateLive,
                story.paidStatus == PaidStatus.PREMIUM
            )
            // Called on every fragment creation, so recreating the page loads comments again.
            commentsViewModel.loadComments(analyticsArticle, listener)
        }

        if (selriTia) {
            return SelriTiaMapper.createFragment(story, mSection)
        }

        // May be null. In that case linksToAvoid receives null.
        val articlePageConfig = appConfig.articlePageConfig

        // The env mode indexes the comment endpoint array, and the v9 array is used when Coral v9
        // is enabled. An env mode past the end of the array throws.
        return TcogArticleFragment.Builder()
            .productKey(context.getString(R.string.key_t_product))
            .youtubeApiKey(null)
            .sectionName(mSection.title)
            .sectionNameParent(mSection.parent)
            .adUnitId(bannerAdUnitId)
            .searchEndpoint(null)
            .prerollAdUrl(prerollAdsUrl)
            .listener(listener)
            .sectionSlug(mSection.slug)
            .tabletLayout(BaseApplication.isTablet())
            .envMode(AppPreferences.getEnvMode(listener))
            .commentsProviderName(appConfig.commentsProvider.name)
            .commentsEndpoint(
                context.resources.getStringArray(
                    if (appConfig.coralUpgradeConfig?.isCoralV9Enabled == true)
                        R.array.comment_endpoints_v9
                    else
                        R.array.comment_endpoints
                )[AppPreferences.getEnvMode(listener)]
            )
            .coralV9Enabled(appConfig.coralUpgradeConfig?.isCoralV9Enabled ?: false)
            .verticalVideoEnabled(true)
            .appScheme(context.getString(R.string.app_scheme))
            .domain(mSection.domain)
            .longFormEnabled(appConfig.longFormArticleConfig.isEnabled)
            .linkedKeywords(appConfig.longFormArticleConfig.linkedKeywords)
            .linksToAvoid(articlePageConfig?.linksToAvoid)
            .realEstateEnabled(appConfig.realEstateArticleConfig.isEnabled)
            .realEstatePath(appConfig.realEstateArticleConfig.pathToAppend)
            .excludedKeywords(appConfig.longFormArticleConfig.excludedKeywords)
            .position(position)
            .tvCarouselEnabled(articlePagerViewModel.isTvCarouselEnabled)
            .trackingJson(articlePagerViewModel.getTrackingJson(position))
            .build()
    }

    /**
     * Brand and site names come from string resources for the gallery's analytics.
     */
    private fun createImageFragment(gallery: ImageGallery): Fragment {
        firebaseCustomLogger.logEvent("ArticlePagerSectionAdapter", "ImageArticleFragment Created")
        return ImageArticleFragment.newInstance(
            gallery,
            BaseApplication.isTablet(),
            context.getString(R.string.analytics_brand_name),
            context.getString(R.string.analytics_site_name)
        )
    }

    private fun createMatchFragment(
        position: Int,
        story: NewsStory,
        matchId: String,
        sportType: String,
        isSoo: Boolean
    ): Fragment {

        // Tags and analytics come from the view model's story at this position, while the title
        // and image come from the adapter's story. The !! below throws if the view model has no
        // story here.
        val currentStory = articlePagerViewModel.getStoryAt(position)

        (context as? ArticleMainActivity)?.setMatchInfo(matchId, sportType)

        val title = story.title
        val imageUrl = AppUtils.getStoryImageUrl(story)
        val analyticsSection = AnalyticsHelper.sectionFromConfig(mSection)
        val analyticsArticle = AnalyticsHelper.articleFromStory(currentStory)
        val articleTags = articlePagerViewModel.buildStoryTags(currentStory!!)
        val articleJson = AnalyticsHelper.buildFeatureParams(currentStory, isAdsEnabled)
        val matchArticleFragment = MatchArticleFragment.newInstance(
            extra = ArticleFragmentExtra(
                sportType = sportType,
                matchId = matchId,
                isSoo = isSoo,
                title = title,
                imageUrl = imageUrl,
                analyticsSection = analyticsSection,
                analyticsArticle = analyticsArticle,
                articleTags = articleTags,
                articleJson = articleJson
            )
        )

        // The match page embeds a regular article fragment for the same story. That also logs a
        // Tcog creation and may load comments.
        matchArticleFragment.setArticleFragment(createArticleFragment(position, story))

        firebaseCustomLogger.logEvent("ArticlePagerSectionAdapter", "MatchArticleFragment Created")
        return matchArticleFragment
    }

    /**
     * Returns matchId, sportType and isSoo. With no "[matchid=" marker all three are empty or
     * false, which later routes the story away from the match fragment. The "SOO" test is
     * case-sensitive.
     */
    private fun parseMatchId(keywords: String?): Triple<String, String, Boolean> {
        if (keywords.isNullOrEmpty() || !keywords.contains("[matchid=")) {
            return Triple("", "", false)
        }
        val matchId = SportKeywords.extractMatchId(keywords)
        val sportType = SportKeywords.getSportType(matchId)
        val isSoo = matchId.contains("SOO")
        return Triple(matchId, sportType, isSoo)
    }

    // Only items next to the current page are treated as still present.
    override fun containsItem(itemId: Long): Boolean {
        // -1 is the id getItemId gives to missing positions or null ids, so it never counts as
        // present.
        if (itemId == -1L) return false
        // Linear scan, hashing each content id. If two ids share a hash, the first match wins.
        val index = mContentList.indexOfFirst { StringHasher.fnv1aHash(it.id) == itemId }
        if (index == -1) return false
        val currentPosition = viewPager.currentItem
        // With the current page at 4, index 5 is kept but index 7 is not. The pager may then drop
        // that fragment and its saved state.
        return abs(index - currentPosition) <= 1
    }

    /**
     * FNV-1a hash of the content id, so ids stay stable across list order. Positions out of range
     * give -1.
     */
    override fun getItemId(position: Int): Long =
        mContentList.getOrNull(position)?.id?.let(StringHasher::fnv1aHash) ?: -1L

    override fun createFragment(position: Int): Fragment {
        // Content that is not a NewsStory gets a bare roadblock with no title or image.
        val story = mContentList[position] as? NewsStory ?: return RoadblockFragment()
        val (matchId, sportType, isSoo) = parseMatchId(story.keywords)

        // Branch order matters. A locked premium gallery shows the roadblock, and a gallery whose
        // keywords carry a match id still opens as a gallery.
        return when {
            isPremiumLocked(story, matchId) -> {
                RoadblockFragment.newInstance(story.title, AppUtils.getStoryImageUrl(story))
            }

            story is ImageGallery -> createImageFragment(story)

            matchId.isNotEmpty() -> createMatchFragment(position, story, matchId, sportType, isSoo)

            else -> createArticleFragment(position, story)
        }
    }

    /**
     * Counts every item, including non-story content shown as roadblocks.
     */
    override fun getItemCount(): Int = mContentList.size
}
