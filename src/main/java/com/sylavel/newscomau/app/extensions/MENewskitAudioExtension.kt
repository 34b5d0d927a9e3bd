/*
 * Extends the Newskit audio extension so that, after the base frames register, the registry also
 * maps MEAudioFrame to its factory and view holder factory.
 */
package com.sylavel.newscomau.app.extensions

import com.news.screens.frames.FrameRegistry
import com.sylavel.newscomau.app.frames.MEAudioFrame
import com.sylavel.newskit.audio.NewskitAudioExtension

class MENewskitAudioExtension : NewskitAudioExtension() {
    override fun registerFrames(registry: FrameRegistry) {
        super.registerFrames(registry)
        registry.registerFrame(MEAudioFrame.Factory(), MEAudioFrame.ViewHolderFactory())
    }
}
