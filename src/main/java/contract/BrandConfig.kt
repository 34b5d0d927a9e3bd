package contract

import androidx.fragment.app.Fragment
import app.article.model2.AuthorBylineData
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory

/**
 * What differs between the brands built from this code: the publication's keys and domains,
 * analytics and ad names, offer texts, artwork, and the fragments the article screen hosts for an
 * image gallery or a match. app.navigation.BrandConfigProvider is the brand's implementation.
 */
interface BrandConfig {
    fun getPublicationKey(): String
    fun getBaseDomain(): String
    fun hasWeekendEdition(): Boolean
    fun getSourceNetworks(): List<String>
    fun getDeviceId(): String
    fun getAnalyticsPageNamePrefix(): String
    fun getAnalyticsSiteName(): String
    fun getAdTargeting(newsStory: NewsStory, excludedSources: List<String>): AuthorBylineData
    fun getBlackFridayOfferText(price: String, offerPeriod: Int): String
    fun getIntroductoryOfferText(price: String): String
    fun getSkuProductIds(): Array<String>
    fun getBilledMonthlyText(price: String): String
    fun getGiftProfileUrl2(): String

    /** The match centre fragment for a match story; [fragment] is the article's own content, attached to it. */
    fun createMatchArticleFragment(
        newsStory: NewsStory,
        matchId: String,
        sport: String,
        isSelriTia: Boolean,
        slug: String,
        fragment: Fragment
    ): Fragment

    fun createImageGalleryFragment(imageGallery: ImageGallery): Fragment
    fun getWebsiteLabel(): String
    fun getPageInfoSection(): String
    fun getLogoRes(): Int
    fun getMastheadBackgroundRes(): Int
    fun getParalympicLogoRes(): Int
    fun getSundayLogoRes(): Int
    fun formatUrl(url: String?): String
    fun getAuthorUrl(authorId: String): String
    fun getMenuConfigUrl(): String
    fun getBannerAdUnitId(): String
}
