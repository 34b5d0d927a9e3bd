/*
 * Minimal concrete config whose builder returns itself and builds this class.
 */
package com.sylavel.newskit.brightcove

class DefaultBrightcoveConfig(builder: Builder) : BrightcoveConfig(builder) {
    class Builder : BrightcoveConfig.Builder<Builder>() {
        override fun build(): DefaultBrightcoveConfig = DefaultBrightcoveConfig(this)
    }
}
