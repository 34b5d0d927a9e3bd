/*
 * Each setter stores the value it is given in a lateinit field and returns this builder, so calls
 * can be chained. _build then hands the builder to the lambda the test supplied, and that lambda
 * makes the component from the stored fields. Every field the lambda reads must have been set
 * before _build runs.
 */
package com.news.screens

import android.app.Application
import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.di.app.ScreenKitDynamicProviderModule
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.util.TypeRegistry

/** The component builder of the tests' ScreenKit apps: keeps what the app hands in and builds the test's component. */
class TestComponentBuilder<C : ScreenKitComponent>(private val build: (TestComponentBuilder<C>) -> C) :
    ScreenKitComponent.Builder<C, TestComponentBuilder<C>>() {
    /**
     * A field whose setter never ran stays uninitialised, and reading it in the build lambda
     * throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
    lateinit var appConfig: SKAppConfig
    lateinit var theaterRegistry: TypeRegistry<Theater<*, *>>
    lateinit var frameRegistry: FrameRegistry
    lateinit var backgroundsRegistry: TypeRegistry<Background>
    lateinit var actionsRegistry: TypeRegistry<Action>
    lateinit var additionsRegistry: TypeRegistry<Addition>
    lateinit var vendorExtensionsType: Class<out VendorExtensions>

    override fun application(app: Application) = apply { this.app = app }
    override fun appConfig(appConfig: SKAppConfig) = apply { this.appConfig = appConfig }
    override fun theaterRegistry(theaterTypeRegistry: TypeRegistry<Theater<*, *>>) =
        apply { theaterRegistry = theaterTypeRegistry }
    override fun frameRegistry(frameRegistry: FrameRegistry) = apply { this.frameRegistry = frameRegistry }
    override fun backgroundsRegistry(backgroundTypeRegistry: TypeRegistry<Background>) =
        apply { backgroundsRegistry = backgroundTypeRegistry }
    override fun actionsRegistry(actionTypeRegistry: TypeRegistry<Action>) =
        apply { actionsRegistry = actionTypeRegistry }
    override fun additionsRegistry(additionTypeRegistry: TypeRegistry<Addition>) =
        apply { additionsRegistry = additionTypeRegistry }
    override fun vendorExtensionsType(vendorExtensionsType: Class<out VendorExtensions>) =
        apply { this.vendorExtensionsType = vendorExtensionsType }
    /**
     * The module is accepted but not stored, so the build lambda cannot reach it; returning this
     * keeps a chain going.
     */
    override fun setScreenKitDynamicProviderModule(module: ScreenKitDynamicProviderModule) = this
    /**
     * The lambda receives this builder with whatever has been set so far, and its result is the
     * built component.
     */
    override fun _build() = build(this)
}
