/*
 * Declares the app-wide singletons of ScreenKit and pulls in the modules of its other parts, so
 * one component sees all their bindings. Each provider is a @JvmStatic function on an object, so
 * callers reach it as a static method with no module instance. The text scale is read from shared
 * preferences under TEXT_SCALE_KEY. That same singleton Preference is what provideTextScaleCycler
 * receives, so the cycler and every other user of the preference work on one stored value.
 */
package com.news.screens.di.app

import android.app.Application
import com.news.screens.di.app.fragment.FragmentsModule
import com.news.screens.frames.FrameRegistry
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.frames.FrameViewHolderRegistryImpl
import com.news.screens.preferences.Preference
import com.news.screens.preferences.RxSharedPreferences
import com.news.screens.repository.config.BasicSchedulersProvider
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.misc.TextScaleCycler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The ScreenKit component's module: its own singletons, and the modules of its parts.
 */
@Module(
    includes = [
        DataModule::class,
        NetworkModule::class,
        GsonModule::class,
        PreferenceModule::class,
        SKUtilsModule::class,
        FragmentsModule::class,
        ScreenKitDynamicProviderDefaultsModule::class
    ]
)
object ScreenKitModule {
    /**
     * Key of the stored text scale; provideTextScale falls back to 1f while nothing is stored
     * under it.
     */
    const val TEXT_SCALE_KEY = "text_scale"

    @JvmStatic
    @Provides
    @Singleton
    fun provideSchedulersProvider(): SchedulersProvider = BasicSchedulersProvider()

    @JvmStatic
    @Provides
    @Singleton
    fun provideFrameViewHolderRegistry(frameRegistry: FrameRegistry): FrameViewHolderRegistry =
        FrameViewHolderRegistryImpl(frameRegistry)

    @JvmStatic
    @Provides
    @Singleton
    fun provideImageUriTransformer(): ImageUriTransformer = ImageUriTransformer()

    @JvmStatic
    @Provides
    @Singleton
    fun provideVideoUriTransformer(): VideoUriTransformer = VideoUriTransformer()

    @JvmStatic
    @Provides
    @Singleton
    fun provideNetworkReceiver(app: Application): NetworkReceiver = NetworkReceiver(app)

    /**
     * 1f is also the scale bindTextView in FrameViewHolder uses when no TextScale has been set.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideTextScale(rxSharedPreferences: RxSharedPreferences): Preference<Float> =
        rxSharedPreferences.getFloat(TEXT_SCALE_KEY, 1f)

    /**
     * Takes the singleton Preference built by provideTextScale rather than making its own.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideTextScaleCycler(textScale: Preference<Float>): TextScaleCycler = TextScaleCycler(textScale)
}
