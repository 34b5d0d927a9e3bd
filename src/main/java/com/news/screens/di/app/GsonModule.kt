/*
 * Builds the single Gson instance that parses screen JSON, wiring in type adapter factories for
 * polymorphic models, layout values and field validation. The unscoped providers turn
 * FrameRegistry and TypeRegistry contents into factories that pick a subtype from each object's
 * "type" field. provideGson then registers them alongside factories shaped by SKAppConfig flags.
 * Field validators are collected into a map keyed by annotation class and handed to
 * VerifyTypeAdapterFactory.
 */
package com.news.screens.di.app

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.SKAppConfig
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.ContentEntry
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.styles.Height
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory
import com.news.screens.repository.typeadapter.FrameListTypeAdapterFactory
import com.news.screens.repository.typeadapter.FrameStyleTypeAdapterFactory
import com.news.screens.repository.typeadapter.HeightTypeAdapter
import com.news.screens.repository.typeadapter.MarginTypeAdapterFactory
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory
import com.news.screens.repository.typeadapter.VerifyTypeAdapterFactory
import com.news.screens.repository.typeadapter.WrappableColumnSpanTypeAdapterFactory
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.repository.typeadapter.validators.ColorStringValidator
import com.news.screens.repository.typeadapter.validators.FieldValidator
import com.news.screens.util.TypeRegistry
import com.news.screens.util.color.ColorParser

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
class GsonModule {
    @Provides
    @Singleton
    fun provideGson(
            appConfig: SKAppConfig,
            gsonBuilder: GsonBuilder,
            frameParamsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<FrameParams>,
            contentEntryRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<ContentEntry>,
            extensionsRuntimeTypeAdapterFactory: ConcreteTypeRuntimeTypeAdapterFactory<out VendorExtensions>,
            theaterRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Theater<*, *>>,
            additionsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Addition>,
            actionsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Action>,
            backgroundsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Background>,
            verifyTypeAdapterFactory: VerifyTypeAdapterFactory
    ): Gson {
        // Gson consults user-registered factories in reverse registration order. When two
        // factories claim the same type, the later one wins, so VerifyTypeAdapterFactory, added
        // last, is asked before the others registered here. skipInvalidFrames is passed through
        // unchanged. orientationFrameStylesEnabled is negated first, so enabling that flag passes
        // false to FrameStyleTypeAdapterFactory.
        return gsonBuilder.registerTypeAdapterFactory(FrameListTypeAdapterFactory(appConfig.skipInvalidFrames))
                .registerTypeAdapter(Height::class.java, HeightTypeAdapter())
                .registerTypeAdapterFactory(MarginTypeAdapterFactory())
                .registerTypeAdapterFactory(FrameStyleTypeAdapterFactory(!appConfig.orientationFrameStylesEnabled))
                .registerTypeAdapterFactory(WrappableColumnSpanTypeAdapterFactory())
                .registerTypeAdapterFactory(frameParamsRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(contentEntryRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(extensionsRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(theaterRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(additionsRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(actionsRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(backgroundsRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(verifyTypeAdapterFactory)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create()
    }

    /**
     * Unscoped, so every injection builds a new factory from the registry's contents at that
     * moment.
     */
    @Provides
    fun provideFramesRuntimeTypeAdapterFactory(frameRegistry: FrameRegistry): RuntimeTypeAdapterFactory<FrameParams> {
        val factory = RuntimeTypeAdapterFactory.of(
                FrameParams::class.java,
                "type"
        )
        // Each registry key becomes the label, and paramClass() on the first element of the value
        // pair supplies the class. For example, key "x" mapped to a pair whose paramClass() is P
        // makes {"type":"x"} deserialize as P.
        for ((key, value) in frameRegistry.factories) {
            factory.registerSubtype(value.first.paramClass(), key)
        }
        return factory
    }

    @Provides
    fun provideContentEntryRuntimeTypeAdapterFactory(): RuntimeTypeAdapterFactory<ContentEntry> {
        val factory = RuntimeTypeAdapterFactory.of(
                ContentEntry::class.java,
                "type"
        )
        return factory
    }

    @Provides
    fun providesTheaterRuntimeTypeAdapterFactory(registry: TypeRegistry<Theater<*, *>>): RuntimeTypeAdapterFactory<Theater<*, *>> {
        val factory = RuntimeTypeAdapterFactory.of(
                Theater::class.java,
                "type"
        )
        // Each TypeRegistry entry adds one label-to-class mapping. The same loop builds the
        // factories for additions, actions and backgrounds.
        for (entry in registry) {
            factory.registerSubtype(entry.type, entry.label)
        }
        return factory
    }

    @Provides
    fun provideVendorExtensionsTypeAdapter(concreteVendorExtensionsClass: Class<out VendorExtensions>): ConcreteTypeRuntimeTypeAdapterFactory<out VendorExtensions> {
        // No labels are registered here. The VendorExtensions base type is paired with the one
        // concrete class that the graph injects.
        val factory = ConcreteTypeRuntimeTypeAdapterFactory.of(VendorExtensions::class.java, concreteVendorExtensionsClass)
        return factory
    }

    @Provides
    fun provideAdditionsRuntimeTypeAdapterFactory(registry: TypeRegistry<Addition>): RuntimeTypeAdapterFactory<Addition> {
        val factory = RuntimeTypeAdapterFactory.of(
                Addition::class.java,
                "type"
        )
        for (entry in registry) {
            factory.registerSubtype(entry.type, entry.label)
        }
        return factory
    }

    @Provides
    @ClassKey(ColorString::class)
    @IntoMap
    @Named("validators")
    fun provideColorStringValidator(colorParser: ColorParser): FieldValidator {
        return ColorStringValidator(colorParser)
    }

    @Provides
    fun provideVerifyTypeAdapterFactory(@Named("validators") validators: Map<Class<*>, @JvmSuppressWildcards FieldValidator>): VerifyTypeAdapterFactory {
        return VerifyTypeAdapterFactory(validators)
    }

    @Provides
    fun provideActionsRuntimeTypeAdapterFactory(registry: TypeRegistry<Action>): RuntimeTypeAdapterFactory<Action> {
        val factory = RuntimeTypeAdapterFactory.of(
            Action::class.java,
            "type"
        )
        for (entry in registry) {
            factory.registerSubtype(entry.type, entry.label)
        }
        return factory
    }

    @Provides
    fun provideBackgroundsRuntimeTypeAdapterFactory(registry: TypeRegistry<Background>): RuntimeTypeAdapterFactory<Background> {
        val factory = RuntimeTypeAdapterFactory.of(
            Background::class.java,
            "type"
        )
        for (entry in registry) {
            factory.registerSubtype(entry.type, entry.label)
        }
        return factory
    }
}
