/*
 * Builds this module's app configuration on top of SKAppConfig. A self-typed Builder collects
 * optional settings, and build() passes that builder to the NKAppConfig constructor, which copies
 * or defaults each value. The limit, paging and offline mode settings each go through
 * getWithFallback with two inputs: the builder value or a default, and a lambda that reads remote
 * config under keys from NKRemoteConfigKeys. The keys object is read from the builder once, at
 * construction, so a replacement must be set through remoteConfigKeys() before build().
 */
package com.sylavel.newskit

import com.news.screens.SKAppConfig
import com.news.screens.models.VimeoAuthConfig
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.OfflineModeConfig
import com.news.screens.util.extensions.getWithFallback
import com.sylavel.newskit.ads.AdInfoProvider
import com.sylavel.newskit.ads.AdManager
import com.sylavel.newskit.ads.StubAdInfoProvider
import com.sylavel.newskit.ads.providers.AdProvider

/**
 * The constructor reads the builder's deprecated endpoint fields, so deprecation warnings are
 * silenced for the whole class.
 */
@Suppress("DEPRECATION")
open class NKAppConfig(internal val builder: Builder<*>) : SKAppConfig(builder) {
    private val remoteConfigKeys: NKRemoteConfigKeys = builder.nkRemoteConfigKeys

    /**
     * When the builder leaves the limit unset, 20 is the first argument. The lambda yields null
     * whenever remoteConfig is null.
     */
    val recentlyViewedArticlesLimit by getWithFallback(builder.recentlyViewedArticlesLimit ?: DEFAULT_RECENTLY_VIEWED_ARTICLES_LIMIT) {
        remoteConfig?.getInt(remoteConfigKeys.recentlyViewedArticlesLimitKey)
    }

    val pagingEnabled: Boolean by getWithFallback(builder.pagingEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.pagingEnabledKey)
    }

    /**
     * When no manager was set, a manager with the stub info provider and an empty provider map is
     * used, so this property is never null.
     */
    val adManager = builder.adManager ?: AdManager(StubAdInfoProvider, emptyMap())

    // Remote config only yields a value when offline prefetch is switched on there
    val offlineModeConfig: OfflineModeConfig? by getWithFallback(builder.offlineModeConfig ?: OfflineModeConfig()) {
        // Example: flag true and refresh minutes 30 gives OfflineModeConfig(true, 30). Flag true
        // with no long value gives OfflineModeConfig(true). A false flag or a null remoteConfig
        // gives null.
        if (remoteConfig?.getBoolean(remoteConfigKeys.shouldPrefetchForOfflineModeKey) == true) {
            val enabled = true

            remoteConfig?.getLong(remoteConfigKeys.offlineModeRefreshMinutesKey)?.let {
                OfflineModeConfig(enabled, it)
            } ?: OfflineModeConfig(enabled)
        } else {
            null
        }
    }

    val youtubeDeveloperKey = builder.youtubeDeveloperKey

    val vimeoAuthConfig = builder.vimeoAuthConfig

    @Deprecated("Since v0.19.12")
    val editionEndpointConfig = builder.editionEndpointConfig

    @Deprecated("Since v0.19.12")
    val articleEndpointConfig = builder.articleEndpointConfig

    @Deprecated("Since v0.19.12")
    val collectionEndpointConfig = builder.collectionEndpointConfig

    /**
     * T is the concrete builder type. Each setter returns this cast to T, so chained calls keep a
     * subclass's own setters. A subclass must pass itself as T, or the unchecked cast fails when
     * the result is used.
     */
    open class Builder<T : Builder<T>> : SKAppConfig.Builder<T>() {
        internal var recentlyViewedArticlesLimit: Int? = null
        internal var pagingEnabled: Boolean? = null
        internal var adManager: AdManager? = null
        internal var offlineModeConfig: OfflineModeConfig? = null
        internal var youtubeDeveloperKey: String? = null
        internal var vimeoAuthConfig: VimeoAuthConfig? = null
        @Deprecated("Since v0.19.12")
        internal var editionEndpointConfig: EndpointConfig? = null
        @Deprecated("Since v0.19.12")
        internal var articleEndpointConfig: EndpointConfig? = null
        @Deprecated("Since v0.19.12")
        internal var collectionEndpointConfig: EndpointConfig? = null
        // Named apart from SKAppConfig.Builder's keys, which it sits beside in the same module.
        internal var nkRemoteConfigKeys: NKRemoteConfigKeys = NKRemoteConfigKeys()

        open fun recentlyViewedArticlesLimit(limit: Int): T {
            recentlyViewedArticlesLimit = limit
            return this as T
        }

        open fun pagingEnabled(enabled: Boolean): T {
            pagingEnabled = enabled
            return this as T
        }

        open fun adManager(adManager: AdManager): T {
            this.adManager = adManager
            return this as T
        }

        /**
         * Both adManager overloads write the same field, so whichever runs last decides the
         * manager.
         */
        open fun adManager(
                adInfoProvider: AdInfoProvider,
                adProviders: Map<String, AdProvider<*>>
        ): T {
            this.adManager = AdManager(adInfoProvider, adProviders)
            return this as T
        }

        open fun offlineModeConfig(offlineModeConfig: OfflineModeConfig): T {
            this.offlineModeConfig = offlineModeConfig
            return this as T
        }

        open fun youtubeDeveloperKey(youtubeDeveloperKey: String): T {
            this.youtubeDeveloperKey = youtubeDeveloperKey
            return this as T
        }

        open fun vimeoAuthConfig(vimeoAuthConfig: VimeoAuthConfig): T {
            this.vimeoAuthConfig = vimeoAuthConfig
            return this as T
        }

        @Deprecated("Since v0.19.12")
        open fun editionEndpoint(editionEndpointConfig: EndpointConfig): T {
            this.editionEndpointConfig = editionEndpointConfig
            return this as T
        }

        @Deprecated("Since v0.19.12")
        open fun articleEndpoint(articleEndpointConfig: EndpointConfig): T {
            this.articleEndpointConfig = articleEndpointConfig
            return this as T
        }

        @Deprecated("Since v0.19.12")
        open fun collectionEndpoint(collectionEndpointConfig: EndpointConfig): T {
            this.collectionEndpointConfig = collectionEndpointConfig
            return this as T
        }

        open fun remoteConfigKeys(remoteConfigKeys: NKRemoteConfigKeys): T {
            this.nkRemoteConfigKeys = remoteConfigKeys
            return this as T
        }

        /**
         * The new config keeps a reference to this builder, but it takes the keys and the fallback
         * values when it is constructed.
         */
        override fun build() = NKAppConfig(this)
    }

    /**
     * Subclasses can override any key, and can reuse the protected prefix to build keys in the
     * same form.
     */
    open class NKRemoteConfigKeys {
        protected val keyPrefix = "sk_android_"

        /**
         * With the prefix prepended, the key reads "sk_android_recently_viewed_articles_limit".
         * The other keys are built the same way.
         */
        open val recentlyViewedArticlesLimitKey = "${keyPrefix}recently_viewed_articles_limit"

        open val pagingEnabledKey = "${keyPrefix}paging_enabled"

        open val shouldPrefetchForOfflineModeKey = "${keyPrefix}should_prefetch_for_offline_mode"

        open val offlineModeRefreshMinutesKey = "${keyPrefix}offline_mode_refresh_minutes"
    }

    companion object {
        /**
         * Used only when the builder has no limit. The remote value is still handed to
         * getWithFallback.
         */
        const val DEFAULT_RECENTLY_VIEWED_ARTICLES_LIMIT = 20
    }
}
