/*
 * Supplies brand-specific values to shared code through BrandConfig, mostly read from the wrapped
 * context's resources. Two methods pick per-environment values by indexing resource arrays with
 * the environment mode from AppPreferences. Two factory methods build match-article and
 * image-gallery fragments from story or gallery data. The provider keeps no state beyond the
 * context.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import app.article.model2.AuthorBylineData
import app.analytics.payload.ContentTypeResolver
import app.analytics5.AnalyticsHelper
import app.content2.getAppConfig
import app.content2.getAuthorInfoUrl
import app.content2.getStoryType
import app.fragment.ArticleFragmentExtra
import app.newsmap.getFirstImageLink
import app.selritia.util.toStoryInfo
import com.sylavel.api.article.fragment.ImageArticleFragment
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.fragment.MatchArticleFragment
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.DomainKeys
import com.sylavel.heraldsun.R
import contract.BrandConfig

class BrandConfigProvider(private val context: Context) : BrandConfig {
    override fun getPublicationKey() = "heraldsun"

    override fun getBaseDomain(): String {
        val envMode = AppPreferences.getEnvMode(context)
        val suffixes = context.resources.getStringArray(R.array.base_domain_suffix)
        // Out-of-range modes fall back to the first suffix, or to an empty string when the array
        // is empty; for example, mode 3 with two suffixes uses suffixes[0].
        val index = if (suffixes.indices.contains(envMode)) {
            suffixes[envMode]
        } else {
            suffixes.firstOrNull().orEmpty()
        }

        // The base domain resource is the format string, and the chosen suffix is its single
        // argument.
        val baseDomain = context.getString(R.string.base_domain)
        // Falls back to the unformatted domain when formatting fails
        return try {
            String.format(baseDomain, index)
        } catch (e: Exception) {
            baseDomain
        }
    }

    override fun hasWeekendEdition(): Boolean {
        return context.resources.getBoolean(R.bool.has_weekend_edition)
    }

    override fun getSourceNetworks(): List<String> {
        return listOf(
            context.getString(R.string.source_news_sport_network),
            context.getString(R.string.source_news_sport_network_australia)
        )
    }

    /**
     * A null device profile becomes an empty string, so callers never receive null.
     */
    override fun getDeviceId(): String = ContentTypeResolver.readDeviceProfile(context).orEmpty()

    override fun getAnalyticsPageNamePrefix(): String {
        return context.getString(R.string.analytics_page_name_prefix)
    }

    override fun getAnalyticsSiteName(): String {
        return context.getString(R.string.analytics_site_name)
    }

    /**
     * Delegates to the story's toStoryInfo extension and passes the excluded sources through
     * unchanged.
     */
    override fun getAdTargeting(newsStory: NewsStory, excludedSources: List<String>): AuthorBylineData {
        return newsStory.toStoryInfo(excludedSources)
    }

    override fun getBlackFridayOfferText(
        price: String,
        offerPeriod: Int
    ): String {
        return context.getString(R.string.black_friday_offer_roadblock, price, offerPeriod)
    }

    override fun getIntroductoryOfferText(price: String): String {
        return context.getString(R.string.introductory_offer_roadblock, price)
    }

    override fun getSkuProductIds(): Array<String> {
        return context.resources.getStringArray(R.array.sku_product_ids)
    }

    override fun getBilledMonthlyText(price: String): String {
        return context.getString(R.string.billed_monthly_template, price)
    }

    override fun getGiftProfileUrl2(): String {
        return AppUtils.getGiftProfileUrl(context)
    }

    override fun createMatchArticleFragment(
        newsStory: NewsStory,
        matchId: String,
        sport: String,
        isSelriTia: Boolean,
        slug: String,
        fragment: Fragment
    ): Fragment {
        // Collects the title, the first image and the analytics data from the story for the
        // fragment extras.
        val title = newsStory.title
        val imageUrl = getFirstImageLink(newsStory)
        // sectionFromConfig takes a Section, so one is built that holds only the given slug.
        val section = Section().apply {
            this.slug = slug
        }
        val analyticsSection = AnalyticsHelper.sectionFromConfig(section)
        val analyticsArticle = AnalyticsHelper.articleFromStory(newsStory)
        val articleType = getStoryType(newsStory)
        val featureParams = AnalyticsHelper.buildFeatureParams(newsStory, false)

        // The argument order must match ArticleFragmentExtra's constructor: sport, match id, flag,
        // title, image, section, article, type, then feature params.
        return MatchArticleFragment.newInstance(
            ArticleFragmentExtra(
                sport,
                matchId, isSelriTia, title, imageUrl, analyticsSection, analyticsArticle, articleType, featureParams
            )
        ).apply {
            // The new fragment is passed to attachTo together with the caller's fragment before it
            // is returned.
            attachTo(fragment, true)
        }
    }

    override fun createImageGalleryFragment(imageGallery: ImageGallery): Fragment {
        // The tablet flag and the brand and site names are read from the app and resources at call
        // time.
        return ImageArticleFragment.newInstance(
            imageGallery,
            BaseApplication.isTablet(),
            context.getString(R.string.analytics_brand_name),
            context.getString(R.string.analytics_site_name)
        )
    }

    override fun getWebsiteLabel(): String {
        // Trimmed so that surrounding whitespace in the resource does not reach callers.
        return context.getString(R.string.label_website).trim()
    }

    override fun getPageInfoSection(): String {
        return context.getString(R.string.page_info_section2).trim()
    }

    override fun getLogoRes(): Int {
        return R.drawable.logo_masthead_main
    }

    override fun getMastheadBackgroundRes(): Int {
        return R.drawable.masthead_bg
    }

    override fun getParalympicLogoRes(): Int {
        return R.drawable.logo_masthead_main_paralympic
    }

    override fun getSundayLogoRes(): Int {
        return R.drawable.logo_masthead_main_sunday
    }

    override fun formatUrl(url: String?): String {
        // Delegates entirely to DomainKeys, and a null url is passed through as is.
        return DomainKeys.getKeyForDomain(url)
    }

    override fun getAuthorUrl(authorId: String): String {
        // Passes null as the middle argument, so only the context and the author id feed the URL.
        return getAuthorInfoUrl(context, null, authorId)
    }

    override fun getMenuConfigUrl(): String {
        // Precondition: the context must be the BaseApplication instance, or this cast throws
        // ClassCastException.
        val application = context as BaseApplication
        val envMode = AppPreferences.getEnvMode(application)
        val urlMenuConfig = application.getString(R.string.url_menu_config)
        // Picks the URL prefix for the current environment mode from the resource array.
        val urlPrefix = application.resources.getStringArray(R.array.sitemap_config_url_prefix)[envMode]
        val appConfig = application.getAppConfig()
        // The brand prefix comes from the loaded app config and is null when there is no config or
        // no sitemap configuration.
        val brandPrefix =
            appConfig?.sitemapConfiguration?.homeNavigationBrandPrefix
        // The menu config template takes the URL prefix first, then the brand prefix.
        return String.format(urlMenuConfig, urlPrefix, brandPrefix)
    }

    override fun getBannerAdUnitId(): String {
        return context.getString(R.string.banner_ad_unit_id)
    }
}
