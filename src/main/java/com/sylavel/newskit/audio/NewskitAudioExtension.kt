/*
 * Adds audio to the app's extension system. It builds the audio subcomponent from the app
 * component with a config made by the overridable builder, and registers the audio and sleep-timer
 * frames. initSubcomponent must run before subcomponent is read, or the lateinit throws.
 */
package com.sylavel.newskit.audio

import com.news.screens.frames.FrameRegistry
import com.sylavel.newskit.audio.di.AudioSubcomponent
import com.sylavel.newskit.audio.di.HasAudioSubcomponentBuilder
import com.sylavel.newskit.audio.frame.AudioFrame
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.sylavel.newskit.di.app.NewsKitComponent
import com.sylavel.newskit.extensions.DINewskitExtension

open class NewskitAudioExtension : DINewskitExtension<AudioSubcomponent> {

    /**
     * Subclasses override this to change settings; build() is called on it only inside
     * initSubcomponent.
     */
    open val configBuilder: AudioConfig.Builder<*> = DefaultAudioConfig.Builder()

    private lateinit var _subcomponent: AudioSubcomponent
    override val subcomponent: AudioSubcomponent
        get() = _subcomponent

    override fun initSubcomponent(component: NewsKitComponent) {
        // A component that does not implement HasAudioSubcomponentBuilder makes this cast throw
        // ClassCastException.
        _subcomponent = (component as HasAudioSubcomponentBuilder)
            .audioSubcomponentBuilder()
            .audioConfig(configBuilder.build())
            .build()
    }

    override fun registerFrames(registry: FrameRegistry) {
        super.registerFrames(registry)
        registry.registerFrame(AudioFrame.Factory(), AudioFrame.ViewHolderFactory())
        registry.registerFrame(SleepTimerFrame.Factory(), SleepTimerFrame.ViewHolderFactory())
    }
}
