package com.sylavel.handset.podcast.data

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database holding the channels and their episodes
 */

@Database(entities = [Channel::class, Episode::class], version = 4)
abstract class SylaVelPodcastDatabase : RoomDatabase() {

	/**
	 * Room generates both DAO implementations for this database.
	 */
	abstract val channelDao: ChannelDao
	abstract val episodeDao: EpisodeDao
}
