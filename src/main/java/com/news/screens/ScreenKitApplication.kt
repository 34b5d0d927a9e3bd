/*
 * Base application that builds the screen kit's dependency component and fills it with type
 * registries that map string keys to model classes for actions, additions, backgrounds, theaters
 * and frames. A subclass calls initializeScreenKitApp with its config and component builder. Each
 * registry is created fresh and passed to an overridable register hook before the component is
 * built. After the build, the component's remote config is handed to the app config, and the state
 * bridge is set up when the config enables it.
 */
package com.news.screens

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.multidex.MultiDexApplication

import com.livefront.bridge.Bridge
import com.livefront.bridge.SavedStateHandler
import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.LinkAddition
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.ChangeBackgroundAction
import com.news.screens.models.base.ColorBackground
import com.news.screens.models.base.FilterByAction
import com.news.screens.models.base.GradientBackground
import com.news.screens.models.base.ImageBackground
import com.news.screens.models.base.NavigationAction
import com.news.screens.models.base.OpenGalleryAction
import com.news.screens.models.base.OpenWebViewAction
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.base.VideoBackground
import com.news.screens.util.TypeRegistry

abstract class ScreenKitApplication : MultiDexApplication() {
    private fun buildActionsRegistry(): TypeRegistry<Action> =
        TypeRegistry<Action>().apply {
            registerActions(this)
        }

    private fun buildAdditionsRegistry(): TypeRegistry<Addition> =
        TypeRegistry<Addition>().apply {
            registerAdditions(this)
        }

    private fun buildBackgroundsRegistry(): TypeRegistry<Background> =
        TypeRegistry<Background>().apply {
            registerBackgrounds(this)
        }

    private fun buildFrameRegistry() =
        FrameRegistry().apply {
            registerFrames(this)
        }

    private fun buildTheaterRegistry(): TypeRegistry<Theater<*, *>> =
        TypeRegistry<Theater<*, *>>().apply {
            registerTheaters(this)
        }

    /**
     * The register hooks run synchronously inside this call, each one while its registry is built,
     * and the result comes back typed as the subclass's own component C.
     */
    protected fun <C : ScreenKitComponent, B : ScreenKitComponent.Builder<C, B>>
        initializeScreenKitApp(
        appConfig: SKAppConfig,
        componentBuilder: ScreenKitComponent.Builder<C, B>
    ): C {
        val component = componentBuilder
            .application(this)
            .appConfig(appConfig)
            .theaterRegistry(buildTheaterRegistry())
            .frameRegistry(buildFrameRegistry())
            .additionsRegistry(buildAdditionsRegistry())
            .actionsRegistry(buildActionsRegistry())
            .backgroundsRegistry(buildBackgroundsRegistry())
            .vendorExtensionsType(vendorExtensionsType())
            .build()

        // Wire up Remote Config in SKAppConfig
        val remoteConfig = component.remoteConfig()
        // The remote config exists only once the component is built, so it is passed back into the
        // app config after build rather than through the builder.
        appConfig.setRemoteConfigInternal(remoteConfig)
        // Bridge setup is opt-in; when the flag is false, setupBridge is not called.
        if (appConfig.saveStateThroughBridgeEnabled) setupBridge()

        return component
    }

    /**
     * Overrides must call super, or the five built-in keys such as navigation and openWebview are
     * left out of the registry.
     */
    @CallSuper
    protected open fun registerActions(registry: TypeRegistry<Action>) {
        registry.register("navigation", NavigationAction::class.java)
        registry.register("filterBy", FilterByAction::class.java)
        registry.register("openWebview", OpenWebViewAction::class.java)
        registry.register("openGallery", OpenGalleryAction::class.java)
        registry.register("changeBackground", ChangeBackgroundAction::class.java)
    }

    @CallSuper
    protected open fun registerAdditions(registry: TypeRegistry<Addition>) {
        registry.register("link", LinkAddition::class.java)
    }

    @CallSuper
    protected open fun registerBackgrounds(registry: TypeRegistry<Background>) {
        registry.register("color", ColorBackground::class.java)
        registry.register("gradient", GradientBackground::class.java)
        registry.register("image", ImageBackground::class.java)
        registry.register("video", VideoBackground::class.java)
    }

    /**
     * Frames and theaters have no built-in entries, so these hooks are empty and carry no super
     * requirement.
     */
    protected open fun registerFrames(registry: FrameRegistry) {}

    protected open fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {}

    /**
     * Override to make the component use a subclass of VendorExtensions.
     */
    protected open fun vendorExtensionsType(): Class<out VendorExtensions> = VendorExtensions::class.java

    /**
     * Bridge gets a handler that acts only on Bundle targets. On save it copies the target's
     * entries into the outgoing state, and on restore it copies the saved state back into the
     * target. Other targets are ignored.
     */
    protected open fun setupBridge() {
        Bridge.initialize(this, object : SavedStateHandler {
            override fun saveInstanceState(target: Any, state: Bundle) {
                if (target is Bundle) {
                    state.putAll(target)
                }
            }

            override fun restoreInstanceState(target: Any, state: Bundle?) {
                // A null state means nothing was saved, so the target stays unchanged.
                if (target is Bundle && state != null) {
                    target.putAll(state)
                }
            }
        })
    }
}
