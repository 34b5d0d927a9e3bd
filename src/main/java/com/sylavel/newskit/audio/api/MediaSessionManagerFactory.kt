/*
 * Creates a session manager around the PlayerManager it is given.
 */
package com.sylavel.newskit.audio.api

interface MediaSessionManagerFactory {

    fun createMediaSessionManager(playerManager: PlayerManager): MediaSessionManager
}
