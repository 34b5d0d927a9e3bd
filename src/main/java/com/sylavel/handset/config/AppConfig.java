/*
 * Holds the app's remote configuration as fields filled from JSON, and adds lookups and merges
 * over them. Most methods are accessors or return a default when a value is unset. The section
 * methods work on lists of Section whose entries may carry subSections, and they search these
 * lists depth-first. getSitemapWithAdditionalSections, which both getMyNews methods also reach,
 * takes the stored sitemap and inserts the newsSdk additional sections beside their anchor slugs.
 * It then locks the slugs flagged in the default My News list and splices the result into
 * newsSdk.sections. Because getSection(slug) searches newsSdk.sections, what it finds depends on
 * whether that merge has run and with which sitemap.
 */
package com.sylavel.handset.config;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.config.model.breakingnews.BreakingNews;
import com.sylavel.api.config.model.sitemap.SiteMap;
import com.sylavel.handset.config.labelConfig.LabelConfigurations;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import app.content2.SiteMapUrlsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

/**
 * Configuration model filled from keys named by SerializedName. Several getters read settings or
 * roadblock without a null check, so those objects must be set before they are called.
 */
public class AppConfig {

    /**
     * Supported Comment providers
     */
    public enum CommentProvider {
        LIVEFYRE,
        CORAL
    }

    /**
     * Read only through getFeaturedArticleCollectionIds; no getter carries this field's own name.
     */
    @SerializedName("audience_style_backgroundColor")
    private List<CollectionId> audienceStyleBackgroundColor;


    /**
     * Starts as a ready-made BreakingNews instance, so getBreakingNews has an object to return
     * when nothing replaces it.
     */
    @SerializedName("breaking_news")
    private BreakingNews breakingNews = new BreakingNews("");

    @SerializedName("defcon_template")
    private List<CollectionId> defconCollectionIds;

    /**
     * Returns null when the news SDK block is absent. Otherwise it returns the live list that
     * getSitemapWithAdditionalSections edits in place, so the contents can change between calls.
     */
    public List<Section> getSections() {
        return (newsSdk == null ? null : newsSdk.sections);
    }

    @SerializedName("carousel_sections")
    public List<Section> carousalSections;

    @SerializedName("hub_carousel_sections")
    public List<Section> hubCarouselSections;

    @SerializedName("health_carousel_sections")
    public List<HealthTopicsCarousel> healthTopicsCarouselSection;

    @SerializedName("home_config")
    public HomeConfig homeConfig;

    @SerializedName("index_config")
    public List<IndexConfig> indexConfig;

    @SerializedName("watch")
    private List<Section> watch;

    @SerializedName("games")
    private List<Section> games;

    @Nullable
    public List<Section> getWatch() {
        return watch;
    }

    @SerializedName("mynews")
    private List<Section> myNews;

    @SerializedName("labelConfigurations")
    public List<LabelConfigurations> labelConfigurations;

    @SerializedName("personalisation_configs")
    public List<PersonalisationConfig> personalisationConfigs;

    @SerializedName("id5_partner_id")
    private String id5PartnerId;

    @SerializedName("id5_url")
    private String id5URL;

    @SerializedName("enable_olympic_logos")
    private boolean enableOlympicLogos;

    @SerializedName("article_page_config")
    public ArticlePageConfig articlePageConfig;

    @SerializedName("eol_banner_config")
    public EOLBannerConfig bannerConfig;

    @SerializedName("home_vertical_videos_config")
    private VerticalVideosConfig homeVerticalVideosConfig;

    @SerializedName("teams_carousal_config")
    public List<TeamsCarousalConfig> teamCarousalConfig;

    @SerializedName("featured_carousal_config")
    public List<FeaturedCarouselConfig> featuredCarousalConfig;

    @SerializedName("tv_hub_config")
    public List<TVHubConfigItem> tvHubConfig;

    @SerializedName("tv_carousel_home_config")
    public TVHubConfigItem tvCarouselHomeConfig;

    @SerializedName("roadblock")
    public RoadblockConfig roadblock;

    @SerializedName("settings")
    public SettingsConfig settings;

    @SerializedName("long_form_article_config")
    public LongFormArticleConfig longFormArticleConfig = new LongFormArticleConfig(false, new ArrayList<>(), new ArrayList<>());

    @SerializedName("real_estate")
    public RealEstateArticleConfig realEstateArticleConfig = new RealEstateArticleConfig(false, "");

    @SerializedName("health_vertical_video")
    public HealthShortsConfigItem healthShortsConfig;

    @SerializedName("splash_screen_data")
    public SplashScreenData splashScreenData;

    @SerializedName("puzzle_config")
    public PuzzleConfig puzzleConfig;

    @SerializedName("recipe_carousel")
    public RecipeCarouselConfig recipeCarousel;

    /**
     * Ignores the myNews field entirely; the result is the merged sitemap list, or null when the
     * context, the stored sitemap or its sections are missing.
     */
    @Nullable
    public List<Section> getMyNews(@Nullable Context context) {

        return getSitemapWithAdditionalSections(context);
    }

    /**
     * Searches newsSdk.sections, so sitemap sections are only found here after
     * getSitemapWithAdditionalSections has spliced them in.
     */
    @Nullable
    public Section getSection(@NotNull final String slug) {
        return getSection(getSections(), slug);
    }


    /**
     * Depth-first search that returns the first match in list order. A section with non-null
     * subSections is never compared itself; only its children are searched. For example, with
     * [news{world}, sport] and slug "sport", the search finds nothing under news and then returns
     * the sport leaf.
     */
    @Nullable
    private Section getSection(@Nullable final List<Section> sections, @NotNull final String slug) {

        // The slug null check still runs despite the annotation; a null or empty list simply
        // yields null.
        if (sections != null && sections.size() > 0 && slug != null) {
            for (Section section : sections) {
                if (section.subSections != null) {
                    final Section subSection = getSection(section.subSections, slug);
                    if (subSection != null) {
                        return subSection;
                    }
                } else if (slug.equals(section.slug)) {
                    return section;
                }

            }
        }
        return null;
    }

    /**
     * Runs the full sitemap merge first, with its side effects on newsSdk.sections, and then
     * searches the result.
     */
    @Nullable
    public Section getMyNews(@Nullable Context context, @NotNull final String slug) {
        return getSection(getMyNews(context), slug);
    }

    @Nullable
    public Section getWatch(@NotNull final String slug) {
        return getSection(getWatch(), slug);
    }


    //Inserts each additional section above or below the section whose slug it references.
    private boolean addAdditionalSections(final List<Section> sections, Map<String, Section> additionalSections) {
        // Consumes the map: each matched entry is removed so it is inserted once, and the method
        // returns true as soon as the map is empty so every recursion level stops. A false result
        // means some anchors matched no slug at any depth.
        if (sections != null && additionalSections != null && additionalSections.size() > 0) {

            for (int i = 0; i < sections.size(); ++i) {
                Section section = sections.get(i);
                if (additionalSections.containsKey(section.slug)) {
                    Section newSection = additionalSections.remove(section.slug);
                    // The above position is checked first, the same precedence
                    // getAdditionalSections uses when choosing the key, so the key and the
                    // insertion side agree.
                    if (newSection.positionAbove != null) {
                        sections.add(i, newSection);
                        // Stepping back makes the loop visit the inserted section next and then
                        // the anchor at its shifted index. For example, [home, sport] with {sport:
                        // X above} becomes [home, X, sport]; index 1 is X, and index 2 is sport,
                        // whose key is already gone.
                        --i;
                    } else if (newSection.positionBelow != null) {
                        // Placed right after the anchor, so the next iteration visits it and
                        // checks its own slug against the map.
                        sections.add(i + 1, newSection);
                    }
                    if (additionalSections.size() == 0) {
                        return true;
                    }

                }
                // Nested lists are searched with the same shared map, so an anchor can sit at any
                // depth.
                if (section.subSections != null && section.subSections.size() > 0) {
                    if (addAdditionalSections(section.subSections, additionalSections)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    //Marks the sections whose slugs are in the given list as locked
    private boolean setLockedMyNews(final List<Section> sections, List<String> lockedSections) {
        // Like the insertion walk, this consumes the slug list it is given. It locks only leaf
        // sections and recurses into parents without locking them. It stops early once every slug
        // has been found.
        if (sections != null && lockedSections != null && lockedSections.size() > 0) {
            for (Section section : sections) {
                if (section.subSections != null) {
                    if (setLockedMyNews(section.subSections, lockedSections)) {
                        return true;
                    }
                } else if (lockedSections.contains(section.slug)) {
                    section.locked = true;
                    // remove drops one occurrence, so a slug listed twice can lock two different
                    // leaves.
                    lockedSections.remove(section.slug);
                    if (lockedSections.size() <= 0)
                        return true;
                }
            }
        }
        return false;
    }



    @Nullable
    public List<Widget> getWidgets(@NotNull final String type) {

        // The widget map inside NewsSdkConfig is built on first use.
        return newsSdk == null ? null : newsSdk.getWidgets(type);
    }

    @SerializedName("topics_routes")
    public List<String> topicsRoutes;

    @SerializedName("topics_carousel")
    public TopicCarousel topicsCarousel;

    public boolean topicCarouselEnabled() {
        // False when the carousel block is absent.
        return topicsCarousel != null && topicsCarousel.isEnabled();
    }

    public boolean exploreTopicsCarouselEnabled() {
        // Each link in the chain is null-checked, and Boolean.TRUE.equals makes a missing enabled
        // flag count as false.
        return commonIndexConfig != null &&
                commonIndexConfig.getExploreTopicConfig() != null &&
                commonIndexConfig.getExploreTopicConfig().getTopics() != null &&
                Boolean.TRUE.equals(commonIndexConfig.getExploreTopicConfig().getTopics().isEnabled());
    }

    /**
     * Get Common Index Configuration
     */
    @SerializedName("common_index_config")
    public CommonIndexConfig commonIndexConfig;

    /**
     * trending topics url
     */
    @SerializedName("trending_topics_url")
    public String trendingTopicsUrl;

    @SerializedName("comments_provider")
    private CommentProvider commentsProvider;

    @NotNull
    public CommentProvider getCommentsProvider() {
        // Falls back to CORAL whenever no provider value is set.
        return commentsProvider == null ? CommentProvider.CORAL : commentsProvider;
    }

    @SerializedName("news_sdk")
    public NewsSdkConfig newsSdk;

    /**
     * Lets tests choose the provider without going through JSON.
     */
    @VisibleForTesting
    public void setCommentsProvider(CommentProvider provider) {
        commentsProvider = provider;
    }

    @SerializedName("coral_upgrade_config")
    public CoralUpgradeConfig coralUpgradeConfig = new CoralUpgradeConfig();

    @SerializedName("mrec_advertisement")
    private List<MrecAdvertisement> mrecAdvertisements;

    @SerializedName("adobe_tracking_enabled")
    private boolean isAdobeTrackingEnabled;

    @SerializedName("tealium_enabled")
    private boolean isTealiumEnabled = false;

    // Tealium enable getter
    public boolean isTealiumEnabled() {
        return isTealiumEnabled;
    }

    public boolean isAdobeEAPEnabled() {
        // Reads the adobe_tracking_enabled key despite the method's different name.
        return isAdobeTrackingEnabled;
    }

    @SerializedName("nielsen_enabled")
    private boolean nielsenEnabled;

    public boolean isNielsenEnabled() {
        return nielsenEnabled;
    }

    @SerializedName("open_house_capability")
    public boolean openHouseCapability;

    @SerializedName("chartbeat_enabled")
    public boolean isChartbeatEnabled;

    public boolean isOpenHouseCapabilityEnabled() {
        return openHouseCapability;
    }

    /**
     * Get Mrec Advertisement
     */
    public List<MrecAdvertisement> getMrecAdvertisements() {
        return mrecAdvertisements;
    }

    @SerializedName("enable_ads")
    private boolean enableAds;

    public boolean isAdsEnabled() {
        return enableAds;
    }

    @SerializedName("enable_mrec_ads")
    private boolean enableMrecAds;

    public boolean isMrecAdsEnabled() {
        return enableMrecAds;
    }

    @SerializedName("enable_bw_player")
    private boolean enableBWPlayer;

    public boolean isBWPlayerEnabled() {
        return enableBWPlayer;
    }

    @SerializedName("sponsorLogo")
    public SponsorLogoConfig sponsorLogoConfig;

    @SerializedName("splashScreenSponsor")
    public SplashScreenSponsor splashScreenSponsor;

    @SerializedName("hub_index")
    public HubIndexConfig hubIndexConfig;

    @SerializedName("whats_new_sit_url")
    private String whatsNewSitURL;

    @SerializedName("whats_new_uat_url")
    private String whatsNewUatURL;

    @SerializedName("whats_new_prod_url")
    private String whatsNewProdURL;

    @SerializedName("snowplow_test_url")
    private String snowplowTestURL;

    @SerializedName("snowplow_prod_url")
    private String snowplowProdURL;

    @SerializedName("supercoach_endpoints")
    public SupercoachEndpoints supercoachEndpoints;

    @SerializedName("gift_count")
    private String giftCount;

    @SerializedName("sitemap_config")
    public SitemapConfiguration sitemapConfiguration;

    @SerializedName("personalisation_enabled")
    public Boolean personalisationEnabled;

    @SerializedName("id5_event_trigger")
    public Id5EventTrigger id5EventTrigger;

    
    public List<CollectionId> getDefconCollectionIds() {
        return defconCollectionIds;
    }

    /**
     * Get Background label collection ID
     */
    public List<CollectionId> getFeaturedArticleCollectionIds() {
        return audienceStyleBackgroundColor;
    }

    /**
     * Get Sponsor logo Configuration
     */
    public SponsorLogoConfig getSponsorLogoConfig() {
        return sponsorLogoConfig;
    }

    /**
     * Get Splash Screen configuration
     */
    public SplashScreenSponsor getSplashScreenSponsor() {
        return splashScreenSponsor;
    }

    /**
     * Set Splash screen configuration
     */
    public void setSplashScreenSponsor(SplashScreenSponsor splashScreenSponsor) {
        this.splashScreenSponsor = splashScreenSponsor;
    }


    @Nullable
    public List<Section> getDefaultMyNews() {
        return newsSdk == null ? null : newsSdk.myNewsDefault;
    }

    /**
     * Returns null when the recipe carousel block is absent.
     */
    public String getTorviTecAuthorQuery(){   // Getting taste component dslAuthorquery from config
        if(recipeCarousel!=null){
            return recipeCarousel.getDslAuthorQuery();
        }else{
            return null;
        }

    }

    /**
     * Returns whether the recipe carousel is enabled
     */
    public boolean isRecipeCarouselEnabled(){
        return recipeCarousel!=null && recipeCarousel.getEnable();
    }

    /**
     * Returns the stored sitemap as is, without the additional sections, the locks or the Top
     * Stories entry.
     */
    @Nullable
    public List<Section> getSitemapSections(@NotNull Context context) {
        SiteMap siteMap = SiteMapUrlsKt.getStoredSiteMap(context);
        return siteMap != null ? siteMap.getSections() : null;
    }

    // The sitemap sections the last call below put in front of newsSdk.sections.
    private transient List<Section> sitemapSectionsInSections = new ArrayList<>();

    //Get the stored sitemap sections, add additional sections and mark the default locked ones
    @Nullable
    public List<Section> getSitemapWithAdditionalSections(@Nullable Context context) {
        // Returns null early when there is no context, no stored sitemap, or a sitemap without
        // sections.
        if (context == null)
            return null;
        SiteMap siteMap = SiteMapUrlsKt.getStoredSiteMap(context.getApplicationContext());
        if (siteMap == null)
            return null;
        if (siteMap.getSections() == null) {
            return null;
        }

        Gson gson = new Gson();

        List<Section> siemapSection = SiteMapUrlsKt.getStoredSiteMap((context)).getSections();
        if (newsSdk != null) {

            // The raw field is checked before the keyed map is built, so configs without
            // additional sections skip the insertion walk.
            if (siemapSection != null && newsSdk.additionalSections != null)
                addAdditionalSections(siemapSection, newsSdk.getAdditionalSections());

            List<Section> defaultSection = newsSdk.myNewsDefault;
            if (defaultSection != null) {
                // Collects the slugs of defaults flagged locked. For example, defaults [news
                // locked, sport unlocked] give ["news"], so only the sitemap leaf with slug news
                // is marked locked.
                List<String> lockedString = Stream.of(defaultSection)
                        .filter(f -> f.locked)
                        .map(f -> f.slug)
                        .collect(Collectors.toList());
                setLockedMyNews(siemapSection, lockedString);
            }
            if (siemapSection != null) {
                // Copies happen before the Top Stories entry is added, so newsSdk.sections gets
                // the sitemap sections but not that entry. Each call puts them there in place of
                // the ones the call before put there; a config without sections is left without.
                if (newsSdk.sections != null) {
                    newsSdk.sections.removeAll(sitemapSectionsInSections);
                    // Index 0 keeps the sitemap order and places it ahead of the config's own
                    // sections.
                    newsSdk.sections.addAll(0, siemapSection);
                    sitemapSectionsInSections = new ArrayList<>(siemapSection);
                }
                // The Top Stories entry goes at the head of the returned list only. When newsSdk
                // is null, none of the merging happens and the sitemap list comes back without
                // this entry.
                siemapSection.add(0, new Section("Top Stories", "home", true));
            }
        }
        return siemapSection;
    }

    @Nullable
    public String getWhatsNewSitURL() {
        return whatsNewSitURL;
    }


    /**
     * @return whatsNewUatURL
     */
    @Nullable
    public String getWhatsNewUatURL() {
        return whatsNewUatURL;
    }

    @Nullable
    public String getWhatsNewProdURL() {
        return whatsNewProdURL;
    }

    @Nullable
    public String getSnowplowTestURL() {
        return snowplowTestURL;
    }

    @Nullable
    public String getSnowplowProdURL() {
        return snowplowProdURL;
    }

    public String getGiftCount() {
        return giftCount;
    }


    public PuzzleConfig getPuzzleConfig() {
        return puzzleConfig;
    }


    public HealthShortsConfigItem getHealthShortsConfig() {
        return healthShortsConfig;
    }

    public List<HealthTopicsCarousel> getHealthTopicsCarouselSection() {
        return healthTopicsCarouselSection;
    }

    public TVHubConfigItem getTvCarouselHomeConfig() {
        return tvCarouselHomeConfig;
    }

    public VerticalVideosConfig getHomeVerticalVideosConfig() {
        return homeVerticalVideosConfig;
    }


    public boolean getIsInAppRatingsEnabled() {
        // Reads settings without a null check, like most getters below.
        return Boolean.TRUE.equals(settings.isInAppRatingsEnabled);
    }

    /**
     * Get EOL banner Configuration
     */
    public EOLBannerConfig getEOLBannerConfig() {
        return bannerConfig;
    }

    public String getBreachFAQ() {
        // Joins the subscribe prefix and the FAQ part as plain strings. For example, "/subscribe"
        // and "/faq" give "/subscribe/faq", and a null part appears as the text null.
        return roadblock.subscribe + roadblock.faq;
    }

    public String getSubscribe() {
        return roadblock.subscribe;
    }

    public String getTermsConditions() {
        return settings.termsConditions;
    }

    public String getPrivacyPolicy() {
        return settings.privacyPolicy;
    }

    public String getSubscriptionTermsConditions() {
        return settings.subscriptionTermsCondition;
    }

    public String getRegistrationTermsConditions() {
        return settings.termsConditionsRegistration;
    }

    public List<Section> getGames() {
        return games;
    }

    public String getFeedBackUrl() {
        return settings.feedBackUrl;
    }

    public String getCommentGuidelines() {
        // Uses a fixed guidelines address when the config supplies none.
        return settings.guidelines != null ? settings.guidelines : "https://www.publisher.example/commenting-guidelines";
    }

    public String getFaqUrl() {
        return settings.faqUrl;
    }

    public VideoConfig getVideoConfig() {
        // Unlike the other settings getters, this one returns null instead of failing when
        // settings is unset.
        return settings != null ? settings.videoConfig : null;
    }

    public long getReadArticleDelay() {
        return settings.readArticleDelay;
    }

    public void setMrecAdvertisements(List<MrecAdvertisement> mrecAdvertisements) {
        this.mrecAdvertisements = mrecAdvertisements;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public boolean isOlympicLogosEnabled() {
        return enableOlympicLogos;
    }

    public String getId5PartnerId() {
        return id5PartnerId;
    }

    public String getId5URL() {
        return id5URL;
    }

    public boolean needUpdate(int versionCode) {
        // True only when an update block exists and the given build is older. For example, a
        // versionCode of 120 against a configured 125 gives true, while 125 gives false.
        return !(newsSdk == null || newsSdk.update == null) && versionCode < newsSdk.update.versionCode;
    }

    public boolean isForceUpdate() {
        // Reads the force flag alone without comparing versions, so it can be true while
        // needUpdate is false.
        return !(newsSdk == null || newsSdk.update == null) && newsSdk.update.isForce;
    }

    public CoralUpgradeConfig getCoralUpgradeConfig() {
        return coralUpgradeConfig;
    }


    public BreakingNews getBreakingNews() {
        return breakingNews;
    }
}
