/*
 * Declares the AudioScope subcomponent that injects the audio service, the audio frame and the
 * sleep timer frame, taking an AudioConfig instance. The generic builder lets an app extend both
 * component and builder; build makes a dynamic provider module and hands it the provider taken
 * from the finished subcomponent.
 */
package com.sylavel.newskit.audio.di

import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.app.AudioService
import com.sylavel.newskit.audio.frame.AudioFrame
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import dagger.BindsInstance
import dagger.Subcomponent

@AudioScope
@Subcomponent(modules = [
    AudioModule::class
])
abstract class AudioSubcomponent {
    abstract class Builder<C : AudioSubcomponent, B : Builder<C, B>> {
        @BindsInstance
        abstract fun audioConfig(audioConfig: AudioConfig): B

        open fun build(): C {
            val dynamicProviderModule = AudioDynamicProviderModule()
            val subcomponent = setAudioDynamicProviderModule(dynamicProviderModule)._build()
            // Done after _build, since the provider comes from the built subcomponent; until this
            // line the module holds no provider.
            dynamicProviderModule.dynamicProvider = subcomponent.dynamicProvider()
            return subcomponent
        }

        protected abstract fun setAudioDynamicProviderModule(module: AudioDynamicProviderModule): B

        abstract fun _build(): C
    }

    abstract fun inject(injected: AudioService.Injected)

    abstract fun inject(injected: AudioFrame.Injected)

    abstract fun inject(injected: SleepTimerFrame.SleepTimerInjected)

    protected abstract fun dynamicProvider(): AudioDynamicProvider

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<AudioSubcomponent, DefaultBuilder>()
}
