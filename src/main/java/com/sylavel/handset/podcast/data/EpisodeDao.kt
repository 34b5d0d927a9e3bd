/*
 * Stores and reads episodes keyed by channelId plus episodeId. Most reads come as a LiveData query
 * plus a blocking Sync twin. updateOrInsertAll joins the Sync lookup, a partial update and an
 * insert in one transaction, so a feed refresh keeps each existing row's download and playback
 * fields.
 */
package com.sylavel.handset.podcast.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.util.Date

/**
 * Data Access Object for the episode Database
 */

@Dao
interface EpisodeDao {

    /** Insert a list of episodes from a single entry*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg episodes: Episode)

	/**
	 * REPLACE swaps out a whole row with the same key pair, download and playback fields included.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(episode: Episode)

	@Query("SELECT * from Episode WHERE channelId = :channelId AND episodeId = :episodeId")
	fun getEpisodeByChannelIdEpisodeId(channelId: String, episodeId: String): LiveData<Episode>

	/**
	 * Returns null when no row matches; updateOrInsertAll relies on this to choose between update
	 * and insert.
	 */
	@Query("SELECT * from Episode WHERE channelId = :channelId AND episodeId = :episodeId")
	fun getEpisodeByChannelIdEpisodeIdSync(channelId: String, episodeId: String): Episode?

	/** Selection of all episodes for an individual channel */
    @Query("SELECT * from Episode WHERE channelId = :channelId ORDER BY publishDate DESC")
    fun getEpisodesByChannelId(channelId: String): LiveData<List<Episode>>

    @Update
    fun update(episode: Episode)

    @Delete
    fun delete(episode: Episode)

	@Query("SELECT * from Episode WHERE downloadStatus == 8")
	fun getDownloadedEpisodes(): LiveData<List<Episode>>

	/** Update the download status of an episode */
	@Query("UPDATE Episode SET downloadStatus = :downloadStatus WHERE channelId = :channelId AND episodeId = :episodeId")
	fun updateDownloadStatus(channelId: String, episodeId: String, downloadStatus: Int)

	/** Update the download status of an episode and stamp the current time as its download time */
	@Query("UPDATE Episode SET downloadStatus = :downloadStatus, downloadedTime = (strftime('%s','now') * 1000) WHERE channelId = :channelId AND episodeId = :episodeId")
	fun updateDownloadStatusWithTime(channelId: String, episodeId: String, downloadStatus: Int)

	/**
	 * Leaves downloadStatus, downloadedTime and lastPlayedPosition untouched, so refreshed feed
	 * data does not reset download or playback state.
	 */
	@Query("UPDATE Episode SET streamUrl = :streamUrl, title = :title, imageUrl = :imageUrl, subtitle = :subtitle, description = :description, episodeType = :episodeType, publishDate = :publishDate, isExplicit = :isExplicit, duration = :duration WHERE channelId = :channelId AND episodeId = :episodeId")
	fun updateEpisodeInfoOnly(
		channelId: String,
		episodeId: String,
		streamUrl: String?,
		title: String?,
		subtitle: String?,
		description: String?,
		imageUrl: String?,
		publishDate: Date?,
		isExplicit: Boolean?,
		duration: Long?,
		episodeType: String?
	)

	/** Insert or update episode DB entries */
	@Transaction
	fun updateOrInsertAll(vararg episodes: Episode) {
		episodes.forEach {
			// One lookup per episode: five incoming episodes mean five reads and five writes, all
			// within the one transaction.
			val existingEpisode = getEpisodeByChannelIdEpisodeIdSync(it.channelId, it.episodeId)
			if (existingEpisode != null) {
				// The existing row's keys equal the incoming ones, so either pair selects the same
				// row.
				updateEpisodeInfoOnly(
					existingEpisode.channelId,
					existingEpisode.episodeId,
					it.streamUrl,
					it.title,
					it.subtitle,
					it.description,
					it.imageUrl,
					it.publishDate,
					it.isExplicit,
					it.duration,
					it.episodeType
				)
			} else {
				// Only reached when no row has this key pair, so REPLACE removes nothing here.
				insert(it)
			}
		}
	}
}
