/*
 * Holds a remote configuration document as one immutable Kotlin data class. Gson fills its
 * properties from the JSON keys named in each SerializedName annotation, so a property name and
 * its key can differ, and renaming a property leaves the wire format unchanged. Most sections are
 * nested config types or lists of them. They are nullable with a null default, so an absent key
 * leaves that section unset and callers must null-check before use. The data class gives value
 * equality, copy and toString over every property, and it holds no behavior or shared state of its
 * own.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName
import com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations

/**
 * Six Boolean flags have no default, so Kotlin code constructing this class must pass them:
 * nielsonEnabled, adobeTrackingEnabled, chartbeatEnabled, enableAds, enableMrecAds and
 * enableBWPlayer. Because those parameters lack defaults, there is no no-argument constructor.
 * Unless given an instance creator, Gson then allocates the object without running the
 * constructor, so none of these defaults apply. A missing key leaves a Boolean false, and leaves
 * healthCarouselSections null despite its non-null type. personalisationEnabled is a nullable
 * Boolean, giving three states: true, false or unset.
 */
data class FirebaseConfig(
    @SerializedName("news_sdk")
    val newsSdk: NewsSdkConfig? = null,
    @SerializedName("roadblock")
    val roadblock: RoadblockConfig? = null,
    @SerializedName("comments_provider")
    val commentsProvider: String? = null,
    @SerializedName("supercoach_endpoints")
    val supercoachEndpoints: SupercoachEndpoints? = null,
    @SerializedName("id5_event_trigger")
    val id5EventTrigger: Id5EventTrigger? = null,
    @SerializedName("id5_partner_id")
    val id5PartnerId: String? = null,
    @SerializedName("id5_url")
    val id5Url: String? = null,
    @SerializedName("snowplow_test_url")
    val snowPlowTestUrl: String? = null,
    @SerializedName("snowplow_prod_url")
    val snowPlowProdUrl: String? = null,
    @SerializedName("nielson_enabled")
    val nielsonEnabled: Boolean,
    @SerializedName("adobe_tracking_enabled")
    val adobeTrackingEnabled: Boolean,
    @SerializedName("whats_new_sit_url")
    val whatsNewSitUrl: String? = null,
    @SerializedName("whats_new_uat_url")
    val whatsNewUatUrl: String? = null,
    @SerializedName("whats_new_prod_url")
    val whatsNewProdUrl: String? = null,
    @SerializedName("audience_style_backgroundColor")
    val featuredArticleCollectionIds: List<CollectionId>? =null,
    @SerializedName("breaking_news")
    val breakingNews: BreakingNews?=null,
    @SerializedName("defcon_template")
    val defconCollectionIds:List<CollectionId>? = null,
    @SerializedName("sitemap_config")
    val sitemapConfiguration: SitemapConfigConfiguration?=null,
    @SerializedName("recipe_carousel")
    val recipeCarouselConfig:RecipeCarouselConfig?=null,
    @SerializedName("home_config")
    val homeConfig: HomeConfig? = null,
    @SerializedName("explore_topic_config")
    val exploreTopicConfig:ExploreTopicConfig?=null,
    @SerializedName("index_config")
    val indexConfig:List<IndexConfig>?=null,
    @SerializedName("common_index_config")
    val commonIndexConfig:CommonIndexConfig?=null,
    @SerializedName("topics_carousel")
    val trendingTopicsConfig: TopicCarousel? = null,
    @SerializedName("settings")
    val settingsConfig:SettingsConfig?=null,
    @SerializedName("games")
    val games:List<Section>? = null,
    @SerializedName("trending_topics_url")
    val trendingTopicsUrl: String? = null,
    @SerializedName("chartbeat_enabled")
    val chartbeatEnabled: Boolean,
    @SerializedName("carousel_sections")
    val carouselSections:List<Section>? = null,
    @SerializedName("teams_carousal_config")
    val teamCarouselConfig:List<TeamsCarousalConfig>? = null,
    @SerializedName("featured_carousal_config")
    val featuredCarouselConfig:List<FeaturedCarouselConfig>? = null,

    @SerializedName("enable_olympic_logos")
    val enableOlympicLogos: Boolean = false,

    @SerializedName("home_vertical_videos_config")
    val homeVerticalVideosConfig: VerticalVideosConfig? = null,

    @SerializedName("long_form_article_config")
    val longFormArticleConfig: LongFormArticleConfig? = null,

    @SerializedName("hub_index")
    val hubIndexConfig: HubIndexConfig? = null,
    @SerializedName("hub_carousel_sections")
    val hubCarouselSections: List<Section>? = null,

    @SerializedName("tv_carousel_home_config")
    val tvCarouselHomeConfig: TVHubConfigItem? = null,

    @SerializedName("tv_hub_config")
    val tvHubConfig: List<TVHubConfigItem>? = null,

    @SerializedName("enable_ads")
    val enableAds: Boolean,

    @SerializedName("enable_mrec_ads")
    val enableMrecAds: Boolean,


    @SerializedName("enable_bw_player")
    val enableBWPlayer: Boolean,

    @SerializedName("real_estate")
    val realEstateArticleConfig: RealEstateArticleConfig? = null,
    @SerializedName("mrec_advertisement")
    val mrecAdvertisement: List<MrecAdvertisement>? = null,

    @SerializedName("eol_banner_config")
    val eolBannerConfig: EOLBannerConfig? = null,

    @SerializedName("sponsorLogo")
    val sponsorLogo: SponsorLogoConfig? = null,

    @SerializedName("labelConfigurations")
val labelConfigurations: List<LabelConfigurations>? = null,

    @SerializedName("article_page_config")
    val articlePageConfig: ArticlePageConfig? = null,

    @SerializedName("health_vertical_video")
    val healthShortsConfig: HealthShortsConfigItem? = null,

    @SerializedName("health_carousel_sections")
    val healthCarouselSections: List<HealthCarouselSection> = listOf(),

    @SerializedName("coral_upgrade_config")
    val coralUpgradeConfig: CoralUpgradeConfig? = null,

    @SerializedName("puzzles_base_url")
    val puzzlesBaseUrl: String? = null,

    @SerializedName("personalisation_enabled")
    val personalisationEnabled: Boolean? = null,

    @SerializedName("personalisation_configs")
    val personalisationConfigs: List<PersonalisationConfig>? = null,

    @SerializedName("open_house_capability")
    val openHouseCapability: Boolean = false
)
