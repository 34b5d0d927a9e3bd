/*
 * Plugs Brightcove video into the NewsKit extension system. Subclasses supply a config,
 * initSubcomponent builds the dependency-injection subcomponent from it, and registerFrames adds
 * the Brightcove frame. initSubcomponent must run before subcomponent is read, because reading the
 * unset lateinit field throws. The remaining register methods only defer to the interface
 * defaults.
 */
package com.sylavel.newskit.brightcove

import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.util.TypeRegistry
import com.sylavel.newskit.brightcove.di.BrightcoveSubcomponent
import com.sylavel.newskit.brightcove.di.HasBrightcoveSubcomponentBuilder
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame
import com.sylavel.newskit.di.app.NewsKitComponent
import com.sylavel.newskit.extensions.DINewskitExtension

abstract class NewskitBrightcoveExtension : DINewskitExtension<BrightcoveSubcomponent> {

    /**
     * Read when initSubcomponent runs, and passed into the subcomponent builder.
     */
    abstract val config: BrightcoveConfig

    private lateinit var _subcomponent: BrightcoveSubcomponent

    override val subcomponent: BrightcoveSubcomponent
        get() = _subcomponent

    override fun initSubcomponent(component: NewsKitComponent) {
        // The cast throws ClassCastException when the app component does not implement
        // HasBrightcoveSubcomponentBuilder.
        _subcomponent = (component as HasBrightcoveSubcomponentBuilder).brightcoveSubcomponentBuilder()
                .brightcoveConfig(config)
                .build()
    }

    override fun registerActions(registry: TypeRegistry<Action>) {
        super.registerActions(registry)
    }

    override fun registerAdditions(registry: TypeRegistry<Addition>) {
        super.registerAdditions(registry)
    }

    override fun registerBackgrounds(registry: TypeRegistry<Background>) {
        super.registerBackgrounds(registry)
    }

    override fun registerFrames(registry: FrameRegistry) {
        super.registerFrames(registry)

        // Registers the frame factory together with its view holder factory for Brightcove frames.
        registry.registerFrame(
                BrightcoveFrame.Factory(),
                BrightcoveFrame.ViewHolderFactory()
        )
    }

    override fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {
        super.registerTheaters(registry)
    }
}
