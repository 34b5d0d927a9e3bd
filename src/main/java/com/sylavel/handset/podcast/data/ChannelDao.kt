package com.sylavel.handset.podcast.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.sylavel.handset.podcast.api.model.PodcastIndexResponse
import com.sylavel.handset.podcast.model.ChannelInfo

/**
 * Data Access Object for the channels DB.
 * Containing the entity -> Channel
 */
@Dao
interface ChannelDao {
    /** Return all followed channels as live data */
    @Query("SELECT * FROM Channel WHERE followed = 1 ORDER BY title ASC")
    fun getFavouriteChannels(): LiveData<List<Channel>>

    /** Return list of channels by list of passed in ids as live data */
    @Query("SELECT * FROM Channel WHERE channelId IN (:channelIds) ORDER BY title ASC")
    fun getChannelsByListOfIds(channelIds: List<String?>): LiveData<List<Channel>>

    /** Get channel by id as live data */
    @Query("SELECT * FROM Channel WHERE channelId IN (:channelId)")
    fun getChannelById(channelId: String): LiveData<Channel>

    /** Get channel by id _sync_ This should only be called if a sync call is required at the DB level,
     * in all other instances it is best to leverage livedata to prevent thread blocking  */
    @Query("SELECT * FROM Channel WHERE channelId IN (:channelId)")
    fun getChannelByIdSync(channelId: String): Channel?

    @Query("SELECT * FROM Channel WHERE showUrl = :showUrl")
    fun getChannelByShowUrl(showUrl: String): LiveData<Channel>

    /** Insert new channel */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(channel: Channel)

    /** Update followed status */
    @Query("UPDATE Channel SET followed = :isFollowed WHERE channelId = :channelId")
    fun updateFollowedStatus(channelId: String?, isFollowed: Boolean)

    @Query("UPDATE Channel SET lastUpdated = :updatedTime WHERE channelId = :channelId")
    fun updateLastUpdatedTime(channelId: String, updatedTime: Long)

    /** Full channel update */
    @Update
    fun update(channel: Channel)

    @Delete
    fun delete(channel: Channel)

    @Query(
        "UPDATE Channel SET title = :title, description = :description, language = :language, " +
            "imageUrl = :imageUrl, copyright = :copyright, showUrl = :showUrl " +
            "WHERE channelId = :channelId")
    /**
     * Touches only descriptive columns. followed, noEpisodes, category, status and lastUpdated
     * keep their values.
     */
    fun updateChannelInfoOnly(
        channelId: String,
        title: String?,
        description: String?,
        language: String?,
        imageUrl: String?,
        copyright: String?,
        showUrl: String)

    @Query(
        "UPDATE Channel SET " +
            "title = :title," +
            "description = :summary," +
            "imageUrl = :imageUrl," +
            "showUrl = :showUrl," +
            "noEpisodes = :episodeCount," +
            "status = :status " +
            "WHERE channelId = :channelId")
    fun updateChannelMetaData(
        channelId: String,
        title: String?,
        summary: String?,
        imageUrl: String?,
        showUrl: String?,
        episodeCount: Int,
        status: String?
    )

    /** Used for creating channels or updating the channel data */
    @Transaction
    fun updateOrInsert(channelToUpdate: Channel) {
        // The sync read runs inside the same transaction as the write below, so the check and the
        // insert or update are applied together.
        val existingChannel = getChannelByIdSync(channelToUpdate.channelId)
        if (existingChannel != null) {
            when {
                // An existing row is only overwritten when the incoming channel has title,
                // description, image url and show url. Otherwise the stored info is kept, though
                // lastUpdated is still stamped.
                channelToUpdate.hasRequiredInfo() -> {
                    // Leaves followed, noEpisodes, category and status untouched, so a refresh
                    // never clears the user's follow choice.
                    updateChannelInfoOnly(
                        channelToUpdate.channelId,
                        channelToUpdate.title,
                        channelToUpdate.description,
                        channelToUpdate.language,
                        channelToUpdate.imageUrl,
                        channelToUpdate.copyright,
                        channelToUpdate.showUrl
                    )
                }
            }
        } else {
            // insert ignores conflicts, so a row with the same channelId would be left as it is.
            insert(channelToUpdate)
        }
        // Runs on every path, including when incomplete info caused no other change.
        updateLastUpdatedTime(channelToUpdate.channelId, System.currentTimeMillis())
    }

    /** Used for creating channels or updating the channel metadata from a [ChannelInfo] */
    @Transaction
    fun updateOrInsertChannelMetaData(channelInfo: ChannelInfo?) {
        channelInfo?.let {
            // This return leaves the whole function, so a ChannelInfo without a showId is skipped.
            val showId = it.showId ?: return
            val channel = getChannelByIdSync(showId)
            if (channel != null) {
                // Keeps the stored title and description. Only image url, show url, episode count
                // and status come from the ChannelInfo.
                updateChannelMetaData(channel.channelId,
                    channel.title,
                    channel.description,
                    it.imageUrl,
                    it.secureShowUrl(),
                    it.episodeCount,
                    it.status
                )
            } else {
                // New channels start unfollowed, and lastUpdated stays at its default of 0 because
                // it is not stamped here.
                insert(Channel(
                    channelId = showId,
                    title = it.title,
                    description = it.description,
                    language = null,
                    imageUrl = it.imageUrl,
                    copyright = null,
                    showUrl = it.secureShowUrl(),
                    episodeCount = it.episodeCount,
                    isFollowed = false,
                    category = it.category,
                    status = it.status
                ))
            }
        }
    }

    /** Used for creating channels or updating the channel metadata from the [PodcastIndexResponse] data */
    @Transaction
    fun updateOrInsertAllChannelMetadata(indexResponse: PodcastIndexResponse?) {
        // A null response does nothing. A channel listed under several categories, the channel
        // list and featured is updated once per appearance, and the last one wins.
        indexResponse?.apply {
            categories?.forEach {
                it.channels.forEach { channelInfo -> updateOrInsertChannelMetaData(channelInfo) }
            }
            channels?.forEach { channelInfo -> updateOrInsertChannelMetaData(channelInfo) }
            featured?.also { channelInfo -> updateOrInsertChannelMetaData(channelInfo)}
        }
    }
}
