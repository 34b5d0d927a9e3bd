/*
 * Declares fetching of Brightcove videos and playlists by publisher, id and optional auth token,
 * with results delivered through callbacks. Each short overload forwards to its full form with no
 * error callback, so implementers only supply the two full methods and callers of the short forms
 * get no failure notice.
 */
package com.sylavel.newskit.brightcove.api

import com.brightcove.player.edge.CatalogError
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Playlist
import com.brightcove.player.model.Video

interface BrightcoveLoader {

    fun loadVideo(eventEmitter: EventEmitter?, publisherId: String, authToken: String?, videoId: String,
                  onLoaded: ((Video) -> Unit)) {
        loadVideo(eventEmitter, publisherId, authToken, videoId, onLoaded, null)
    }

    /**
     * onError is nullable, so implementations must tolerate a missing error handler.
     */
    fun loadVideo(eventEmitter: EventEmitter?, publisherId: String, authToken: String?, videoId: String,
                  onLoaded: ((Video) -> Unit),
                  onError: ((CatalogError) -> Unit)?)

    fun loadPlaylist(eventEmitter: EventEmitter?, publisherId: String, authToken: String?, playlistId: String,
                  onLoaded: ((Playlist) -> Unit)) {
        loadPlaylist(eventEmitter, publisherId, authToken, playlistId, onLoaded, null)
    }

    /**
     * Mirrors the video loader, delivering a Playlist or, when given a handler, a CatalogError.
     */
    fun loadPlaylist(eventEmitter: EventEmitter?, publisherId: String, authToken: String?, playlistId: String,
                  onLoaded: ((Playlist) -> Unit),
                  onError: ((CatalogError) -> Unit)?)
}
