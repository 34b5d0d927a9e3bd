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
 * This object holds no state. Each function builds new target objects from its argument and leaves
 * the argument untouched. List mappers keep the input order and return an empty list for an empty
 * input.
 */
object ConfigMapper {

    fun mapTopicCarousel(
        carousel: com.sylavel.handset.config.TopicCarousel
    ): TopicCarousel {
        return TopicCarousel(
            title = carousel.getTitle(),
            endpoint = carousel.getEndpoint(),
            useLozenges = carousel.getUseLozenges(),
            isEnabled = carousel.isEnabled(),
            imagesEndpoint = carousel.getImagesEndpoint()
        )
    }

    /**
     * useTablet is always false, whatever the source widget carries. Every other field is copied
     * across, with imageUrlTablet read from getImageTabletUrl().
     */
    fun mapWidget(widget: Widget): com.sylavel.taldatia.repo.model.config.Widget {
        return com.sylavel.taldatia.repo.model.config.Widget(
            useTablet = false,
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
            imageUrlTablet = widget.getImageTabletUrl(),
            clickUrl = widget.clickUrl,
            openIn = widget.openIn,
            openInnerLinksInSameWebView = widget.openInnerLinksInSameWebView,
            linkSlug = widget.getLinkSlug(),
            body = widget.getBody(),
            isBanner = widget.getIsBanner()
        )
    }


    /**
     * When the source has no widgets, the result holds an empty list rather than null.
     * mapIndexCommonConfig and mapCommonIndexConfig do the same, but mapWidgetList keeps a null
     * items list as null.
     */
    fun mapConfig(config: com.sylavel.handset.config.Config): Config {
        return Config(
            widgets = config.getWidgets()?.map { mapWidget(it) } ?: emptyList()
        )
    }


    fun mapHealthCarouselSection(
        carousel: HealthTopicsCarousel
    ): HealthCarouselSection {
        return HealthCarouselSection(
            route = carousel.getRoute(),
            description = carousel.getDescription(),
            isEnabled = carousel.isEnabled(),
            order = carousel.getOrder()
        )
    }

    fun mapHealthCarouselSections(
        list: List<HealthTopicsCarousel>
    ): List<HealthCarouselSection> {
        return list.map { mapHealthCarouselSection(it) }
    }

    fun mapHomeCommonConfig(config: com.sylavel.handset.config.CommonConfig): HomeCommonConfig {
        // When the source has no templates, collectionTemplates stays null rather than becoming an
        // empty list, so callers must tell "absent" apart from "empty".
        return HomeCommonConfig(
            trendingTopics = config.getTrendingTopics()?.let { mapTopicCarousel(it) },
            collectionTemplates = config.getCollectionTemplates()?.map { mapCollectionTemplate(it) }
        )
    }

    fun mapCollectionTemplate(template: com.sylavel.handset.config.CollectionTemplate): CollectionTemplate {
        return CollectionTemplate(
            title = template.getTitle(),
            id = template.getId(),
            renderStyle = template.getRenderStyle()
        )
    }

    /**
     * The target gets only the common and tablet parts of the home config. Each one stays null
     * when the source lacks it.
     */
    fun mapHomeConfig(config: HomeConfig): com.sylavel.taldatia.repo.model.config.HomeConfig {
        return com.sylavel.taldatia.repo.model.config.HomeConfig(
            commonConfig = config.getCommonConfig()?.let { mapHomeCommonConfig(it) },
            tabletConfig = config.getTablet()?.let { mapConfig(it) }
        )
    }

    fun mapTvHubConfigItem(item: com.sylavel.handset.config.TVHubConfigItem): com.sylavel.taldatia.repo.model.config.TVHubConfigItem {
        return com.sylavel.taldatia.repo.model.config.TVHubConfigItem(
            slug = item.getSlug(),
            title = item.getTitle(),
            order = item.getOrder(),
            isEnabled = item.isEnabled(),
            isCarouselEnabled = item.getCarouselEnabled(),
            carouselItemCount = item.getCarouselItemCount(),
            mosaicCount = item.getMosaicCount(),
            mosaicColumnCount = item.getMosaicColumnCount()
        )
    }

    /**
     * Arguments are positional, so their order must match the target constructor's parameter
     * order. Several neighbours likely share a type (the counts, the flags), so a reordering there
     * would still compile and quietly swap values. mapTvHubConfigItem fills the same eight fields
     * by name.
     */
    fun mapHealthShortsConfigItem(item: HealthShortsConfigItem): com.sylavel.taldatia.repo.model.config.HealthShortsConfigItem {
        return com.sylavel.taldatia.repo.model.config.HealthShortsConfigItem(
            item.getSlug(),
            item.getTitle(),
            item.getOrder(),
            item.isEnabled(),
            item.getCarouselEnabled(),
            item.getCarouselItemCount(),
            item.getMosaicCount(),
            item.getMosaicColumnCount()
        )
    }

    fun mapExploreTopicCarousel(carousel: com.sylavel.handset.config.ExploreTopicCarousel): com.sylavel.taldatia.repo.model.config.ExploreTopicCarousel {
        return com.sylavel.taldatia.repo.model.config.ExploreTopicCarousel(
            isEnabled = carousel.isEnabled
        )
    }

    fun mapExploreTopicConfig(config: com.sylavel.handset.config.ExploreTopicConfig): com.sylavel.taldatia.repo.model.config.ExploreTopicConfig {
        return com.sylavel.taldatia.repo.model.config.ExploreTopicConfig(
            endpoint = config.getEndpoint(),
            topics = config.getTopics()?.let { mapExploreTopicCarousel(it) }
        )
    }

    /**
     * Arguments are positional, so the target must take the collection id first and the colour
     * second, which matches the named call in mapFeaturedArticleCollectionIds.
     */
    fun mapCollectionId(id: CollectionId): com.sylavel.taldatia.repo.model.config.CollectionId {
        return com.sylavel.taldatia.repo.model.config.CollectionId(
            id.collection_id,
            id.hexColor
        )
    }

    fun mapBreakingNews(news: BreakingNews): com.sylavel.taldatia.repo.model.config.BreakingNews {
        return com.sylavel.taldatia.repo.model.config.BreakingNews(
            collectionId = news.getCollectionId()
        )
    }

    /**
     * When the source has no widgets, orEmpty() turns the null into an empty list, so the target
     * always holds a list.
     */
    fun mapIndexCommonConfig(config: com.sylavel.handset.config.IndexConfig.CommonConfig): com.sylavel.taldatia.repo.model.config.IndexConfig.CommonConfig {
        return com.sylavel.taldatia.repo.model.config.IndexConfig.CommonConfig(
            widgets = config.getWidgets()?.map { mapWidget(it) }.orEmpty()
        )
    }

    fun mapIndexConfig(config: com.sylavel.handset.config.IndexConfig): com.sylavel.taldatia.repo.model.config.IndexConfig {
        return com.sylavel.taldatia.repo.model.config.IndexConfig(
            routes = config.getRoutes(),
            commonConfig = config.getCommonConfig()?.let { mapIndexCommonConfig(it) }
        )
    }

    fun mapIndexConfigs(list: List<com.sylavel.handset.config.IndexConfig>): List<com.sylavel.taldatia.repo.model.config.IndexConfig> {
        return list.map { mapIndexConfig(it) }
    }

    fun mapCommonIndexConfig(config: CommonIndexConfig): com.sylavel.taldatia.repo.model.config.CommonIndexConfig {
        return com.sylavel.taldatia.repo.model.config.CommonIndexConfig(
            widgets = config.getWidgets()?.map { mapWidget(it) }.orEmpty(),
            exploreTopicConfig = config.getExploreTopicConfig()?.let { mapExploreTopicConfig(it) }
        )
    }

    fun mapCollectionIds(list: List<CollectionId>): List<com.sylavel.taldatia.repo.model.config.CollectionId> {
        return list.map { mapCollectionId(it) }
    }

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

    fun mapSections(list: List<Section>): List<com.sylavel.taldatia.repo.model.config.Section> {
        return list.map { mapSection(it) }
    }

    /**
     * This reverses mapSection and writes the same sixteen fields. Any other property of the API
     * Section keeps whatever Section() gives it, so a round trip through mapSection and back
     * carries only these sixteen fields.
     */
    fun mapApiSection(section: com.sylavel.taldatia.repo.model.config.Section): Section {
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
     * config.videoConfig is passed on with no null check, and mapVideoConfig takes a non-null
     * VideoConfig. The source must therefore always carry a video config.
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

    fun mapVideoConfig(config: VideoConfig): com.sylavel.taldatia.repo.model.config.VideoConfig {
        return com.sylavel.taldatia.repo.model.config.VideoConfig(
            showPrerollAds = config.showPrerollAds,
            videoAdsUrl = config.videoAdsUrl
        )
    }

    fun mapTeamsCarousalConfig(config: com.sylavel.handset.config.TeamsCarousalConfig): com.sylavel.taldatia.repo.model.config.TeamsCarousalConfig {
        return com.sylavel.taldatia.repo.model.config.TeamsCarousalConfig(
            teamRoute = config.getTeamRoute(),
            linkedRoutes = config.getLinkedRoutes(),
            position = config.getPosition()
        )
    }

    fun mapTeamsCarousalConfigs(list: List<com.sylavel.handset.config.TeamsCarousalConfig>): List<com.sylavel.taldatia.repo.model.config.TeamsCarousalConfig> {
        return list.map { mapTeamsCarousalConfig(it) }
    }

    fun mapFeaturedCarouselConfig(config: FeaturedCarouselConfig): com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig {
        return com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig(
            route = config.getRoute(),
            linkedRoutes = config.getLinkedRoutes(),
            position = config.getPosition(),
            isEnabled = config.isEnabled()
        )
    }

    fun mapFeaturedCarouselConfigs(configs: List<FeaturedCarouselConfig>): List<com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig> {
        return configs.map { mapFeaturedCarouselConfig(it) }
    }

    fun mapVerticalVideosConfig(config: VerticalVideosConfig): com.sylavel.taldatia.repo.model.config.VerticalVideosConfig {
        return com.sylavel.taldatia.repo.model.config.VerticalVideosConfig(
            shouldExcluded = config.getShouldExcluded(),
            collectionId = config.getCollectionId()
        )
    }

    fun mapLongFormArticleConfig(config: com.sylavel.handset.config.LongFormArticleConfig): com.sylavel.taldatia.repo.model.config.LongFormArticleConfig {
        return LongFormArticleConfig(
            enabled = config.isEnabled(),
            linkedKeywords = config.getLinkedKeywords(),
            excludedKeywords = config.getExcludedKeywords()
        )
    }

    fun mapRealEstateArticleConfig(config: com.sylavel.handset.config.RealEstateArticleConfig): com.sylavel.taldatia.repo.model.config.RealEstateArticleConfig {
        return RealEstateArticleConfig(
            enabled = config.isEnabled(),
            pathToAppend = config.getPathToAppend()
        )
    }

    /**
     * isEnabled is read from isEnable(), and articleLimit from getArticle_limit().
     */
    fun mapHubIndexConfig(config: HubIndexConfig): com.sylavel.taldatia.repo.model.config.HubIndexConfig {
        return com.sylavel.taldatia.repo.model.config.HubIndexConfig(
            slug = config.getSlug(),
            articleLimit = config.getArticle_limit(),
            isEnabled = config.isEnable(),
            showNewBadge = config.getShowNewBadge()
        )
    }

    /**
     * Here items stays null when the source has none, unlike the widget lists in mapConfig and
     * mapCommonIndexConfig, which become empty.
     */
    fun mapWidgetList(list: com.sylavel.handset.config.WidgetList): com.sylavel.taldatia.repo.model.config.WidgetList {
        return com.sylavel.taldatia.repo.model.config.WidgetList(
            slugs = list.slugs,
            items = list.items?.map { mapWidget(it) }
        )
    }

    fun mapDefaultPosition(position: com.sylavel.handset.config.DefaultPosition): DefaultPosition {
        return DefaultPosition(
            multiColumnLayoutPosition = position.getMulti_column_layout_position(),
            singleColumnLayoutPosition = position.getSingle_column_layout_position()
        )
    }

    /**
     * getDefault_position() is handed straight to mapDefaultPosition, which takes a non-null
     * value. So every advertisement must carry a default position.
     */
    fun mapMrecAdvertisement(advertisement: com.sylavel.handset.config.MrecAdvertisement): com.sylavel.taldatia.repo.model.config.MrecAdvertisement {
        return com.sylavel.taldatia.repo.model.config.MrecAdvertisement(
            defaultPosition = mapDefaultPosition(advertisement.getDefault_position()),
            isEnabled = advertisement.`is_enabled`
        )
    }

    fun mapMrecAdvertisements(list: List<com.sylavel.handset.config.MrecAdvertisement>): List<com.sylavel.taldatia.repo.model.config.MrecAdvertisement> {
        return list.map { mapMrecAdvertisement(it) }
    }

    fun mapEolBannerConfig(config: EOLBannerConfig): com.sylavel.taldatia.repo.model.config.EOLBannerConfig {
        return com.sylavel.taldatia.repo.model.config.EOLBannerConfig(
            isEnabled = config.isEnabled(),
            unsupportedOSVersions = config.getUnsupportedOSVersions(),
            alertMessageTemplate = config.getAlertMessageTemplate()
        )
    }

    fun mapSponsorLogoConfig(config: com.sylavel.handset.config.SponsorLogoConfig): com.sylavel.taldatia.repo.model.config.SponsorLogoConfig {
        return com.sylavel.taldatia.repo.model.config.SponsorLogoConfig(
            isEnabled = config.isEnabled,
            url = config.getUrl()
        )
    }

    fun mapLabelItem(item: LabelItem): com.sylavel.taldatia.repo.model.config.labelConfig.LabelItem {
        return com.sylavel.taldatia.repo.model.config.labelConfig.LabelItem(
            route = item.getRoute(),
            label = item.getLabel(),
            color = item.getColor()?.let { mapColor(it) } // Map Color if it is not null
        )
    }

    fun mapColor(color: Color): com.sylavel.taldatia.repo.model.config.labelConfig.Color {
        return com.sylavel.taldatia.repo.model.config.labelConfig.Color(
            background = color.getBackground(),
            text = color.getText()
        )
    }

    /**
     * getItems() is mapped with no null check, so the source must always return a list, even an
     * empty one. Item order is kept.
     */
    fun mapLabelConfigurations(configurations: com.sylavel.handset.config.labelConfig.LabelConfigurations): com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations {
        return com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations(
            section = configurations.getSection(),
            items = configurations.getItems().map { mapLabelItem(it) } // Map each LabelItem in the list
        )
    }

    fun mapLabelConfigurationsList(list: List<com.sylavel.handset.config.labelConfig.LabelConfigurations>): List<com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations> {
        return list.map { mapLabelConfigurations(it) }
    }


    /**
     * Nulls are handled per field, not uniformly. Most nested configs and lists stay null when the
     * source omits them, but healthTopicsCarousalSection falls back to an empty list and
     * coralConfig is always built. Both commonIndexConfig and commonConfig read the same source
     * config.commonIndexConfig: the first keeps only its explore-topic part, and the second maps
     * all of it, including that same explore-topic part. commentsProvider keeps null as null;
     * otherwise it holds the value's toString() text.
     */
    fun toFirebaseConfig(config: AppConfig): FirebaseConfig {

        return FirebaseConfig(
            newsSdk = config.newsSdk?.let { mapNewsSdkConfig(it) },
            roadblock = config.roadblock?.let { mapRoadblockConfig(it) },
            commentsProvider = config.getCommentsProvider()?.toString(),
            supercoachEndpoints = config.supercoachEndpoints?.let { mapSupercoachEndpoints(it) },

            id5EventTrigger = config.id5EventTrigger?.let { mapId5EventTrigger(it) },
            id5partnerId = config.getId5PartnerId(),
            id5URL = config.getId5URL(),

            snowplowTestURL = config.getSnowplowTestURL(),
            snowplowProdURL = config.getSnowplowProdURL(),

            isNielsenEnabled = config.isNielsenEnabled(),
            isAdobeEAPEnabled = config.isAdobeEAPEnabled(),

            whatsNewSitURL = config.getWhatsNewSitURL(),
            whatsNewUatURL = config.getWhatsNewUatURL(),
            whatsNewProdURL = config.getWhatsNewProdURL(),

            featuredArticleCollectionIds = config.getFeaturedArticleCollectionIds()?.let { mapFeaturedArticleCollectionIds(it) },
            breakingNews = config.getBreakingNews()?.let { mapBreakingNews(it) },
            defconCollectionIds = config.getDefconCollectionIds()?.let { mapCollectionIds(it) },

            sitemapConfig = config.sitemapConfiguration?.let { mapSitemapConfiguration(it) },
            recipeCarousel = config.recipeCarousel?.let { mapRecipeCarouselConfig(it) },

            homeConfig = config.homeConfig?.let { mapHomeConfig(it) },
            commonIndexConfig = config.commonIndexConfig?.getExploreTopicConfig()?.let { mapExploreTopicConfig(it) },
            indexConfig = config.indexConfig?.let { mapIndexConfigs(it) },
            commonConfig = config.commonIndexConfig?.let { mapCommonIndexConfig(it) },
            topicsCarousel = config.topicsCarousel?.let { mapTopicCarousel(it) },

            settings = config.settings?.let { mapSettingsConfig(it) },
            games = config.getGames()?.map { mapSection(it) },

            trendingTopicsUrl = config.trendingTopicsUrl,
            isChartbeatEnabled = config.isChartbeatEnabled,

            carousalSections = config.carousalSections?.map { mapSection(it) },
            teamsCarousalConfig = config.teamCarousalConfig?.let { mapTeamsCarousalConfigs(it) },

            isOlympicLogosEnabled = config.isOlympicLogosEnabled(),
            featuredCarouselConfig = config.featuredCarousalConfig?.let { mapFeaturedCarouselConfigs(it) },
            homeVerticalVideosConfig = config.getHomeVerticalVideosConfig()?.let { mapVerticalVideosConfig(it) },

            longFormArticleConfig = config.longFormArticleConfig?.let { mapLongFormArticleConfig(it) },

            adsEnabled = config.isAdsEnabled(),
            mrecAdsEnabled = config.isMrecAdsEnabled(),
            bwPlayerEnabled = config.isBWPlayerEnabled(),

            realEstateArticleConfig = config.realEstateArticleConfig?.let { mapRealEstateArticleConfig(it) },
            hubIndexConfig = config.hubIndexConfig?.let { mapHubIndexConfig(it) },
            hubCarouselSections = config.hubCarouselSections?.map { mapSection(it) },
            tvCarouselHomeConfig = config.tvCarouselHomeConfig?.let { mapTvHubConfigItem(it) },
            tvHubConfig = config.tvHubConfig?.map { mapTvHubConfigItem(it) },

            mrecAdvertisements = config.getMrecAdvertisements()?.map { mapMrecAdvertisement(it) },

            eolBannerConfig = config.getEOLBannerConfig()?.let { mapEolBannerConfig(it) },
            sponsorLogoConfig = config.sponsorLogoConfig?.let { mapSponsorLogoConfig(it) },
            labelConfigurations = config.labelConfigurations?.let { mapLabelConfigurationsList(it) },

            articlePageConfig = config.articlePageConfig?.let { mapArticlePageConfig(it) },
            healthShortsConfig = config.healthShortsConfig?.let { mapHealthShortsConfigItem(it) },
            personalisationEnabled = config.personalisationEnabled,
            personalisationConfig = config.personalisationConfigs?.let { mapPersonalisationConfigs(it) },
            healthTopicsCarousalSection = config.healthTopicsCarouselSection?.let {
                mapHealthCarouselSections(
                    it
                )
            } ?: emptyList(),
            // Without a coral config, the handset defaults are used
            coralConfig = mapCoralUpgradeConfig(
                config.coralUpgradeConfig ?: CoralUpgradeConfig()
            ),
            isOpenHouseCapabilityEnabled = config.isOpenHouseCapabilityEnabled()
        )
    }

    fun mapCoralUpgradeConfig(coralUpgradeConfig: CoralUpgradeConfig):
            com.sylavel.taldatia.repo.model.config.CoralUpgradeConfig {
        return com.sylavel.taldatia.repo.model.config.CoralUpgradeConfig(
            coralV9Enabled = coralUpgradeConfig.isCoralV9Enabled,
            coralMaintenanceEnabled = coralUpgradeConfig.isCoralMaintenanceEnabled,
            maintenanceMessage = coralUpgradeConfig.maintenanceMessage,
            // Not taken from the source config
            openArticleLinkInExternalBrowser = false,
            updateAppMessage = coralUpgradeConfig.updateAppMessage,
            linkTextWord = coralUpgradeConfig.linkTextWord
        )
    }

    /**
     * Arguments are positional, so the target constructor must take isForce, title, description,
     * version and versionCode in that order.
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
    fun mapArticlePageConfig(articlePageConfig: ArticlePageConfig):
            com.sylavel.taldatia.repo.model.config.ArticlePageConfig{
        return com.sylavel.taldatia.repo.model.config.ArticlePageConfig(
            linksToAvoid = articlePageConfig.getLinksToAvoid()
        )
    }

    /**
     * Arguments are positional and follow the getter order: enable, title, collection count,
     * recipe count, author query, then DSL author query. The target constructor must declare them
     * in that order.
     */
    fun mapRecipeCarouselConfig(config: com.sylavel.handset.config.RecipeCarouselConfig):
            com.sylavel.taldatia.repo.model.config.RecipeCarouselConfig {
        return com.sylavel.taldatia.repo.model.config.RecipeCarouselConfig(
            config.getEnable(),
            config.getTitle(),
            config.getNumberOfCollection(),
            config.getNumberOfRecipe(),
            config.getAuthorQuery(),
            config.getDslAuthorQuery()
        )
    }

    fun mapSitemapConfiguration(
        configuration: SitemapConfiguration
    ): SitemapConfigConfiguration {
        return SitemapConfigConfiguration(
            sitemapBrandPrefix = configuration.getSitemapBrandPrefix(),
            authorsBrandPrefix = configuration.getAuthorsBrandPrefix(),
            teamsBrandPrefix = configuration.getTeamsBrandPrefix(),
            homeNavigationBrandPrefix = configuration.getHomeNavigationBrandPrefix()
        )
    }

    fun mapVideoItem(videoItem: com.sylavel.taldatia.topstories.uistate.VideoItem): VideoItem {
        return VideoItem(
            videoId = videoItem.getVideoId(),
            imageUrl = videoItem.getImageUrl(),
            headline = videoItem.getHeadline(),
            standFirst = videoItem.getStandFirst(),
            duration = videoItem.getDuration(),
            isLive = videoItem.isLive(),
            link = videoItem.getLink(),
            originalSource = videoItem.getOriginalSource(),
            creditedSource = videoItem.getCreditedSource(),
            contentType = videoItem.getContentType(),
            mediaFormat = videoItem.getMediaFormat(),
            contentKeyword = videoItem.getContentKeyword(),
            durationLength = videoItem.getDurationLength(),
            accessType = videoItem.getAccessType(),
            commentsMetaData = videoItem.getCommentsMetaData(),
            capiId = videoItem.getCapiId(),
            route = videoItem.getRoute(),
            aspectRatio = videoItem.getAspectRatio()
        )
    }

    /**
     * There are eighteen positional arguments in the same order as mapVideoItem's named ones. The
     * handset VideoItem constructor must declare its parameters in this order, because swapping
     * two same-typed neighbours would not fail to compile.
     */
    fun mapHandsetVideoItem(videoItem: com.sylavel.taldatia.topstories.uistate.VideoItem): com.sylavel.handset.ui.states.VideoItem {
        return com.sylavel.handset.ui.states.VideoItem(
            videoItem.getVideoId(),
            videoItem.getImageUrl(),
            videoItem.getHeadline(),
            videoItem.getStandFirst(),
            videoItem.getDuration(),
            videoItem.isLive(),
            videoItem.getLink(),
            videoItem.getOriginalSource(),
            videoItem.getCreditedSource(),
            videoItem.getContentType(),
            videoItem.getMediaFormat(),
            videoItem.getContentKeyword(),
            videoItem.getDurationLength(),
            videoItem.getAccessType(),
            videoItem.getCommentsMetaData(),
            videoItem.getCapiId(),
            videoItem.getRoute(),
            videoItem.getAspectRatio()
        )
    }

    /**
     * This keeps only the elements that are NewsStory instances, in their original order. Nulls
     * and any other types are dropped, and the result is empty when none match.
     */
    fun filterNewsStories(list: List<Any?>): List<NewsStory> {
        return list.filterIsInstance<NewsStory>()
    }


    /**
     * This gives the same result as mapCollectionIds, because it builds each target with named
     * arguments instead of going through mapCollectionId.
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

    fun mapSupercoachEndpoints(endpoints: com.sylavel.handset.config.SupercoachEndpoints): com.sylavel.taldatia.repo.model.config.SupercoachEndpoints {
        return com.sylavel.taldatia.repo.model.config.SupercoachEndpoints(
            aflEndpoint = endpoints.aflEndpoint,
            bblEndpoint = endpoints.bblEndpoint
        )
    }

    /**
     * placement stays null when the source has none. Every other field is copied as read.
     */
    fun mapPersonalisationConfig(config: com.sylavel.handset.config.PersonalisationConfig): com.sylavel.taldatia.repo.model.config.PersonalisationConfig {
        return com.sylavel.taldatia.repo.model.config.PersonalisationConfig(
            type = config.getType(),
            section = config.getSection(),
            pageId = config.getPageId(),
            pageType = config.getPageType(),
            placement = config.getPlacement()?.let { mapPersonalisationPlacement(it) },
            enabled = config.getEnabled(),
            route = config.getRoute(),
            excludeAlreadyShownArticles = config.getExcludeAlreadyShownArticles()
        )
    }

    fun mapPersonalisationConfigs(list: List<com.sylavel.handset.config.PersonalisationConfig>): List<com.sylavel.taldatia.repo.model.config.PersonalisationConfig> {
        return list.map { mapPersonalisationConfig(it) }
    }

    fun mapPersonalisationPlacement(placement: PersonalisationPlacement): com.sylavel.taldatia.repo.model.config.PersonalisationPlacement {
        return com.sylavel.taldatia.repo.model.config.PersonalisationPlacement(
            contentType = placement.getContentType(),
            servingConfigId = placement.getServingConfigId(),
            servingConfigIdUAT = placement.getServingConfigIdUAT(),
            servingConfigIdSIT = placement.getServingConfigIdSIT(),
            articleCounts = placement.getArticleCounts(),
            collectionId = placement.getCollectionId(),
            positions = placement.getPositions(),
            model = placement.getModel(),
            name = placement.getName()
        )
    }

    /**
     * Some fields are renamed on the way: additionalSections becomes additionalMenuSections and
     * myNewsDefault becomes myNews. Each section list stays null when absent, and utilities is
     * passed through without any mapping.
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
            additionalMenuSections = newsSdk.additionalSections?.map { mapSection(it) },
            myNews = newsSdk.myNewsDefault?.map { mapSection(it) },
            widgets = newsSdk.widgets?.map { mapWidgetList(it) },

            utilities = newsSdk.utilities
        )

    fun mapRoadblockConfig(roadblock: com.sylavel.handset.config.RoadblockConfig) =
        com.sylavel.taldatia.repo.model.config.RoadblockConfig(
            subscribe = roadblock.subscribe,
            faq = roadblock.faq
        )


    fun mapId5EventTrigger(trigger: com.sylavel.handset.config.Id5EventTrigger) =
        com.sylavel.taldatia.repo.model.config.Id5EventTrigger(
            test = trigger.test,
            prod = trigger.prod
        )


}
