/*
 * A concrete CoralCommentsConfig whose Builder closes the generic builder type and builds this
 * class.
 */
package com.sylavel.newskit.comments.coral

class DefaultCoralCommentsConfig(builder: Builder) : CoralCommentsConfig(builder) {
    class Builder : CoralCommentsConfig.Builder<Builder>() {
        override fun build(): DefaultCoralCommentsConfig = DefaultCoralCommentsConfig(this)
    }
}
