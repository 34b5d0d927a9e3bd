/*
 * Holds Coral comment settings made by a self-typed builder; the constructor throws
 * UninitializedPropertyException if the builder's endpoint was never set.
 */
package com.sylavel.newskit.comments.coral

import com.news.screens.UninitializedPropertyException

abstract class CoralCommentsConfig(
    builder: Builder<*>
) {
    val endpoint: String = builder.endpoint
        ?: throw UninitializedPropertyException("coralCommentsEndpoint")

    abstract class Builder<T : Builder<T>> {

        internal var endpoint: String? = null

        // Casting to T keeps chained calls typed as the concrete builder subclass.
        @Suppress("UNCHECKED_CAST")
        open fun endpoint(endpoint: String): T = this
            .apply { this.endpoint = endpoint } as T

        abstract fun build(): CoralCommentsConfig
    }
}
