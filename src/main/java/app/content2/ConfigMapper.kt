/*
 * Converts app configuration from the handset and content API model classes into the matching repo
 * model classes. It also converts a repo Section back into an API Section and turns one
 * top-stories VideoItem into two other VideoItem types. Each type has one mapper function, and
 * every list variant calls the single-item mapper once per element, keeping order and size.
 * toFirebaseConfig is the entry point that builds a whole FirebaseConfig from an AppConfig by
 * calling most of the other mappers. Nested values that are absent stay null in the result, except
 * health carousel sections and the coral upgrade config, which get fallbacks. The object keeps no
 * state, so the functions can be called in any order.
 */
package app.content2

import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.breakingnews.BreakingNews
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.ArticlePageConfig
import com.sylavel.handset.config.CollectionId
import com.sylavel.handset.config.CommonIndexConfig
import com.sylavel.handset.config.CoralUpgradeConfig
import com.sylavel.handset.config.EOLBannerConfig
import com.sylavel.handset.config.FeaturedCarouselConfig
import com.sylavel.handset.config.HealthShortsConfigItem
import com.sylavel.handset.config.HealthTopicsCarousel
import com.sylavel.handset.config.HomeConfig
import com.sylavel.handset.config.HubIndexConfig
import com.sylavel.handset.config.PersonalisationPlacement
import com.sylavel.handset.config.SitemapConfiguration
import com.sylavel.handset.config.UpdateConfig
import com.sylavel.handset.config.VerticalVideosConfig
import com.sylavel.handset.config.VideoConfig
import com.sylavel.handset.config.Widget
import com.sylavel.handset.config.labelConfig.Color
import com.sylavel.handset.config.labelConfig.LabelItem
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.repo.model.config.CollectionTemplate
import com.sylavel.taldatia.repo.model.config.Config
import com.sylavel.taldatia.repo.model.config.DefaultPosition
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.HealthCarouselSection
import com.sylavel.taldatia.repo.model.config.HomeCommonConfig
import com.sylavel.taldatia.repo.model.config.LongFormArticleConfig
import com.sylavel.taldatia.repo.model.config.RealEstateArticleConfig
import com.sylavel.taldatia.repo.model.config.SitemapConfigConfiguration
import com.sylavel.taldatia.repo.model.config.TopicCarousel

/**
 * Has no fields, so nothing carries over between calls; each function only reads its argument and
 * returns a newly constructed target object.
 */
object ConfigMapper {

    /**
     * Reads every value through the source's get and is methods. toFirebaseConfig uses this mapper
     * twice: once for the home common trendingTopics and once for the top-level
     * trendingTopicsConfig.
     */
    fun mapTopicCarousel(
        carousel: com.sylavel.handset.config.TopicCarousel
    ): TopicCarousel {
        return TopicCarousel(
            title = carousel.getTitle(),
            endpoint = carousel.getEndpoint(),
            useLozenges = carousel.getUseLozenges(),
            enabled = carousel.isEnabled(),
            imagesEndpoint = carousel.getImagesEndpoint()
        )
    }

    /**
     * Every field is copied across, with imageTabletUrl read from getImageTabletUrl().
     */
    fun mapWidget(widget: Widget): com.sylavel.taldatia.repo.model.config.Widget {
        // mapConfig, mapIndexCommonConfig, mapCommonIndexConfig and mapWidgetList all build their
        // widgets here, so a change to this copy reaches every one of those screens' configs.
        return com.sylavel.taldatia.repo.model.config.Widget(
            type = widget.type,
            title = widget.getTitle(),
            position = widget.position,
            bottomPosition = widget.getBottomPosition(),
            positionTablet = widget.getPositionTablet(),
            endpoint = widget.getEndpoint(),
            path = widget.getPath(),
            packageName = widget.getPackageName(),
            series = widget.series,
            participant = widget.participant,
            enabled = widget.enabled,
            webContentUrl = widget.webContentUrl,
            tabletRowPosition = widget.getTabletRowPosition(),
            nextSeasonMatchStartDate = widget.getNextSeasonMatchStartDate(),
            imageUrl = widget.imageUrl,
            imageTabletUrl = widget.getImageTabletUrl(),
            clickUrl = widget.clickUrl,
            openIn = widget.openIn,
            openInnerLinksInSameWebView = widget.openInnerLinksInSameWebView,
            linkSlug = widget.getLinkSlug(),
            body = widget.getBody(),
            isBanner = widget.getIsBanner()
        )
    }


    /**
     * A missing widget list becomes an empty list rather than null, so callers of the tablet
     * config can iterate without a null check. For example, a source with widgets = null gives
     * Config(widgets = []).
     */
    fun mapConfig(config: com.sylavel.handset.config.Config): Config {
        return Config(
            widgets = config.widgets?.map { mapWidget(it) } ?: emptyList()
        )
    }


    /**
     * Copies route, description, enabled flag and order as they are. Entries are not sorted or
     * filtered by order or isEnabled here; that is left to whoever reads the result.
     */
    fun mapHealthCarouselSection(
        carousel: HealthTopicsCarousel
    ): HealthCarouselSection {
        return HealthCarouselSection(
            route = carousel.route,
            description = carousel.description,
            isEnabled = carousel.isEnabled,
            order = carousel.order
        )
    }

    /**
     * The output has one section per input entry, in the same order; an empty list gives an empty
     * list.
     */
    fun mapHealthCarouselSections(
        list: List<HealthTopicsCarousel>
    ): List<HealthCarouselSection> {
        return list.map { mapHealthCarouselSection(it) }
    }

    /**
     * Unlike mapConfig, this keeps a missing collectionTemplates list as null instead of turning
     * it into an empty list, so readers must handle both null and empty.
     */
    fun mapHomeCommonConfig(config: com.sylavel.handset.config.CommonConfig): HomeCommonConfig {
        return HomeCommonConfig(
            trendingTopics = config.trendingTopics?.let { mapTopicCarousel(it) },
            collectionTemplates = config.collectionTemplates?.map { mapCollectionTemplate(it) }
        )
    }

    /**
     * Only title, id and renderStyle are carried over, with no checks on their values.
     */
    fun mapCollectionTemplate(template: com.sylavel.handset.config.CollectionTemplate): CollectionTemplate {
        return CollectionTemplate(
            title = template.title,
            id = template.id,
            renderStyle = template.renderStyle
        )
    }

    /**
     * The source commonConfig lands in the target field named common. If either commonConfig or
     * tablet is absent, that target field is null.
     */
    fun mapHomeConfig(config: HomeConfig): com.sylavel.taldatia.repo.model.config.HomeConfig {
        return com.sylavel.taldatia.repo.model.config.HomeConfig(
            common = config.commonConfig?.let { mapHomeCommonConfig(it) },
            tablet = config.tablet?.let { mapConfig(it) }
        )
    }

    /**
     * Reads through getters. toFirebaseConfig uses it both for the single tvCarouselHomeConfig and
     * for each entry of the tvHubConfig list.
     */
    fun mapTvHubConfigItem(item: com.sylavel.handset.config.TVHubConfigItem): com.sylavel.taldatia.repo.model.config.TVHubConfigItem {
        return com.sylavel.taldatia.repo.model.config.TVHubConfigItem(
            slug = item.getSlug(),
            title = item.getTitle(),
            order = item.getOrder(),
            isEnabled = item.isEnabled(),
            carouselEnabled = item.getCarouselEnabled(),
            carouselItemCount = item.getCarouselItemCount(),
            mosaicCount = item.getMosaicCount(),
            mosaicColumnCount = item.getMosaicColumnCount()
        )
    }

    /**
     * Arguments are passed by position, so their order must follow the target constructor's
     * parameter order. If either class reorders parameters of compatible types, such as the three
     * counts, values would be swapped with no compile error.
     */
    fun mapHealthShortsConfigItem(item: HealthShortsConfigItem): com.sylavel.taldatia.repo.model.config.HealthShortsConfigItem {
        return com.sylavel.taldatia.repo.model.config.HealthShortsConfigItem(
            item.slug,
            item.title,
            item.order,
            item.isEnabled,
            item.carouselEnabled,
            item.carouselItemCount,
            item.mosaicCount,
            item.mosaicColumnCount
        )
    }

    /**
     * The repo carousel carries only the enabled flag.
     */
    fun mapExploreTopicCarousel(carousel: com.sylavel.handset.config.ExploreTopicCarousel): com.sylavel.taldatia.repo.model.config.ExploreTopicCarousel {
        return com.sylavel.taldatia.repo.model.config.ExploreTopicCarousel(
            isEnabled = carousel.isEnabled
        )
    }

    /**
     * The source's topics field becomes exploreTopicsCarousel in the result. It stays null when
     * topics is absent, while endpoint is copied as is.
     */
    fun mapExploreTopicConfig(config: com.sylavel.handset.config.ExploreTopicConfig): com.sylavel.taldatia.repo.model.config.ExploreTopicConfig {
        return com.sylavel.taldatia.repo.model.config.ExploreTopicConfig(
            endpoint = config.endpoint,
            exploreTopicsCarousel = config.topics?.let { mapExploreTopicCarousel(it) }
        )
    }

    /**
     * Positional: collection_id goes first, then hexColor. mapFeaturedArticleCollectionIds builds
     * the same target type separately with named arguments.
     */
    fun mapCollectionId(id: CollectionId): com.sylavel.taldatia.repo.model.config.CollectionId {
        return com.sylavel.taldatia.repo.model.config.CollectionId(
            id.collection_id,
            id.hexColor
        )
    }

    /**
     * Only collectionId is carried into the repo BreakingNews.
     */
    fun mapBreakingNews(news: BreakingNews): com.sylavel.taldatia.repo.model.config.BreakingNews {
        return com.sylavel.taldatia.repo.model.config.BreakingNews(
            collectionId = news.collectionId
        )
    }

    /**
     * The null-safe map followed by orEmpty() turns a missing widget list into an empty one, the
     * same outcome as the ?: emptyList() form used in mapConfig.
     */
    fun mapIndexCommonConfig(config: com.sylavel.handset.config.IndexConfig.CommonConfig): com.sylavel.taldatia.repo.model.config.IndexConfig.CommonConfig {
        return com.sylavel.taldatia.repo.model.config.IndexConfig.CommonConfig(
            widgets = config.widgets?.map { mapWidget(it) }.orEmpty()
        )
    }

    /**
     * routes is handed over as is, without mapping. Only the nested commonConfig is converted, and
     * it stays null when absent.
     */
    fun mapIndexConfig(config: com.sylavel.handset.config.IndexConfig): com.sylavel.taldatia.repo.model.config.IndexConfig {
        return com.sylavel.taldatia.repo.model.config.IndexConfig(
            routes = config.routes,
            commonConfig = config.commonConfig?.let { mapIndexCommonConfig(it) }
        )
    }

    /**
     * Gives one IndexConfig per input, in input order.
     */
    fun mapIndexConfigs(list: List<com.sylavel.handset.config.IndexConfig>): List<com.sylavel.taldatia.repo.model.config.IndexConfig> {
        return list.map { mapIndexConfig(it) }
    }

    /**
     * Widgets fall back to an empty list, while a missing exploreTopicConfig stays null.
     * toFirebaseConfig converts this same explore config a second time for its top-level field, so
     * the two results are separate objects.
     */
    fun mapCommonIndexConfig(config: CommonIndexConfig): com.sylavel.taldatia.repo.model.config.CommonIndexConfig {
        return com.sylavel.taldatia.repo.model.config.CommonIndexConfig(
            widgets = config.widgets?.map { mapWidget(it) }.orEmpty(),
            exploreTopicConfig = config.exploreTopicConfig?.let { mapExploreTopicConfig(it) }
        )
    }

    /**
     * toFirebaseConfig uses this for defconCollectionIds.
     */
    fun mapCollectionIds(list: List<CollectionId>): List<com.sylavel.taldatia.repo.model.config.CollectionId> {
        return list.map { mapCollectionId(it) }
    }

    /**
     * Copies 16 properties from the API Section into the repo Section. mapApiSection copies the
     * same 16 back, so a round trip keeps exactly these. Any property added to one side has to be
     * added to both functions to survive the trip.
     */
    fun mapSection(section: Section): com.sylavel.taldatia.repo.model.config.Section {
        return com.sylavel.taldatia.repo.model.config.Section(
            id = section.id,
            title = section.title,
            icon = section.icon,
            slug = section.slug,
            url = section.url,
            articleLimit = section.articleLimit,
            positionAbove = section.positionAbove,
            positionBelow = section.positionBelow,
            order = section.order,
            isPremium = section.isPremium,
            packageName = section.packageName,
            showOnlyForSubscribers = section.showOnlyForSubscribers,
            showLoggedInOnly = section.showLoggedInOnly,
            path = section.path,
            endpoint = section.endpoint,
            locked = section.locked
        )
    }

    /**
     * Keeps the order and size of the input list.
     */
    fun mapSections(list: List<Section>): List<com.sylavel.taldatia.repo.model.config.Section> {
        return list.map { mapSection(it) }
    }

    /**
     * Runs in the opposite direction to mapSection. It relies on the API Section having a
     * no-argument constructor and mutable properties, since the result is built by assignment
     * rather than through constructor arguments.
     */
    fun mapApiSection(section: com.sylavel.taldatia.repo.model.config.Section): Section {
        // Starts from a default instance. Any API Section property not set below keeps whatever
        // value Section() gives it.
        val apiSection = Section()
        apiSection.id = section.id
        apiSection.title = section.title
        apiSection.icon = section.icon
        apiSection.slug = section.slug
        apiSection.url = section.url
        apiSection.articleLimit = section.articleLimit
        apiSection.positionAbove = section.positionAbove
        apiSection.positionBelow = section.positionBelow
        apiSection.order = section.order
        apiSection.isPremium = section.isPremium
        apiSection.packageName = section.packageName
        apiSection.showOnlyForSubscribers = section.showOnlyForSubscribers
        apiSection.showLoggedInOnly = section.showLoggedInOnly
        apiSection.path = section.path
        apiSection.endpoint = section.endpoint
        apiSection.locked = section.locked
        return apiSection
    }

    /**
     * videoConfig is passed straight to mapVideoConfig, which takes a non-null VideoConfig, so the
     * settings object must carry one. Every other value is copied as is.
     */
    fun mapSettingsConfig(config: com.sylavel.handset.config.SettingsConfig): com.sylavel.taldatia.repo.model.config.SettingsConfig {
        return com.sylavel.taldatia.repo.model.config.SettingsConfig(
            termsConditions = config.termsConditions,
            guidelines = config.guidelines,
            termsConditionsRegistration = config.termsConditionsRegistration,
            faqUrl = config.faqUrl,
            privacyPolicy = config.privacyPolicy,
            videoConfig = mapVideoConfig(config.videoConfig),
            readArticleDelay = config.readArticleDelay
        )
    }

    /**
     * The source property is showPrerollAds with a lower-case r, and it becomes showPreRollAds in
     * the repo model.
     */
    fun mapVideoConfig(config: VideoConfig): com.sylavel.taldatia.repo.model.config.VideoConfig {
        return com.sylavel.taldatia.repo.model.config.VideoConfig(
            showPreRollAds = config.showPrerollAds,
            videoAdsUrl = config.videoAdsUrl
        )
    }

    /**
     * All three values come through getters; linkedRoutes is passed along without being mapped.
     */
    fun mapTeamsCarousalConfig(config: com.sylavel.handset.config.TeamsCarousalConfig): com.sylavel.taldatia.repo.model.config.TeamsCarousalConfig {
        return com.sylavel.taldatia.repo.model.config.TeamsCarousalConfig(
            teamRoute = config.getTeamRoute(),
            linkedRoutes = config.getLinkedRoutes(),
            position = config.getPosition()
        )
    }

    /**
     * Keeps the input order, which toFirebaseConfig passes through as teamCarouselConfig.
     */
    fun mapTeamsCarousalConfigs(list: List<com.sylavel.handset.config.TeamsCarousalConfig>): List<com.sylavel.taldatia.repo.model.config.TeamsCarousalConfig> {
        return list.map { mapTeamsCarousalConfig(it) }
    }

    /**
     * Copies route, linkedRoutes, position and isEnabled as they are; nothing is filtered out when
     * isEnabled is false.
     */
    fun mapFeaturedCarouselConfig(config: FeaturedCarouselConfig): com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig {
        return com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig(
            route = config.route,
            linkedRoutes = config.linkedRoutes,
            position = config.position,
            isEnabled = config.isEnabled
        )
    }

    /**
     * Gives one featured carousel config per input, in input order.
     */
    fun mapFeaturedCarouselConfigs(configs: List<FeaturedCarouselConfig>): List<com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig> {
        return configs.map { mapFeaturedCarouselConfig(it) }
    }

    /**
     * Both values come through getters. toFirebaseConfig uses this for homeVerticalVideosConfig.
     */
    fun mapVerticalVideosConfig(config: VerticalVideosConfig): com.sylavel.taldatia.repo.model.config.VerticalVideosConfig {
        return com.sylavel.taldatia.repo.model.config.VerticalVideosConfig(
            shouldExcluded = config.getShouldExcluded(),
            collectionId = config.getCollectionId()
        )
    }

    /**
     * The unqualified LongFormArticleConfig constructor resolves to the imported repo-model class,
     * the same type as the declared return type. Only the parameter uses the handset class.
     */
    fun mapLongFormArticleConfig(config: com.sylavel.handset.config.LongFormArticleConfig): com.sylavel.taldatia.repo.model.config.LongFormArticleConfig {
        return LongFormArticleConfig(
            isEnabled = config.isEnabled,
            linkedKeywords = config.linkedKeywords,
            excludedKeywords = config.excludedKeywords
        )
    }

    /**
     * As in the long-form mapper, the bare RealEstateArticleConfig name resolves to the imported
     * repo-model class. pathToAppend is copied without being changed.
     */
    fun mapRealEstateArticleConfig(config: com.sylavel.handset.config.RealEstateArticleConfig): com.sylavel.taldatia.repo.model.config.RealEstateArticleConfig {
        return RealEstateArticleConfig(
            isEnabled = config.isEnabled,
            pathToAppend = config.pathToAppend
        )
    }

    /**
     * The snake_case article_limit and the isEnable name are kept the same on both sides, so
     * renaming either class's property means changing this mapping.
     */
    fun mapHubIndexConfig(config: HubIndexConfig): com.sylavel.taldatia.repo.model.config.HubIndexConfig {
        return com.sylavel.taldatia.repo.model.config.HubIndexConfig(
            slug = config.slug,
            article_limit = config.article_limit,
            isEnable = config.isEnable,
            showNewBadge = config.showNewBadge
        )
    }

    /**
     * Unlike mapConfig, a missing items list stays null here. Each present widget goes through
     * mapWidget, and slugs is passed along unchanged.
     */
    fun mapWidgetList(list: com.sylavel.handset.config.WidgetList): com.sylavel.taldatia.repo.model.config.WidgetList {
        return com.sylavel.taldatia.repo.model.config.WidgetList(
            slugs = list.slugs,
            items = list.items?.map { mapWidget(it) }
        )
    }

    /**
     * The return type is the imported repo DefaultPosition, while the parameter is the handset
     * class, spelled out with its full name.
     */
    fun mapDefaultPosition(position: com.sylavel.handset.config.DefaultPosition): DefaultPosition {
        return DefaultPosition(
            multi_column_layout_position = position.multi_column_layout_position,
            single_column_layout_position = position.single_column_layout_position
        )
    }

    /**
     * default_position is mapped without a null check, so each advertisement must carry one. The
     * backticks around is_enabled only quote the identifier.
     */
    fun mapMrecAdvertisement(advertisement: com.sylavel.handset.config.MrecAdvertisement): com.sylavel.taldatia.repo.model.config.MrecAdvertisement {
        return com.sylavel.taldatia.repo.model.config.MrecAdvertisement(
            default_position = mapDefaultPosition(advertisement.default_position),
            is_enabled = advertisement.`is_enabled`
        )
    }

    /**
     * Gives one advertisement per input, in input order.
     */
    fun mapMrecAdvertisements(list: List<com.sylavel.handset.config.MrecAdvertisement>): List<com.sylavel.taldatia.repo.model.config.MrecAdvertisement> {
        return list.map { mapMrecAdvertisement(it) }
    }

    /**
     * The OS version list and the alert message template are copied as they are. No template
     * values are filled in and no version is compared here.
     */
    fun mapEolBannerConfig(config: EOLBannerConfig): com.sylavel.taldatia.repo.model.config.EOLBannerConfig {
        return com.sylavel.taldatia.repo.model.config.EOLBannerConfig(
            isEnabled = config.isEnabled,
            unsupportedOSVersions = config.unsupportedOSVersions,
            alertMessageTemplate = config.alertMessageTemplate
        )
    }

    /**
     * Copies the enabled flag and URL as they are.
     */
    fun mapSponsorLogoConfig(config: com.sylavel.handset.config.SponsorLogoConfig): com.sylavel.taldatia.repo.model.config.SponsorLogoConfig {
        return com.sylavel.taldatia.repo.model.config.SponsorLogoConfig(
            isEnabled = config.isEnabled,
            url = config.url
        )
    }

    /**
     * route and label are copied directly, and only the optional colour needs its own mapper.
     */
    fun mapLabelItem(item: LabelItem): com.sylavel.taldatia.repo.model.config.labelConfig.LabelItem {
        return com.sylavel.taldatia.repo.model.config.labelConfig.LabelItem(
            route = item.route,
            label = item.label,
            color = item.color?.let { mapColor(it) } // Map Color if it is not null
        )
    }

    /**
     * Copies the background and text colour values without checking their format.
     */
    fun mapColor(color: Color): com.sylavel.taldatia.repo.model.config.labelConfig.Color {
        return com.sylavel.taldatia.repo.model.config.labelConfig.Color(
            background = color.background,
            text = color.text
        )
    }

    /**
     * items is mapped without a null-safe call, so each configuration must carry an items list,
     * which may be empty.
     */
    fun mapLabelConfigurations(configurations: com.sylavel.handset.config.labelConfig.LabelConfigurations): com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations {
        return com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations(
            section = configurations.section,
            items = configurations.items.map { mapLabelItem(it) } // Map each LabelItem in the list
        )
    }

    /**
     * Gives one label configuration per input, keeping the sections in input order.
     */
    fun mapLabelConfigurationsList(list: List<com.sylavel.handset.config.labelConfig.LabelConfigurations>): List<com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations> {
        return list.map { mapLabelConfigurations(it) }
    }


    /**
     * Builds the complete repo FirebaseConfig from a single AppConfig. Scalar flags and URLs are
     * read straight from getters or properties, and every nested object or list is delegated to
     * the matching mapper in this object.
     */
    fun toFirebaseConfig(config: AppConfig): FirebaseConfig {

        // A nested value is mapped only when present: each ?.let or ?.map leaves the target null
        // when the source is null, so an AppConfig with no homeConfig gives homeConfig = null
        // rather than an empty object. commentsProvider is turned into text with toString() and
        // stays null when there is none. games, carouselSections, hubCarouselSections and
        // mrecAdvertisement map their elements inline instead of through the list helpers.
        return FirebaseConfig(
            newsSdk = config.newsSdk?.let { mapNewsSdkConfig(it) },
            roadblock = config.roadblock?.let { mapRoadblockConfig(it) },
            commentsProvider = config.getCommentsProvider()?.toString(),
            supercoachEndpoints = config.supercoachEndpoints?.let { mapSupercoachEndpoints(it) },

            id5EventTrigger = config.id5EventTrigger?.let { mapId5EventTrigger(it) },
            id5PartnerId = config.getId5PartnerId(),
            id5Url = config.getId5URL(),

            snowPlowTestUrl = config.getSnowplowTestURL(),
            snowPlowProdUrl = config.getSnowplowProdURL(),

            nielsonEnabled = config.isNielsenEnabled(),
            adobeTrackingEnabled = config.isAdobeEAPEnabled(),

            whatsNewSitUrl = config.getWhatsNewSitURL(),
            whatsNewUatUrl = config.getWhatsNewUatURL(),
            whatsNewProdUrl = config.getWhatsNewProdURL(),

            featuredArticleCollectionIds = config.getFeaturedArticleCollectionIds()?.let { mapFeaturedArticleCollectionIds(it) },
            breakingNews = config.getBreakingNews()?.let { mapBreakingNews(it) },
            defconCollectionIds = config.getDefconCollectionIds()?.let { mapCollectionIds(it) },

            sitemapConfiguration = config.sitemapConfiguration?.let { mapSitemapConfiguration(it) },
            recipeCarouselConfig = config.recipeCarousel?.let { mapRecipeCarouselConfig(it) },

            homeConfig = config.homeConfig?.let { mapHomeConfig(it) },
            exploreTopicConfig = config.commonIndexConfig?.exploreTopicConfig?.let { mapExploreTopicConfig(it) },
            indexConfig = config.indexConfig?.let { mapIndexConfigs(it) },
            commonIndexConfig = config.commonIndexConfig?.let { mapCommonIndexConfig(it) },
            trendingTopicsConfig = config.topicsCarousel?.let { mapTopicCarousel(it) },

            settingsConfig = config.settings?.let { mapSettingsConfig(it) },
            games = config.getGames()?.map { mapSection(it) },

            trendingTopicsUrl = config.trendingTopicsUrl,
            chartbeatEnabled = config.isChartbeatEnabled,

            carouselSections = config.carousalSections?.map { mapSection(it) },
            teamCarouselConfig = config.teamCarousalConfig?.let { mapTeamsCarousalConfigs(it) },

            enableOlympicLogos = config.isOlympicLogosEnabled(),
            featuredCarouselConfig = config.featuredCarousalConfig?.let { mapFeaturedCarouselConfigs(it) },
            homeVerticalVideosConfig = config.getHomeVerticalVideosConfig()?.let { mapVerticalVideosConfig(it) },

            longFormArticleConfig = config.longFormArticleConfig?.let { mapLongFormArticleConfig(it) },

            enableAds = config.isAdsEnabled(),
            enableMrecAds = config.isMrecAdsEnabled(),
            enableBWPlayer = config.isBWPlayerEnabled(),

            realEstateArticleConfig = config.realEstateArticleConfig?.let { mapRealEstateArticleConfig(it) },
            hubIndexConfig = config.hubIndexConfig?.let { mapHubIndexConfig(it) },
            hubCarouselSections = config.hubCarouselSections?.map { mapSection(it) },
            tvCarouselHomeConfig = config.tvCarouselHomeConfig?.let { mapTvHubConfigItem(it) },
            tvHubConfig = config.tvHubConfig?.map { mapTvHubConfigItem(it) },

            mrecAdvertisement = config.getMrecAdvertisements()?.map { mapMrecAdvertisement(it) },

            eolBannerConfig = config.getEOLBannerConfig()?.let { mapEolBannerConfig(it) },
            sponsorLogo = config.sponsorLogoConfig?.let { mapSponsorLogoConfig(it) },
            labelConfigurations = config.labelConfigurations?.let { mapLabelConfigurationsList(it) },

            articlePageConfig = config.articlePageConfig?.let { mapArticlePageConfig(it) },
            healthShortsConfig = config.healthShortsConfig?.let { mapHealthShortsConfigItem(it) },
            personalisationEnabled = config.personalisationEnabled,
            personalisationConfigs = config.personalisationConfigs?.let { mapPersonalisationConfigs(it) },
            healthCarouselSections = config.healthTopicsCarouselSection?.let {
                // healthCarouselSections is never null in the result. An absent source gives an
                // empty list, and a source of two carousels gives two sections in the same order.
                mapHealthCarouselSections(
                    it
                )
            } ?: emptyList(),
            // Without a coral config, the handset defaults are used
            coralUpgradeConfig = mapCoralUpgradeConfig(
                config.coralUpgradeConfig ?: CoralUpgradeConfig()
            ),
            openHouseCapability = config.isOpenHouseCapabilityEnabled()
        )
    }

    /**
     * Receives either the app's own coral settings or a default-constructed handset instance from
     * toFirebaseConfig, and copies all five values either way.
     */
    fun mapCoralUpgradeConfig(coralUpgradeConfig: CoralUpgradeConfig):
            com.sylavel.taldatia.repo.model.config.CoralUpgradeConfig {
        return com.sylavel.taldatia.repo.model.config.CoralUpgradeConfig(
            isCoralV9Enabled = coralUpgradeConfig.isCoralV9Enabled,
            isCoralMaintenanceEnabled = coralUpgradeConfig.isCoralMaintenanceEnabled,
            maintenanceMessage = coralUpgradeConfig.maintenanceMessage,
            updateAppMessage = coralUpgradeConfig.updateAppMessage,
            linkTextWord = coralUpgradeConfig.linkTextWord
        )
    }

    /**
     * Positional: isForce, title, description, version, versionCode. The order must track the repo
     * constructor, since a reorder that keeps types compatible would not fail to compile.
     */
    fun mapUpdateConfig(updateConfig: UpdateConfig):
            com.sylavel.taldatia.repo.model.config.UpdateConfig {
        return com.sylavel.taldatia.repo.model.config.UpdateConfig(
            updateConfig.isForce,
            updateConfig.title,
            updateConfig.description,
            updateConfig.version,
            updateConfig.versionCode
        )
    }
    /**
     * linksToAvoid is handed over as is, without filtering or copying its entries.
     */
    fun mapArticlePageConfig(articlePageConfig: ArticlePageConfig):
            com.sylavel.taldatia.repo.model.config.ArticlePageConfig{
        return com.sylavel.taldatia.repo.model.config.ArticlePageConfig(
            linksToAvoid = articlePageConfig.linksToAvoid
        )
    }

    /**
     * Six positional arguments, starting with enable and ending with dslAuthorQuery. Their order
     * must match the repo RecipeCarouselConfig constructor.
     */
    fun mapRecipeCarouselConfig(config: com.sylavel.handset.config.RecipeCarouselConfig):
            com.sylavel.taldatia.repo.model.config.RecipeCarouselConfig {
        return com.sylavel.taldatia.repo.model.config.RecipeCarouselConfig(
            config.enable,
            config.title,
            config.numberOfCollection,
            config.numberOfRecipe,
            config.authorQuery,
            config.dslAuthorQuery
        )
    }

    /**
     * The target class is SitemapConfigConfiguration, a different name from the source
     * SitemapConfiguration. All four brand prefixes are copied unchanged.
     */
    fun mapSitemapConfiguration(
        configuration: SitemapConfiguration
    ): SitemapConfigConfiguration {
        return SitemapConfigConfiguration(
            sitemapBrandPrefix = configuration.sitemapBrandPrefix,
            authorsBrandPrefix = configuration.authorsBrandPrefix,
            teamsBrandPrefix = configuration.teamsBrandPrefix,
            homeNavigationBrandPrefix = configuration.homeNavigationBrandPrefix
        )
    }

    /**
     * Converts the top-stories UI VideoItem into the imported video model VideoItem using named
     * arguments. mapHandsetVideoItem copies the same 18 values into another type, so both must be
     * updated when a field is added.
     */
    fun mapVideoItem(videoItem: com.sylavel.taldatia.topstories.uistate.VideoItem): VideoItem {
        return VideoItem(
            videoId = videoItem.videoId,
            imageUrl = videoItem.imageUrl,
            headline = videoItem.headline,
            standFirst = videoItem.standFirst,
            duration = videoItem.duration,
            isLive = videoItem.isLive,
            link = videoItem.link,
            originalSource = videoItem.originalSource,
            creditedSource = videoItem.creditedSource,
            contentType = videoItem.contentType,
            mediaFormat = videoItem.mediaFormat,
            contentKeyword = videoItem.contentKeyword,
            durationLength = videoItem.durationLength,
            accessType = videoItem.accessType,
            commentsMetaData = videoItem.commentsMetaData,
            capiId = videoItem.capiId,
            route = videoItem.route,
            aspectRatio = videoItem.aspectRatio
        )
    }

    /**
     * Passes the same 18 values by position, so their order must match the handset VideoItem
     * constructor exactly. Two neighbouring values of the same type, such as duration and
     * durationLength, could be swapped with no compile error.
     */
    fun mapHandsetVideoItem(videoItem: com.sylavel.taldatia.topstories.uistate.VideoItem): com.sylavel.handset.ui.states.VideoItem {
        return com.sylavel.handset.ui.states.VideoItem(
            videoItem.videoId,
            videoItem.imageUrl,
            videoItem.headline,
            videoItem.standFirst,
            videoItem.duration,
            videoItem.isLive,
            videoItem.link,
            videoItem.originalSource,
            videoItem.creditedSource,
            videoItem.contentType,
            videoItem.mediaFormat,
            videoItem.contentKeyword,
            videoItem.durationLength,
            videoItem.accessType,
            videoItem.commentsMetaData,
            videoItem.capiId,
            videoItem.route,
            videoItem.aspectRatio
        )
    }

    /**
     * Keeps only the NewsStory elements, in their original order, and drops nulls along with
     * everything else. For example, [storyA, null, "x", storyB] gives [storyA, storyB], and an
     * empty input gives an empty list.
     */
    fun filterNewsStories(list: List<Any?>): List<NewsStory> {
        return list.filterIsInstance<NewsStory>()
    }


    /**
     * Produces the same result type as mapCollectionIds but builds it inline, renaming
     * collection_id to collectionId. A change to mapCollectionId does not affect featured article
     * ids.
     */
    fun mapFeaturedArticleCollectionIds(
        list: List<CollectionId>
    ): List<com.sylavel.taldatia.repo.model.config.CollectionId> {
        return list.map {
            com.sylavel.taldatia.repo.model.config.CollectionId(
                collectionId = it.collection_id,
                hexColor = it.hexColor
            )
        }
    }

    /**
     * Copies both endpoint values as they are; no endpoint is chosen here.
     */
    fun mapSupercoachEndpoints(endpoints: com.sylavel.handset.config.SupercoachEndpoints): com.sylavel.taldatia.repo.model.config.SupercoachEndpoints {
        return com.sylavel.taldatia.repo.model.config.SupercoachEndpoints(
            aflEndpoint = endpoints.aflEndpoint,
            bblEndpoint = endpoints.bblEndpoint
        )
    }

    /**
     * A missing placement stays null, and every other value is copied directly, including the
     * excludeAlreadyShownArticles flag.
     */
    fun mapPersonalisationConfig(config: com.sylavel.handset.config.PersonalisationConfig): com.sylavel.taldatia.repo.model.config.PersonalisationConfig {
        return com.sylavel.taldatia.repo.model.config.PersonalisationConfig(
            type = config.type,
            section = config.section,
            pageId = config.pageId,
            pageType = config.pageType,
            placement = config.placement?.let { mapPersonalisationPlacement(it) },
            enabled = config.enabled,
            route = config.route,
            excludeAlreadyShownArticles = config.excludeAlreadyShownArticles
        )
    }

    /**
     * Gives one personalisation config per input, in input order.
     */
    fun mapPersonalisationConfigs(list: List<com.sylavel.handset.config.PersonalisationConfig>): List<com.sylavel.taldatia.repo.model.config.PersonalisationConfig> {
        return list.map { mapPersonalisationConfig(it) }
    }

    /**
     * All three serving config ids are kept side by side, so picking the one for the current
     * environment is left to whoever reads the result. articleCounts and positions are passed
     * along without being mapped.
     */
    fun mapPersonalisationPlacement(placement: PersonalisationPlacement): com.sylavel.taldatia.repo.model.config.PersonalisationPlacement {
        return com.sylavel.taldatia.repo.model.config.PersonalisationPlacement(
            contentType = placement.contentType,
            servingConfigId = placement.servingConfigId,
            servingConfigIdUAT = placement.servingConfigIdUAT,
            servingConfigIdSIT = placement.servingConfigIdSIT,
            articleCounts = placement.articleCounts,
            collectionId = placement.collectionId,
            positions = placement.positions,
            model = placement.model,
            name = placement.name
        )
    }

    /**
     * The return type is inferred from the expression body. Each optional section list goes
     * through mapSection and stays null when absent, widgets becomes a list of WidgetList, and
     * utilities is passed along unchanged.
     */
    fun mapNewsSdkConfig(newsSdk: com.sylavel.handset.config.NewsSdkConfig) =
        com.sylavel.taldatia.repo.model.config.NewsSdkConfig(
            appVersion = newsSdk.appVersion,
            appBundleId = newsSdk.appBundleId,
            update = newsSdk.update?.let { mapUpdateConfig(it) },
            useSollaRio = newsSdk.useSollaRio,
            sections = newsSdk.sections?.map { mapSection(it) },
            exploreMenuSections = newsSdk.exploreMenuSections?.map { mapSection(it) },
            footerMenuSections = newsSdk.footerMenuSections?.map { mapSection(it) },
            additionalSections = newsSdk.additionalSections?.map { mapSection(it) },
            myNewsDefault = newsSdk.myNewsDefault?.map { mapSection(it) },
            widgets = newsSdk.widgets?.map { mapWidgetList(it) },

            utilities = newsSdk.utilities
        )

    /**
     * Copies the subscribe and faq values as they are.
     */
    fun mapRoadblockConfig(roadblock: com.sylavel.handset.config.RoadblockConfig) =
        com.sylavel.taldatia.repo.model.config.RoadblockConfig(
            subscribe = roadblock.subscribe,
            faq = roadblock.faq
        )


    /**
     * Keeps both the test and prod values, so choosing one is left to whoever reads the result.
     */
    fun mapId5EventTrigger(trigger: com.sylavel.handset.config.Id5EventTrigger) =
        com.sylavel.taldatia.repo.model.config.Id5EventTrigger(
            test = trigger.test,
            prod = trigger.prod
        )


}
