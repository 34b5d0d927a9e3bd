/*
 * Holds notification and wake-lock settings for audio playback. A self-typed builder fills them,
 * every setting is optional, and any unset one falls back to a companion default when the config
 * is constructed. Subclasses supply the concrete builder and its build().
 */
package com.sylavel.newskit.audio

abstract class AudioConfig(builder: Builder<*>) {

    /**
     * The self-referential T lets each setter return the subclass builder, so chained calls keep
     * subclass methods; each unchecked cast relies on the subclass declaring itself as T.
     */
    abstract class Builder<T : Builder<T>> {

        internal var notificationId: Int? = null
        internal var wakeLockTimeout: Long? = null
        internal var notificationChannelId: String? = null
        internal var foregroundService: Boolean? = null

        open fun notificationId(notificationId: Int): T {
            // Ids below 1 are rejected, so zero and negatives throw before anything is stored.
            if (notificationId < 1) {
                throw IllegalArgumentException()
            }
            this.notificationId = notificationId
            return this as T
        }

        open fun notificationChannelId(notificationChannelId: String): T {
            this.notificationChannelId = notificationChannelId
            return this as T
        }

        open fun foregroundService(foregroundService: Boolean): T {
            this.foregroundService = foregroundService
            return this as T
        }

        open fun wakeLockTimeout(wakeLockTimeout: Long): T {
            // Zero is accepted; only negative timeouts throw.
            if (wakeLockTimeout < 0) {
                throw IllegalArgumentException()
            }
            this.wakeLockTimeout = wakeLockTimeout
            return this as T
        }

        abstract fun build(): AudioConfig
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 1
        /**
         * 2 × 60 × 60 × 1000 = 7,200,000 milliseconds.
         */
        const val DEFAULT_WAKE_LOCK_TIMEOUT = 2L * 60L * 60L * 1000L // Two hours
        const val DEFAULT_NOTIFICATION_CHANNEL_ID = "remotemedia"
        const val DEFAULT_FOREGROUND_SERVICE = true
    }

    /**
     * A null builder field means the setter was never called, so the default applies; a builder
     * given only wakeLockTimeout(0) yields id 1 and a timeout of 0.
     */
    val notificationId: Int = builder.notificationId ?: DEFAULT_NOTIFICATION_ID
    val notificationChannelId: String = builder.notificationChannelId ?: DEFAULT_NOTIFICATION_CHANNEL_ID
    val foregroundService: Boolean = builder.foregroundService ?: DEFAULT_FOREGROUND_SERVICE
    val wakeLockTimeout: Long = builder.wakeLockTimeout ?: DEFAULT_WAKE_LOCK_TIMEOUT
}
