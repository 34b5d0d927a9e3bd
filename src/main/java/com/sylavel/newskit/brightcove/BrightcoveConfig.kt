/*
 * Holds Brightcove video credentials and player flags, filled in through a self-typed fluent
 * builder whose subclasses supply build(). The constructor reads the builder once and throws when
 * default credentials or dev mode were never set. getBrightcoveCredentials then maps a publisher
 * id to an account, falling back to the default credentials.
 */
package com.sylavel.newskit.brightcove

import com.news.screens.UninitializedPropertyException
import video.player.models.BrightcoveCredentials
import timber.log.Timber

abstract class BrightcoveConfig(builder: Builder<*>) {

    /**
     * toMap() makes a separate copy, so later changes to the map held by the builder do not reach
     * this config; a null map becomes empty.
     */
    protected val brightcoveAccounts: Map<String, BrightcoveCredentials> = builder.brightcoveAccounts?.toMap() ?: mapOf()
    val defaultBrightcoveCredentials = builder.defaultBrightcoveCredentials ?: throw UninitializedPropertyException("defaultBrightcoveCredentials")
    /**
     * Unlike the credentials and dev mode, this flag is optional and is true when never set.
     */
    val isAdCompatibilityMode = builder.isAdCompatibilityMode ?: true
    val isDevMode: Boolean = builder.isDevMode ?: throw UninitializedPropertyException("isDevMode")

    open fun getBrightcoveCredentials(publisherId: String? = null): BrightcoveCredentials {
        return when {
            // Null, "" and "   " all return the default credentials without logging.
            publisherId.isNullOrBlank() -> defaultBrightcoveCredentials
            else -> brightcoveAccounts[publisherId] ?: defaultBrightcoveCredentials.also {
                // A non-blank id that is not in the accounts map also gets the default
                // credentials, with an error logged instead of an exception.
                Timber.e("Can't find BrightcoveCredentials for $publisherId")
            }
        }
    }


    /**
     * T is the concrete builder type, so these chained setters return the subclass and its own
     * setters stay reachable in the chain.
     */
    abstract class Builder<T: Builder<T>> {
        internal var brightcoveAccounts: Map<String, BrightcoveCredentials>? = null
        internal var defaultBrightcoveCredentials: BrightcoveCredentials? = null

        internal var isAdCompatibilityMode: Boolean? = null
        internal var isDevMode: Boolean? = null

        /**
         * Both fields are replaced on every call, so leaving out accounts resets them to null,
         * which the config treats as an empty map.
         */
        open fun brightcoveCredentials(defaultBrightcoveCredentials: BrightcoveCredentials, brightcoveAccounts: Map<String, BrightcoveCredentials>? = null): T {
            this.defaultBrightcoveCredentials = defaultBrightcoveCredentials
            this.brightcoveAccounts = brightcoveAccounts

            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        open fun isAdCompatibilityMode(isAdCompatibilityMode: Boolean): T {
            this.isAdCompatibilityMode = isAdCompatibilityMode

            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        open fun isDevMode(isDevMode: Boolean): T {
            this.isDevMode = isDevMode

            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        abstract fun build(): BrightcoveConfig
    }
}
