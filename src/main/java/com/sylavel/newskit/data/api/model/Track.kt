/*
 * Describes a playable track by its required content URL and title, plus an optional id, album,
 * artist, genre and thumbnail. The copy constructor duplicates all seven fields. Since equals is
 * not overridden, a copy compares unequal to its source.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class Track : Serializable {

    var id: String? = null
    lateinit var contentUrl: String
    lateinit var title: String
    var album: String? = null
    var artist: String? = null
    var genre: String? = null
    var thumbnail: String? = null

    constructor()

    constructor(track: Track) {
        contentUrl = track.contentUrl
        title = track.title
        id = track.id
        album = track.album
        artist = track.artist
        genre = track.genre
        thumbnail = track.thumbnail
    }


}
