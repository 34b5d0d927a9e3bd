/*
 * Collects app-wide settings (network endpoints, timeouts, cache sizes, colours and feature
 * flags), set through the fluent Builder and read afterwards as plain properties. Builder setters
 * only store nullable values, and the SKAppConfig constructor resolves each one to the builder
 * value or a companion default. Construction fails if any of the four required endpoints is
 * missing. Many flags, plus a few sizes and strings, are also delegated to getWithFallback with a
 * lambda that reads a RemoteConfig entry under a key from SKRemoteConfigKeys. That remote source
 * is attached after construction through setRemoteConfigInternal, and until then every such lambda
 * yields null.
 */
package com.news.screens

import android.graphics.Color
import com.news.screens.annotation.Experimental
import com.news.screens.frames.Paginator
import com.news.screens.network.CertificatePin
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.ui.container.DiffUtilFramesCallback
import com.news.screens.util.extensions.getWithFallback
import com.news.screens.util.remoteconfig.RemoteConfig
import java.util.Locale

/**
 * Takes the builder's star-projected type so any Builder subclass can build it; the non-delegated
 * values are read out of the builder once, here, so later setter calls on the builder do not
 * change them.
 */
open class SKAppConfig (builder: Builder<*>) {

    /**
     * Null until setRemoteConfigInternal runs; only this class can assign it, while subclasses may
     * read it to resolve their own remote-backed values.
     */
    protected var remoteConfig: RemoteConfig? = null
        private set

    /**
     * Kept so the delegated properties' lambdas can look up their keys whenever they run; passing
     * a subclass of SKRemoteConfigKeys to the builder changes the lookup keys.
     */
    private val remoteConfigKeys: SKRemoteConfigKeys = builder.remoteConfigKeys

    val applicationId: String = builder.applicationId ?: DEFAULT_APPLICATION_ID

    val devMode: Boolean = builder.devMode ?: false

    /**
     * All three timeouts share DEFAULT_TIMEOUT when unset, so calling neither timeouts() nor
     * timeout() on the builder leaves 10000L in each; none of them has a remote override.
     */
    val readTimeout: Long = builder.readTimeout ?: DEFAULT_TIMEOUT
    val writeTimeout: Long = builder.writeTimeout ?: DEFAULT_TIMEOUT
    val connectTimeout: Long = builder.connectTimeout ?: DEFAULT_TIMEOUT

    /**
     * The fallback passed to the delegate is the builder value or DEFAULT_MEMORY_CACHE_SIZE (10
     * when memoryCacheSize() was never called); the lambda is null-safe on remoteConfig, so it
     * returns null before setRemoteConfigInternal has run.
     */
    val memoryCacheSize: Int by getWithFallback(builder.memoryCacheSize ?: DEFAULT_MEMORY_CACHE_SIZE) {
        remoteConfig?.getInt(remoteConfigKeys.memoryCacheSizeKey)
    }

    val diskCacheSize: Int by getWithFallback(builder.diskCacheSize ?: DEFAULT_DISK_CACHE_SIZE) {
        remoteConfig?.getInt(remoteConfigKeys.diskCacheSizeKey)
    }

    val dateFormat: String by getWithFallback(builder.dateFormat ?: DEFAULT_DATE_FORMAT) {
        remoteConfig?.getString(remoteConfigKeys.dateFormatKey)
    }

    /**
     * Required: if searchEndpoint() was never called on the builder, construction throws
     * UninitializedPropertyException naming this field, and the same holds for the next three
     * endpoints; only googleRemoteMediaEndpointConfig may stay null.
     */
    val searchEndpointConfig: EndpointConfig = builder.searchEndpointConfig
            ?: throw UninitializedPropertyException("searchEndpointConfig")

    val theaterEndpointConfig: EndpointConfig = builder.theaterEndpointConfig
            ?: throw UninitializedPropertyException("theaterEndpointConfig")

    val manifestEndpointConfig: EndpointConfig = builder.manifestEndpointConfig
            ?: throw UninitializedPropertyException("manifestEndpointConfig")

    val applicationEndpointConfig: EndpointConfig = builder.applicationEndpointConfig
            ?: throw UninitializedPropertyException("applicationEndpointConfig")

    val googleRemoteMediaEndpointConfig: EndpointConfig? = builder.googleRemoteMediaEndpointConfig

    /**
     * Refers to the builder's own MutableList object rather than a copy of it.
     */
    val certificatePins = builder.certificatePins

    /**
     * Zero when rateDialogInterval() was never called; no remote key exists for it.
     */
    val rateDialogInterval: Int = builder.rateDialogInterval ?: 0

    val promptForRefresh: Boolean by getWithFallback(builder.promptForRefresh ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.promptForRefreshKey)
    }

    val injectFramesOnSwipe: Boolean by getWithFallback(builder.injectFramesOnSwipe ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.injectFramesOnSwipeKey)
    }

    val persistedScreensEnabled: Boolean by getWithFallback(builder.persistedScreensEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.persistedScreensEnabledKey)
    }

    val navigationDrawerEnabled: Boolean by getWithFallback(builder.navigationDrawerEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.navigationDrawerEnabledKey)
    }

    val orientationChangeSupported: Boolean by getWithFallback(builder.orientationChangeSupported ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.orientationChangeSupportedKey)
    }

    val orientationFrameStylesEnabled: Boolean by getWithFallback(builder.orientationFrameStylesEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.orientationFrameStylesEnabledKey)
    }

    val saveStateThroughBridgeEnabled: Boolean by getWithFallback(builder.saveStateThroughBridgeEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.saveStateThroughBridgeEnabledKey)
    }

    /**
     * Unlike the other boolean flags, whose fallback is false, this one falls back to true when
     * the builder leaves it unset.
     */
    val sharedViewPool: Boolean by getWithFallback(builder.sharedViewPool ?: true) {
        remoteConfig?.getBoolean(remoteConfigKeys.sharedViewPoolKey)
    }

    val updateContainerOnAutoRefresh: Boolean by getWithFallback(builder.updateContainerOnAutoRefresh ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.updateContainerOnAutoRefreshKey)
    }

    /**
     * The remote value is a string mapped by exact, case-sensitive match: "frameReference" gives
     * FrameReference, "structural" gives FrameParamsStructural, and anything else, such as
     * "Structural", becomes null, the same as a missing entry.
     */
    val diffUtilFramesCallback: DiffUtilFramesCallback by getWithFallback(builder.diffUtilFramesCallback ?: DiffUtilFramesCallback.FrameReference) {
        remoteConfig?.getString(remoteConfigKeys.diffUtilFramesCallbackKey)?.let {
            when {
                it == "frameReference" -> DiffUtilFramesCallback.FrameReference
                it == "structural" -> DiffUtilFramesCallback.FrameParamsStructural
                else -> null
            }
        }
    }

    /**
     * The accent, shadow and primary colours default to -1 when defaultColors() was never called,
     * whereas the primary dark colour defaults to Color.BLACK; none of the four is
     * remote-configurable.
     */
    val defaultAccentColor: Int = builder.defaultAccentColor ?: -1
    val defaultShadowColor: Int = builder.defaultShadowColor ?: -1
    val defaultPrimaryColor: Int = builder.defaultPrimaryColor ?: -1
    val defaultPrimaryDarkColor: Int = builder.defaultPrimaryDarkColor ?: Color.BLACK

    val forceEllipsize: Boolean by getWithFallback(builder.forceEllipsize ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.forceEllipsizeKey)
    }

    val skipInvalidFrames by getWithFallback(builder.skipInvalidFrames ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.skipInvalidFramesKey)
    }

    /**
     * The remote string is upper-cased with the default locale and passed to
     * Paginator.Method.valueOf, so "frames" resolves to Paginator.Method.FRAMES; a name with no
     * matching constant makes valueOf throw, and the catch turns that into null like a missing
     * entry.
     */
    val pagingMethod by getWithFallback(builder.pagingMethod ?: Paginator.Method.FRAMES) {
        try{
            remoteConfig?.getString(remoteConfigKeys.pagingMethodKey)?.let{
                Paginator.Method.valueOf(it.uppercase(Locale.getDefault()))
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Self-bounded generic: a subclass declared as Builder<MyBuilder> gets MyBuilder back from
     * every setter, so its own setters can follow inherited ones in one chain. Each setter stores
     * its argument (a later call overwrites an earlier one) and returns this cast to T, an
     * unchecked cast that holds only when the subclass passes itself as T.
     */
    open class Builder<T : Builder<T>> {

        internal var applicationId: String? = null

        internal var searchEndpointConfig: EndpointConfig? = null
        internal var theaterEndpointConfig: EndpointConfig? = null
        internal var applicationEndpointConfig: EndpointConfig? = null
        internal var manifestEndpointConfig: EndpointConfig? = null
        internal var googleRemoteMediaEndpointConfig: EndpointConfig? = null

        /**
         * Starts empty and only grows through addCertificatePin; this same list object is what
         * SKAppConfig.certificatePins exposes.
         */
        internal var certificatePins: MutableList<CertificatePin> = arrayListOf()

        /**
         * Defaults to the stock key set, so remote lookups use the sk_android_ names unless
         * remoteConfigKeys() swaps in a subclass.
         */
        internal var remoteConfigKeys: SKRemoteConfigKeys = SKRemoteConfigKeys()

        internal var rateDialogInterval: Int? = null

        internal var promptForRefresh: Boolean? = null
        internal var injectFramesOnSwipe: Boolean? = null
        internal var persistedScreensEnabled: Boolean? = null
        internal var navigationDrawerEnabled: Boolean? = null
        internal var orientationChangeSupported: Boolean? = null
        internal var orientationFrameStylesEnabled: Boolean? = null
        internal var saveStateThroughBridgeEnabled: Boolean? = null
        internal var sharedViewPool: Boolean? = null
        internal var updateContainerOnAutoRefresh: Boolean? = null
        internal var skipInvalidFrames: Boolean? = null
        internal var diffUtilFramesCallback: DiffUtilFramesCallback? = null

        internal var dateFormat: String? = null

        internal var devMode: Boolean? = null

        internal var readTimeout: Long? = null
        internal var writeTimeout: Long? = null
        internal var connectTimeout: Long? = null

        internal var memoryCacheSize: Int? = null
        internal var diskCacheSize: Int? = null

        internal var defaultAccentColor: Int? = null
        internal var defaultShadowColor: Int? = null
        internal var defaultPrimaryColor: Int? = null
        internal var defaultPrimaryDarkColor: Int? = null

        internal var forceEllipsize: Boolean? = null

        internal var pagingMethod: Paginator.Method? = null

        open fun appEndpoint(endpointConfig: EndpointConfig): T {
            applicationEndpointConfig = endpointConfig
            return this as T
        }

        open fun applicationId(id: String): T {
            applicationId = id
            return this as T
        }

        /**
         * Open so a subclass builder can return its own config subclass; the constructor it calls
         * is where missing required endpoints throw.
         */
        open fun build() = SKAppConfig(this)

        open fun dateFormat(dateFormat: String): T {
            this.dateFormat = dateFormat
            return this as T
        }

        open fun devMode(enabled: Boolean): T {
            devMode = enabled
            return this as T
        }

        open fun googleRemoteMediaEndpoint(endpointConfig: EndpointConfig): T {
            googleRemoteMediaEndpointConfig = endpointConfig
            return this as T
        }

        open fun memoryCacheSize(cacheSize: Int): T {
            memoryCacheSize = cacheSize
            return this as T
        }

        open fun diskCacheSize(cacheSize: Int): T {
            diskCacheSize = cacheSize
            return this as T
        }

        /**
         * Sets all four colours in one call, so none of them can be set on its own; any colour
         * left out of this call keeps its constructor default.
         */
        open fun defaultColors(primaryColor: Int, primaryDarkColor: Int, accentColor: Int, shadowColor: Int): T {
            defaultPrimaryColor = primaryColor
            defaultPrimaryDarkColor = primaryDarkColor
            defaultAccentColor = accentColor
            defaultShadowColor = shadowColor
            return this as T
        }

        open fun remoteConfigKeys(keys: SKRemoteConfigKeys): T {
            remoteConfigKeys = keys
            return this as T
        }

        open fun manifestEndpoint(endpointConfig: EndpointConfig): T {
            manifestEndpointConfig = endpointConfig
            return this as T
        }

        open fun rateDialogInterval(interval: Int): T {
            rateDialogInterval = interval
            return this as T
        }

        open fun promptForRefresh(promptForRefresh: Boolean): T {
            this.promptForRefresh = promptForRefresh
            return this as T
        }

        open fun injectFramesOnSwipe(injectFramesOnSwipe: Boolean): T {
            this.injectFramesOnSwipe = injectFramesOnSwipe
            return this as T
        }

        open fun persistedScreensEnabled(persistedScreensEnabled: Boolean): T {
            this.persistedScreensEnabled = persistedScreensEnabled
            return this as T
        }

        open fun navigationDrawerEnabled(navigationDrawerEnabled: Boolean): T {
            this.navigationDrawerEnabled = navigationDrawerEnabled
            return this as T
        }

        open fun orientationChangeSupported(orientationChangeSupported: Boolean): T {
            this.orientationChangeSupported = orientationChangeSupported
            return this as T
        }

        open fun orientationFrameStylesEnabled(orientationFrameStylesEnabled: Boolean): T {
            this.orientationFrameStylesEnabled = orientationFrameStylesEnabled
            return this as T
        }

        open fun saveStateThroughBridgeEnabled(saveStateThroughBridgeEnabled: Boolean): T {
            this.saveStateThroughBridgeEnabled = saveStateThroughBridgeEnabled
            return this as T
        }

        open fun searchEndpoint(endpointConfig: EndpointConfig): T {
            searchEndpointConfig = endpointConfig
            return this as T
        }

        open fun sharedViewPool(useSharedViewPool: Boolean): T {
            sharedViewPool = useSharedViewPool
            return this as T
        }

        open fun updateContainerOnAutoRefresh(update: Boolean): T {
            updateContainerOnAutoRefresh = update
            return this as T
        }

        @Experimental
        open fun skipInvalidFrames(skipInvalidFrames: Boolean): T {
            this.skipInvalidFrames = skipInvalidFrames
            return this as T
        }

        open fun theaterEndpoint(endpointConfig: EndpointConfig): T {
            theaterEndpointConfig = endpointConfig
            return this as T
        }

        open fun diffUtilFramesCallback(callback: DiffUtilFramesCallback): T {
            diffUtilFramesCallback = callback
            return this as T
        }

        /**
         * Uses one value for the read, write and connect timeouts; timeout() below sets them
         * separately, and for each field whichever of the two is called last wins.
         */
        open fun timeouts(timeout: Long): T {
            this.readTimeout = timeout
            this.writeTimeout = timeout
            this.connectTimeout = timeout
            return this as T
        }

        /**
         * Parameters run connect, read, write, so a call such as timeout(5000, 20000, 20000) sets
         * only the connect timeout to 5000.
         */
        open fun timeout(connect: Long, read: Long, write: Long): T {
            this.connectTimeout = connect
            this.readTimeout = read
            this.writeTimeout = write
            return this as T
        }

        open fun forceEllipsize(force: Boolean): T {
            forceEllipsize = force
            return this as T
        }

        open fun pagingMethod(method: Paginator.Method): T{
            this.pagingMethod = method
            return this as T
        }

        /**
         * Appends without checking for duplicates, so the same pin added twice appears twice in
         * certificatePins.
         */
        open fun addCertificatePin(pin: CertificatePin): T {
            certificatePins.add(pin)
            return this as T
        }
    }

    /**
     * Each key is keyPrefix plus a snake_case suffix; for example, memoryCacheSizeKey is
     * "sk_android_memory_cache_size". The keys are open vals, so a subclass can rename any single
     * key while inheriting the rest, and is then passed to Builder.remoteConfigKeys().
     */
    open class SKRemoteConfigKeys {

        protected val keyPrefix = "sk_android_"

        open val memoryCacheSizeKey = keyPrefix + "memory_cache_size"
        open val diskCacheSizeKey = keyPrefix + "disk_cache_size"

        open val dateFormatKey = keyPrefix + "date_format"


        open val promptForRefreshKey = keyPrefix + "prompt_for_refresh"
        open val injectFramesOnSwipeKey = keyPrefix + "inject_frames_on_swipe"
        open val persistedScreensEnabledKey = keyPrefix + "persisted_screens_enabled"
        open val navigationDrawerEnabledKey = keyPrefix + "navigation_drawer_enabled"
        open val orientationChangeSupportedKey = keyPrefix + "orientation_change_supported"
        open val orientationFrameStylesEnabledKey = keyPrefix + "orientation_frame_styles_enabled"
        open val saveStateThroughBridgeEnabledKey = keyPrefix + "save_state_through_bridge_enabled"
        open val updateContainerOnAutoRefreshKey = keyPrefix + "update_container_on_auto_refresh"
        open val diffUtilFramesCallbackKey = keyPrefix + "diff_util_frames_callback"
        open val sharedViewPoolKey = keyPrefix + "shared_view_pool"
        open val forceEllipsizeKey = keyPrefix + "force_ellipsize"
        open val skipInvalidFramesKey = keyPrefix + "skip_invalid_frames"
        open val pagingMethodKey = keyPrefix + "paging_method"
    }

    /**
     * The only way to assign remoteConfig; being internal, it can be called only from within this
     * module. Delegated lookups that run before this call see a null remoteConfig.
     */
    internal fun setRemoteConfigInternal(remoteConfig: RemoteConfig) {
        this.remoteConfig = remoteConfig
    }

    companion object {

        /**
         * Header name and value for a request that may be answered from cache: only-if-cached asks
         * for a cached response only, and max-stale accepts one up to 259200 seconds past its
         * freshness lifetime.
         */
        const val STALE_CACHE_HEADER_KEY = "Cache-Control"
        const val STALE_CACHE_HEADER_VALUE = "only-if-cached,max-stale=259200" // 3 days in seconds

        const val DEFAULT_APPLICATION_ID = "p1"

        /**
         * Fallback pattern for dateFormat: the quoted T is a literal letter, and Z is a numeric
         * zone offset such as +0000.
         */
        const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

        /**
         * Shared fallback for all three timeouts when the builder sets none of them.
         */
        const val DEFAULT_TIMEOUT = 10000L

        /**
         * Fallbacks for memoryCacheSize and diskCacheSize respectively, used when the builder
         * leaves each unset.
         */
        const val DEFAULT_MEMORY_CACHE_SIZE = 10
        const val DEFAULT_DISK_CACHE_SIZE = 10

    }
}
