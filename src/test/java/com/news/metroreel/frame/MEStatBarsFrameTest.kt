package com.news.metroreel.frame

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.news.metroreel.R
import com.news.screens.SKAppConfig
import com.news.screens.ScreenKitApplication
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.TestComponentBuilder
import com.news.screens.di.app.GsonModule
import com.news.screens.di.app.SKUtilsModule
import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.di.app.ScreenKitDynamicProvider
import com.news.screens.di.app.ScreenKitDynamicProviderModule
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent
import com.news.screens.events.EventBus
import com.news.screens.frames.FrameInjected
import com.news.screens.frames.FrameRegistry
import com.news.screens.frames.FrameViewHolderInjected
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.frames.FrameViewHolderRegistryImpl
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.repository.typeadapter.validators.FieldValidator
import com.news.screens.ui.container.ContainerInjected
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.misc.TextView as SKTextView
import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitorImpl
import com.news.screens.ui.misc.intent.StubIntentHelper
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.ui.web.WebViewActivity
import com.news.screens.util.TypeRegistry
import com.news.screens.util.TypefaceCache
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.remoteconfig.NoRemoteConfig
import com.news.screens.util.remoteconfig.RemoteConfig
import com.news.screens.util.styles.ColorStyleHelperImpl
import com.news.screens.util.styles.TextStyleHelperImpl
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J42: a match screen's stat bars frame, sent by the server, is made by the registered ME factory
// and shown by its view holder with the stat's title and both teams' values.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEStatBarsFrameTest.FramesApp::class)
class MEStatBarsFrameTest {

    /** The ME frames' registration, as the ME app makes it, on a ScreenKit app. */
    class FramesApp : ScreenKitApplication(), HasScreenKitComponent {
        lateinit var component: FramesComponent

        override fun getScreenKitComponent(): ScreenKitComponent = component

        override fun onCreate() {
            super.onCreate()
            component = initializeScreenKitApp(
                FramesConfigBuilder()
                    .applicationId("me")
                    .appEndpoint(EndpointConfig("http://localhost", "/app/%s", EndpointType.APP, null))
                    .theaterEndpoint(EndpointConfig("http://localhost", "/theater/%s", EndpointType.THEATER, null))
                    .manifestEndpoint(EndpointConfig("http://localhost", "/manifest/%s", EndpointType.MANIFEST, null))
                    .searchEndpoint(EndpointConfig("http://localhost", "/search/%s", EndpointType.SEARCH, null))
                    .build(),
                TestComponentBuilder(::FramesComponent)
            )
        }

        override fun registerFrames(registry: FrameRegistry) {
            super.registerFrames(registry)
            registry.registerFrame(MEStatBarsFrame.Factory(), MEStatBarsFrame.ViewHolderFactory())
        }
    }

    class FramesConfigBuilder : SKAppConfig.Builder<FramesConfigBuilder>()

    /** The bindings a frame and its view holder are injected with; the rest is not reached. */
    class FramesComponent(private val values: TestComponentBuilder<FramesComponent>) : ScreenKitComponent() {
        private val eventBus = EventBus()
        private val remoteConfig: RemoteConfig = NoRemoteConfig()
        private val colorStyleHelper by lazy {
            ColorStyleHelperImpl(UiModeHelper(values.app), SKUtilsModule().providesColorParser())
        }

        val gson: Gson by lazy {
            val gsonModule = GsonModule()
            gsonModule.provideGson(
                values.appConfig,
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
                        gsonModule.provideColorStringValidator(ColorParserImpl))
                )
            )
        }

        val viewHolderRegistry: FrameViewHolderRegistry by lazy { FrameViewHolderRegistryImpl(values.frameRegistry) }

        override fun inject(injected: FrameInjected) {
            injected.appConfig = values.appConfig
            injected.eventBus = eventBus
            injected.httpClient = OkHttpClient()
        }

        override fun inject(injected: FrameViewHolderInjected) {
            injected.colorStyleHelper = colorStyleHelper
            injected.textStyleHelper =
                TextStyleHelperImpl(colorStyleHelper, TypefaceCache(), StubIntentHelper(), ActionModeMonitorImpl())
            injected.versionChecker = VersionChecker()
        }

        override fun inject(injected: DataTransforms) {
            injected.frameRegistry = values.frameRegistry
        }

        override fun eventBus(): EventBus = eventBus
        override fun remoteConfig(): RemoteConfig = remoteConfig
        override fun gson(): Gson = gson
        override fun dynamicProvider(): ScreenKitDynamicProvider = object : ScreenKitDynamicProvider() {}
        override fun theaterSubcomponentBuilder(): ScreenKitTheaterSubcomponent.Builder<*, *> = unused()
        override fun typefaceCache(): TypefaceCache = unused()
        override fun followManager(): FollowManager<*> = unused()
        override fun inject(injected: SKTextView) = unused()
        override fun inject(injected: FrameAdapter.Injected) = unused()
        override fun inject(injected: ContainerInjected) = unused()
        override fun inject(injected: BaseTheaterFragment.Injected) = unused()
        override fun inject(injected: BaseContainerScreenFragment.Injected) = unused()
        override fun inject(injected: WebViewActivity) = unused()

        private fun unused(): Nothing = throw UnsupportedOperationException("not reached by this job")
    }

    @Test
    fun aServedStatBarsFrameShowsTheStatAndBothValues() {
        val app = ApplicationProvider.getApplicationContext<FramesApp>()
        val screenFrames = """[{"type":"metrosStatBars","style":"outerText","portraitLayoutID":"default",
            "title":{"text":"Possession"},"leftValue":{"text":"55"},"rightValue":{"text":"45"}}]"""
        val params: List<FrameParams> =
            app.component.gson.fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)

        val frame = DataTransforms(app).paramsToFrames(params).single()
        val registry = app.component.viewHolderRegistry
        @Suppress("UNCHECKED_CAST")
        val holder = registry.makeViewHolder(LayoutInflater.from(app), FrameLayout(app),
            registry.getViewType(frame.viewType)) as FrameViewHolderRegistry.FrameViewHolder<MEStatBarsFrame>
        holder.bind(frame as MEStatBarsFrame)

        assertEquals("outerText", frame.viewType)
        assertEquals("Possession", holder.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("55", holder.itemView.findViewById<TextView>(R.id.left_bar_value).text.toString())
        assertEquals("45", holder.itemView.findViewById<TextView>(R.id.right_bar_value).text.toString())
    }
}
