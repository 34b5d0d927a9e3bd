package com.sylavel.taldatia.repo.model.config

/**
 * The config models that this package shares with the Handset's config (the types FirebaseConfig
 * holds), under the names the config mapper gives them here.
 */
typealias Config = com.sylavel.handset.config.Config
typealias CollectionTemplate = com.sylavel.handset.config.CollectionTemplate
typealias SitemapConfigConfiguration = com.sylavel.handset.config.SitemapConfiguration
typealias CollectionId = com.sylavel.handset.config.CollectionId
typealias BreakingNews = com.sylavel.api.config.model.breakingnews.BreakingNews
typealias CommonIndexConfig = com.sylavel.handset.config.CommonIndexConfig
typealias SettingsConfig = com.sylavel.handset.config.SettingsConfig
typealias SponsorLogoConfig = com.sylavel.handset.config.SponsorLogoConfig
typealias ArticlePageConfig = com.sylavel.handset.config.ArticlePageConfig
typealias SupercoachEndpoints = com.sylavel.handset.config.SupercoachEndpoints
