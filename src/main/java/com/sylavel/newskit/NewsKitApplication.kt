/*
 * Base Android application that builds the dependency graph for the news app, injects its own
 * services, and registers theaters, frames, additions, actions and backgrounds with the screen
 * framework. Built-in entries go first, and each extension adds its own after them. A subclass
 * calls initializeNewsKitApp with a config. That call may rebuild the config with ad providers,
 * builds the component through initializeScreenKitApp, and lets DI extensions attach
 * subcomponents. It then injects this object's fields and, unless the UI-test flag was set
 * beforehand, starts logging, network monitoring, phone info collection and a one-time offline
 * prefetch.
 */
package com.sylavel.newskit

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.gson.Gson
import com.news.screens.ScreenKitApplication
import com.news.screens.analytics.AnalyticsManager
import com.news.screens.analytics.models.PhoneInfo
import com.news.screens.frames.BodyFrame
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.util.TypeRegistry
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.data.screens.newskit.theater.ArticleTheater
import com.sylavel.newskit.data.screens.newskit.theater.CollectionTheater
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.app.DaggerNewsKitComponent
import com.sylavel.newskit.di.app.NewsKitComponent
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl
import com.sylavel.newskit.extensions.DINewskitExtension
import com.sylavel.newskit.extensions.NewskitAdExtension
import com.sylavel.newskit.extensions.NewskitExtension
import com.sylavel.newskit.frame.AdFrame
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.BannerFrame
import com.sylavel.newskit.frame.BlockQuoteFrame
import com.sylavel.newskit.frame.BookmarkedArticleFrame
import com.sylavel.newskit.frame.BylineFrame
import com.sylavel.newskit.frame.CaptionFrame
import com.sylavel.newskit.frame.DividerFrame
import com.sylavel.newskit.frame.DynamicInsetFrame
import com.sylavel.newskit.frame.EmptyBookmarkFrame
import com.sylavel.newskit.frame.ExpandableFrame
import com.sylavel.newskit.frame.FacebookFrame
import com.sylavel.newskit.frame.FollowFrame
import com.sylavel.newskit.frame.GalleryFrame
import com.sylavel.newskit.frame.GifFrame
import com.sylavel.newskit.frame.HuluFrame
import com.sylavel.newskit.frame.ImageFrame
import com.sylavel.newskit.frame.ImageGalleryFrame
import com.sylavel.newskit.frame.IndeterminateProgressFrame
import com.sylavel.newskit.frame.InstagramFrame
import com.sylavel.newskit.frame.ListElementFrame
import com.sylavel.newskit.frame.LocationFrame
import com.sylavel.newskit.frame.NextArticleFrame
import com.sylavel.newskit.frame.PullQuoteFrame
import com.sylavel.newskit.frame.RadioListFrame
import com.sylavel.newskit.frame.ScreenFrame
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.sylavel.newskit.frame.ShareQuoteFrame
import com.sylavel.newskit.frame.SoundCloudFrame
import com.sylavel.newskit.frame.TagArticleFrame
import com.sylavel.newskit.frame.TagCloudFrame
import com.sylavel.newskit.frame.TickerListFrame
import com.sylavel.newskit.frame.TitleFrame
import com.sylavel.newskit.frame.TwitterFrame
import com.sylavel.newskit.frame.VideoFrame
import com.sylavel.newskit.frame.VimeoFrame
import com.sylavel.newskit.frame.WeatherFrame
import com.sylavel.newskit.frame.WebViewFrame
import com.sylavel.newskit.frame.YouTubeFrame
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

/**
 * Abstract, so a concrete application must supply its extensions and call initializeNewsKitApp.
 * Implementing Configuration.Provider lets WorkManager take its configuration from this class.
 */
abstract class NewsKitApplication :
    ScreenKitApplication(),
    HasNewsKitComponent,
    Configuration.Provider {

    @Inject
    internal lateinit var appConfig: NKAppConfig

    @Inject
    internal lateinit var schedulersProvider: SchedulersProvider

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var gson: Gson

    @Inject
    internal lateinit var offlineManager: OfflineManager

    @Inject
    internal lateinit var networkReceiver: NetworkReceiver

    /**
     * Assigned only in initializeNewsKitApp, so getNewsKitComponent throws if called before that
     * method.
     */
    private lateinit var component: NewsKitComponent

    /**
     * Read only by onInjected, so enableUITestFlag has effect only if it is called before
     * initializeNewsKitApp.
     */
    private var isUITest: Boolean = false


    protected fun isUITest() = isUITest

    /**
     * Subclasses override this to plug in extensions. The default empty list means only the
     * built-in theaters and frames are registered.
     */
    protected open fun extensions(): List<NewskitExtension> = emptyList()


    /**
     * Computed on first access and then reused. As a result, extensions() runs once, and
     * initializeNewsKitApp and every register method see the same extension instances.
     */
    val newskitExtensions: List<NewskitExtension> by lazyNotThreadSafe {
        extensions()
    }

    override fun onCreate() {
        super.onCreate()
        // Global RxJava handler for errors with no subscriber to receive them.
        // UndeliverableException, raised when the error arrives after the subscriber is gone, is
        // only logged. Any other throwable is rethrown wrapped in RuntimeException and crashes the
        // thread that reports it.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                Timber.e(throwable, "UndeliverableException, subscriber has died before handling the error")
            } else {
                throw RuntimeException(throwable)
            }
        }
        // Lets AppCompat inflate vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Default path that builds the standard NewsKitComponent with the generated Dagger builder.
     */
    protected fun initializeNewsKitApp(appConfig: NKAppConfig): NewsKitComponent {
        return initializeNewsKitApp(appConfig, DaggerNewsKitComponent.builder())
    }

    /**
     * Overload for subclasses with a larger component type C. The final unchecked cast relies on
     * the supplied builder producing a C.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <C : NewsKitComponent, B : NewsKitComponent.Builder<C, B>> initializeNewsKitApp(
        appConfig: NKAppConfig,
        componentBuilder: NewsKitComponent.Builder<C, B>
    ): C {

        // Stays the caller's config object unless at least one ad extension is present.
        var finalAppConfig = appConfig

        // Ad extensions register their providers on a rebuilt copy of the config
        newskitExtensions.filterIsInstance<NewskitAdExtension>().let { adExtensions ->
            if (adExtensions.isNotEmpty()) {
                // Every ad extension registers on the same builder in list order, and the builder
                // is built once. For example, with two ad extensions, both add providers before a
                // single build() yields the new config.
                finalAppConfig = appConfig.let { original ->
                    original.builder.apply {
                        adExtensions.forEach { extension ->
                            extension.registerAdProviders(this)
                        }
                    }.build()
                }
            }
        }

        // The builder must hold the config before initializeScreenKitApp builds the component from
        // it.
        componentBuilder.appConfig(finalAppConfig)

        val component = initializeScreenKitApp(finalAppConfig, componentBuilder) as NewsKitComponent

        // Runs after the component exists but before this object is injected, so each DI extension
        // can attach its subcomponent to the finished graph.
        newskitExtensions.filterIsInstance<DINewskitExtension<*>>().forEach { extension ->
            extension.initSubcomponent(component)
        }

        // Stored before injection so getNewsKitComponent already works for anything triggered from
        // here on.
        this.component = component

        // Fills the @Inject fields above; onInjected depends on them.
        component.inject(this)

        onInjected()

        return component as C
    }

    override fun getNewsKitComponent(): NewsKitComponent = component

    /**
     * Everything here is skipped when the UI-test flag is set, so tests run without logging, the
     * receiver, phone info or prefetch.
     */
    private fun onInjected() {
        if (!isUITest) {
            setupLogger()
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            // The injected receiver is notified of connectivity changes from this point on.
            registerReceiver(networkReceiver, filter)
            setPhoneInfo()
            // Defers the offline prefetch until the first activity is created.
            registerActivityLifecycleCallbacks(OfflinePrefetchStarter())
        }
    }

    /**
     * Open for subclasses. By default a debug log tree is planted only in dev mode, so outside dev
     * mode Timber calls produce no output unless a subclass plants a tree.
     */
    protected open fun setupLogger() {
        if (appConfig.devMode) {
            Timber.plant(Timber.DebugTree())
        }
    }

    protected fun setPhoneInfo() {
        // The null check below covers a missing default display. In that case phone info is
        // skipped and an error is logged.
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

        when (display) {
            null -> Timber.e("display is null, not setting the PhoneInfo")
            else -> {
                val size = Point()
                display.getSize(size)
                // Width and height in pixels joined by "x", for example 1080x1920.
                val screenSize = "${size.x}x${size.y}"
                // The advertising ID is fetched on the high-priority scheduler, and the result is
                // handled on the main thread. PhoneInfo is set only on success; on error it is
                // logged and never set.
                appConfig.adManager.adInfoProvider.getAdvertisingId(this@NewsKitApplication)
                    .subscribeOn(schedulersProvider.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ advertisingIdInfo ->
                        analyticsManager.setPhoneInfo(PhoneInfo(screenSize, advertisingIdInfo))
                    }, { throwable ->
                        Timber.e(throwable, "Error obtaining advertisingIdInfo, not setting the PhoneInfo")
                    })
            }
        }
    }

    /**
     * The framework defaults register first, then the two built-in theaters, then each extension's
     * theaters in list order.
     */
    override fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {
        super.registerTheaters(registry)

        registry.register(ArticleTheater.ArticleTheaterEntry())
        registry.register(CollectionTheater.CollectionTheaterEntry())

        newskitExtensions.forEach { it.registerTheaters(registry) }
    }

    /**
     * Each frame type is registered as a pair: a Factory for its model and a ViewHolderFactory for
     * its view. Entries from the superclass come first.
     */
    override fun registerFrames(registry: FrameRegistry) {
        super.registerFrames(registry)

        registry.registerFrame(
            ArticleFrame.Factory(),
            ArticleFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            TitleFrame.Factory(),
            TitleFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            BodyFrame.Factory(),
            BodyFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            BylineFrame.Factory(),
            BylineFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            ImageFrame.Factory(),
            ImageFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            CaptionFrame.Factory(),
            CaptionFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            PullQuoteFrame.Factory(),
            PullQuoteFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            TwitterFrame.Factory(),
            TwitterFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            YouTubeFrame.Factory(),
            YouTubeFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            ImageGalleryFrame.Factory(),
            ImageGalleryFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            GalleryFrame.Factory(),
            GalleryFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            InstagramFrame.Factory(),
            InstagramFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            AdFrame.Factory(),
            AdFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            DividerFrame.Factory(),
            DividerFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            BannerFrame.Factory(),
            BannerFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            NextArticleFrame.Factory(),
            NextArticleFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            ListElementFrame.Factory(),
            ListElementFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            BookmarkedArticleFrame.Factory(),
            BookmarkedArticleFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            VideoFrame.Factory(),
            VideoFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            EmptyBookmarkFrame.Factory(),
            EmptyBookmarkFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            GifFrame.Factory(),
            GifFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            FacebookFrame.Factory(),
            FacebookFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            ScrollingGalleryFrame.Factory(),
            ScrollingGalleryFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            HuluFrame.Factory(),
            HuluFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            WebViewFrame.Factory(),
            WebViewFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            DynamicInsetFrame.Factory(),
            DynamicInsetFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            BlockQuoteFrame.Factory(),
            BlockQuoteFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            SoundCloudFrame.Factory(),
            SoundCloudFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            VimeoFrame.Factory(),
            VimeoFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            TickerListFrame.Factory(),
            TickerListFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            TagArticleFrame.Factory(),
            TagArticleFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            TagCloudFrame.Factory(),
            TagCloudFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            WeatherFrame.Factory(),
            WeatherFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            FollowFrame.Factory(),
            FollowFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            ScreenFrame.Factory(),
            ScreenFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            ExpandableFrame.Factory(),
            ExpandableFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            LocationFrame.Factory(),
            LocationFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            IndeterminateProgressFrame.Factory(),
            IndeterminateProgressFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            RadioListFrame.Factory(),
            RadioListFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            ShareQuoteFrame.Factory(),
            ShareQuoteFrame.ViewHolderFactory()
        )

        // Extensions register after all built-in frames, in the order extensions() returned them.
        newskitExtensions.forEach { it.registerFrames(registry) }
    }

    /**
     * No built-in additions are added here, only the superclass defaults and then each extension's
     * additions.
     */
    override fun registerAdditions(registry: TypeRegistry<Addition>) {
        super.registerAdditions(registry)
        newskitExtensions.forEach { it.registerAdditions(registry) }
    }

    /**
     * Same order as the other registries: superclass actions first, then each extension's.
     */
    override fun registerActions(registry: TypeRegistry<Action>) {
        super.registerActions(registry)
        newskitExtensions.forEach { it.registerActions(registry) }
    }

    /**
     * Same order as the other registries: superclass backgrounds first, then each extension's.
     */
    override fun registerBackgrounds(registry: TypeRegistry<Background>) {
        super.registerBackgrounds(registry)
        newskitExtensions.forEach { it.registerBackgrounds(registry) }
    }

    /**
     * Disable certain application start ups for UI tests
     */
    protected fun enableUITestFlag() {
        // Must be called before initializeNewsKitApp, since onInjected reads the flag only once.
        isUITest = true
    }

    /**
     * Builds a new configuration on each read, always with WorkerFactoryImpl, so the workers
     * WorkManager starts are created by that factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(WorkerFactoryImpl()).build()

    /**
     * One-shot listener. As an inner class it uses the application's offlineManager, which is
     * already injected, because onInjected registers it only after inject.
     */
    private inner class OfflinePrefetchStarter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            offlineManager.startPrefetch()
            // Removing itself right after the first onActivityCreated means later activity
            // creations do not start prefetch again.
            unregisterActivityLifecycleCallbacks(this)
        }

        // The remaining lifecycle callbacks are no-ops; only activity creation matters here.
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
    }
}
