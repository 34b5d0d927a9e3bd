package com.sylavel.handset.podcast.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *  Entity data object class with annotations for storage of Channels
 *
 *  Channels have a primary channelId, a showUrl, imageUrl,
 *  copyright info, number of episodes, and whether the show is followed by the user.
 *
 */

@Entity
data class Channel(
    /** Identifying id of the channel */
    @PrimaryKey val channelId: String,
    /** Text title of the channel */
    val title: String?,
    /** Text description of the channel */
    val description: String?,
    /** Language of the channel */
    @ColumnInfo(name = "language") val language: String?,
    /** Url link to the channel image */
    val imageUrl: String?,
    /** Text copyright info pulled from the channel */
    val copyright: String?,
    /** The url of the show */
    val showUrl: String,
    /** The number of episodes published by the channel */
    @ColumnInfo(name = "noEpisodes") val episodeCount: Int = 0,
    /** Whether this channel is followed by the user */
    @ColumnInfo(name = "followed") val isFollowed: Boolean,
    /** The category of the channel */
    val category: String?,
    /** Publishing status of the channel */
    val status: String? = null,
     /** When this channel info was last updated **/
    val lastUpdated: Long = 0

){
    /** Does this channel have a title, description, image url and show url */
    fun hasRequiredInfo(): Boolean {
        // Nullable text fields count as missing when null or empty, while showUrl is non-null, so
        // only emptiness is checked. updateOrInsert uses this to decide whether an existing row
        // may be overwritten.
        return when {
            title.isNullOrEmpty() -> false
            description.isNullOrEmpty() -> false
            imageUrl.isNullOrEmpty() -> false
            showUrl.isEmpty() -> false
            else -> true
        }
    }

}
