/*
 * An integrator's ScreenKit graph is wired by hand in IntegratorComponent, built when
 * IntegratorApp.start is given the base URL of a loopback HttpServer. That server answers
 * /app/news and /theater/home with fixed JSON plus ETag and max-age headers and records each
 * request URI in order. The test obtains the "home" theater through a fresh TheaterRepository,
 * checks that the registered theater and frame types were chosen and that exactly the two expected
 * requests were made, then stops the server and obtains it again through another fresh repository.
 * The Verifier objects at the end hand the integrator's model classes to ScreenKit's own
 * verifiers.
 */
package com.news.screens

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.DataModule
import com.news.screens.di.app.GsonModule
import com.news.screens.di.app.NetworkModule
import com.news.screens.di.app.SKUtilsModule
import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.di.app.ScreenKitDynamicProvider
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule
import com.news.screens.di.app.ScreenKitDynamicProviderModule
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent
import com.news.screens.events.EventBus
import com.news.screens.frames.BodyFrame
import com.news.screens.frames.FrameInjected
import com.news.screens.frames.FrameRegistry
import com.news.screens.frames.FrameViewHolderInjected
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.App
import com.news.screens.models.base.Background
import com.news.screens.models.base.MenuItem
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Screen_Verifier
import com.news.screens.models.base.Theater
import com.news.screens.models.base.Theater_Verifier
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.frames.BodyFrameParams
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.parse.AppParser
import com.news.screens.repository.persistence.StatFsProvider
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.validators.FieldValidator
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.container.ContainerInjected
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.misc.TextView
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.ui.web.WebViewActivity
import com.news.screens.user.BasicUserManager
import com.news.screens.paywall.BasicPaywallManager
import com.news.screens.util.TypeRegistry
import com.news.screens.util.TypefaceCache
import com.news.screens.util.remoteconfig.NoRemoteConfig
import com.news.screens.util.remoteconfig.RemoteConfig
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

// An integrator's app subclasses ScreenKitApplication and registers its theater and frame
// types; a theater served as JSON then comes back as the registered classes, and once fetched it
// is still there from disk when the server is gone.
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitAppTest.IntegratorApp::class)
class ScreenKitAppTest {

    /**
     * Registered as theater type "integrator", so JSON with that type is parsed into this class.
     */
    class IntegratorTheater : Theater<IntegratorScreen, HashMap<String, String>>()

    class IntegratorScreen : Screen<HashMap<String, String>>()

    /**
     * The app model that /app/news is parsed into, through the AppParser built in
     * theaterRepository.
     */
    class IntegratorAppModel : App<HashMap<String, String>>() {
        override fun getMenuItems(): List<MenuItem> = emptyList()
    }

    /**
     * The builder names itself as its own type parameter so each chained setter in start returns
     * IntegratorConfigBuilder.
     */
    class IntegratorConfigBuilder : SKAppConfig.Builder<IntegratorConfigBuilder>()

    /** The integrator's application: it adds one theater type and one frame type. */
    class IntegratorApp : ScreenKitApplication(), HasScreenKitComponent {
        /**
         * Only set by start, so getScreenKitComponent throws UninitializedPropertyAccessException
         * if called first.
         */
        lateinit var component: IntegratorComponent
        var host: String = ""

        override fun getScreenKitComponent(): ScreenKitComponent = component

        /**
         * Each endpoint pattern gets an id in place of %s; with applicationId "news" the app
         * request becomes "/app/news", as the recorded requests show. The component itself is made
         * from the collected builder values by IntegratorComponent's constructor.
         */
        fun start(host: String) {
            this.host = host
            component = initializeScreenKitApp(
                IntegratorConfigBuilder()
                    .applicationId("news")
                    .appEndpoint(EndpointConfig(host, "/app/%s", EndpointType.APP, null))
                    .theaterEndpoint(EndpointConfig(host, "/theater/%s", EndpointType.THEATER, null))
                    .manifestEndpoint(EndpointConfig(host, "/manifest/%s", EndpointType.MANIFEST, null))
                    .searchEndpoint(EndpointConfig(host, "/search/%s", EndpointType.SEARCH, null))
                    .build(),
                TestComponentBuilder(::IntegratorComponent)
            )
        }

        /**
         * Calling super first keeps ScreenKit's own theater types; the served "type":"integrator"
         * then selects IntegratorTheater.
         */
        override fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {
            super.registerTheaters(registry)
            registry.register("integrator", IntegratorTheater::class.java)
        }

        /**
         * The body frame's factories make the served "type":"body" frame parse into
         * BodyFrameParams, which the test asserts.
         */
        override fun registerFrames(registry: FrameRegistry) {
            super.registerFrames(registry)
            registry.registerFrame(BodyFrame.Factory(), BodyFrame.ViewHolderFactory())
        }
    }

    /**
     * What the integrator's Dagger build makes of ScreenKitComponent: the graph bound from the
     * builder's values and ScreenKit's modules. Only the bindings this test reaches are made.
     */
    class IntegratorComponent(private val values: TestComponentBuilder<IntegratorComponent>) : ScreenKitComponent() {
        /**
         * Getters rather than stored copies, so each use reads the current value from the builder.
         */
        private val app get() = values.app
        private val appConfig get() = values.appConfig
        private val remoteConfig: RemoteConfig = NoRemoteConfig()
        private val eventBus = EventBus()
        /**
         * Built on first use; the registries handed to the runtime type adapter factories decide
         * which class each JSON "type" becomes, and the verify factory is given only a validator
         * for ColorString fields.
         */
        private val gson: Gson by lazy {
            val gsonModule = GsonModule()
            gsonModule.provideGson(
                appConfig,
                GsonBuilder(),
                gsonModule.provideFramesRuntimeTypeAdapterFactory(values.frameRegistry),
                gsonModule.provideContentEntryRuntimeTypeAdapterFactory(),
                gsonModule.provideVendorExtensionsTypeAdapter(values.vendorExtensionsType),
                gsonModule.providesTheaterRuntimeTypeAdapterFactory(values.theaterRegistry),
                gsonModule.provideAdditionsRuntimeTypeAdapterFactory(values.additionsRegistry),
                gsonModule.provideActionsRuntimeTypeAdapterFactory(values.actionsRegistry),
                gsonModule.provideBackgroundsRuntimeTypeAdapterFactory(values.backgroundsRegistry),
                gsonModule.provideVerifyTypeAdapterFactory(
                    mapOf<Class<*>, FieldValidator>(ColorString::class.java to
                        gsonModule.provideColorStringValidator(SKUtilsModule().providesColorParser()))
                )
            )
        }
        /**
         * One user manager and one follow manager for the component's lifetime, shared by
         * followManager() and every repository theaterRepository() builds.
         */
        private val userManager by lazy { BasicUserManager(app, BasicPaywallManager()) }
        private val followManager by lazy {
            ScreenKitDynamicProviderDefaultsModule.provideFollowManager(gson, userManager, appConfig)
        }

        /** A fresh repository graph over the app's cache folders, as after a restart of the app. */
        fun theaterRepository(): TheaterRepository {
            val dataModule = DataModule()
            val timeProvider = SKUtilsModule().providesTimeProvider()
            val domainKeyProvider = ScreenKitDynamicProviderDefaultsModule.provideDomainKeyProvider()
            // Each repository's disk storage points at the app's repository cache folder, so a
            // second repository finds what the first one stored there.
            val persistenceManager = dataModule.providePersistenceManager(
                ScreenKitDynamicProviderDefaultsModule.provideStorageProvider(
                    ScreenKitDynamicProviderDefaultsModule.provideDiskCache(
                        dataModule.provideRepositoryCacheDir(app), appConfig),
                    timeProvider, domainKeyProvider),
                dataModule.providesFileCacheDir(dataModule.provideHttpCacheDir(app)),
                StatFsProvider(),
                domainKeyProvider
            )
            // The memory cache provider is called again on each theaterRepository() call rather
            // than held by the component.
            val memoryCache = dataModule.provideMemoryCache(appConfig, timeProvider)
            val networkModule = NetworkModule()
            val network = networkModule.provideNetwork(
                networkModule.provideDefaultClient(
                    dataModule.provideHttpCacheSecondary(app), appConfig,
                    ScreenKitDynamicProviderDefaultsModule.provideCertificatePinner(appConfig),
                    emptySet(), emptySet()),
                networkModule.provideRequestBuilder()
            )
            val configProvider = ScreenKitDynamicProviderDefaultsModule.provideConfigProvider()
            // IntegratorAppModel's Class object is not a Class<App<*>> to the compiler, so the
            // cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            val appParser = object : AppParser<App<*>>(gson) {
                override val type: Class<App<*>> get() = IntegratorAppModel::class.java as Class<App<*>>
            }
            // The theater repository is given the app repository, and the recorded requests show
            // /app/news fetched before /theater/home.
            val appRepository = ScreenKitDynamicProviderDefaultsModule.providesAppRepository(
                appConfig, memoryCache, network, appParser, persistenceManager, timeProvider, configProvider)
            return ScreenKitDynamicProviderDefaultsModule.providesTheaterRepository(
                appConfig, memoryCache, network,
                ScreenKitDynamicProviderDefaultsModule.provideTheaterParser(gson),
                persistenceManager, timeProvider, configProvider, followManager, appRepository,
                ScreenKitDynamicProviderDefaultsModule.provideRequestParamsBuilderProvider(appConfig, configProvider)
            )
        }

        /**
         * Every binding the test never reaches throws through unused() instead of being built.
         */
        override fun theaterSubcomponentBuilder(): ScreenKitTheaterSubcomponent.Builder<*, *> = unused()
        override fun eventBus(): EventBus = eventBus
        override fun gson(): Gson = gson
        override fun typefaceCache(): TypefaceCache = unused()
        override fun remoteConfig(): RemoteConfig = remoteConfig
        override fun followManager(): FollowManager<*> = followManager
        /**
         * A new provider with ScreenKit's default behaviour on every call.
         */
        override fun dynamicProvider(): ScreenKitDynamicProvider = object : ScreenKitDynamicProvider() {}
        override fun inject(injected: FrameViewHolderInjected) = unused()
        override fun inject(injected: DataTransforms) = unused()
        override fun inject(injected: TextView) = unused()
        override fun inject(injected: FrameInjected) = unused()
        override fun inject(injected: FrameAdapter.Injected) = unused()
        override fun inject(injected: ContainerInjected) = unused()
        override fun inject(injected: BaseTheaterFragment.Injected) = unused()
        override fun inject(injected: BaseContainerScreenFragment.Injected) = unused()
        override fun inject(injected: WebViewActivity) = unused()

        /**
         * Returning Nothing lets this call stand in for any return type above.
         */
        private fun unused(): Nothing = throw UnsupportedOperationException("not reached by this test")
    }

    private lateinit var server: HttpServer
    /**
     * Each request's path and query, e.g. "/theater/home?screen_ids=front".
     */
    private val requests = mutableListOf<String>()

    /**
     * HttpServer matches a context by path prefix; every match is answered with status 200 and the
     * same body, an ETag built from the path (for "/app/news" the value "/app/news-1" in quotes)
     * and a max-age of 60 seconds. The length sent is that of the UTF-8 bytes, not of the
     * characters.
     */
    private fun serve(path: String, json: String) {
        server.createContext(path) { exchange ->
            synchronized(requests) { requests.add(exchange.requestURI.toString()) }
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("ETag", "\"$path-1\"")
            exchange.responseHeaders.add("Cache-Control", "max-age=60")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port on the loopback address, and a backlog of 0
        // leaves the queue length to the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The app lists one theater, "home", of the integrator type.
        serve("/app/news", """{"id":"news","theaters":[{"id":"home","type":"integrator"}]}""")
        // One screen, "front", holding one body frame whose text the test reads back.
        serve("/theater/home", """{"id":"home","type":"integrator","screens":[{"id":"front","frames":[
            {"type":"body","portraitLayoutID":"default","body":{"text":"Hello from the server"}}]}]}""")
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aServedTheaterComesBackAsTheRegisteredTypesAndStaysAvailableOffline() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        // The base URL is built from the address and port the server actually bound.
        app.start("http://" + server.address.hostString + ":" + server.address.port)
        // The placeholders fill in the theater request; with screen_ids "front" the server sees
        // "/theater/home?screen_ids=front".
        val params = mapOf("{theater}" to "home", "{screen_ids}" to "front")

        // obtain is a suspend function, so runBlocking waits for its result on the test thread.
        val theater = runBlocking { app.component.theaterRepository().obtain("home", params) }

        assertTrue(theater is IntegratorTheater)
        // single() also checks that exactly one screen with exactly one frame came back.
        val frame = theater!!.screens!!.single().frames.single()
        assertTrue(frame is BodyFrameParams)
        assertEquals("Hello from the server", (frame as BodyFrameParams).body.text)
        // The exact list rules out extra or repeated requests during the first obtain.
        assertEquals(listOf("/app/news", "/theater/home?screen_ids=front"), requests)

        // With the server stopped and a newly built repository, the second result can only come
        // from what the first obtain stored.
        server.stop(0)
        val offline = runBlocking { app.component.theaterRepository().obtain("home", params) }

        assertEquals("Hello from the server", (offline!!.screens!!.single().frames.single() as BodyFrameParams).body.text)
    }
}

// What ScreenKit's annotation processor makes for the integrator's model classes: the parsed
// object's required fields are read, so a theater missing one fails to parse.
object IntegratorTheater_Verifier {
    /**
     * JvmStatic places verify on the object's class as a static method; it delegates to
     * ScreenKit's Theater_Verifier, so the integrator theater requires the same fields as a base
     * Theater.
     */
    @JvmStatic
    fun verify(obj: Verifiable, verifiers: Map<Class<*>, FieldValidator>) = Theater_Verifier.verify(obj, verifiers)
}

/**
 * Delegates to Screen_Verifier, so an integrator screen is checked like a base Screen.
 */
object IntegratorScreen_Verifier {
    @JvmStatic
    fun verify(obj: Verifiable, verifiers: Map<Class<*>, FieldValidator>) = Screen_Verifier.verify(obj, verifiers)
}

/**
 * Reads only the app's id and ignores the verifiers map.
 */
object IntegratorAppModel_Verifier {
    @JvmStatic
    fun verify(obj: Verifiable, @Suppress("UNUSED_PARAMETER") verifiers: Map<Class<*>, FieldValidator>) {
        (obj as App<*>).id
    }
}
