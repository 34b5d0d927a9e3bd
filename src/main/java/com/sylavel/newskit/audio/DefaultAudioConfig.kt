/*
 * A concrete AudioConfig whose Builder closes the generic builder type and builds this class.
 */
package com.sylavel.newskit.audio

class DefaultAudioConfig(builder: Builder) : AudioConfig(builder) {
    class Builder : AudioConfig.Builder<Builder>() {
        override fun build(): DefaultAudioConfig = DefaultAudioConfig(this)
    }
}
