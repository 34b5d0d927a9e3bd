package com.sylavel.handset.podcast.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import java.util.Date

/**
 *  Entity data object class with annotations for storage of episodes
 */

@Entity(
        primaryKeys = ["channelId", "episodeId"],
        foreignKeys = [ForeignKey(
                entity = Channel::class,
                parentColumns = ["channelId"],
                childColumns = ["channelId"],
                onDelete = ForeignKey.CASCADE)
        ])

/**
 * episodeId is only unique within its channel. Deleting a channel cascades to its episodes, and
 * the channelId index serves that foreign key lookup.
 */
data class Episode(
	/** The related channelId for the episode */
	@ColumnInfo(name = "channelId", index = true) val channelId: String,
	/** Id of the episode within its channel */
	@ColumnInfo(name = "episodeId", index = true) val episodeId: String,
	/** URL resource for the episode stream*/
	val streamUrl: String?,
	/** Url link to the episode image */
	val imageUrl: String?,
	/** Show title to display on app and media controls*/
	val title: String?,
	/** Story topic title to display on app and media controls*/
	val subtitle: String?,
	/** Story summary text to display on detail screen*/
	val description: String?,
	/** The date and time of publish from the channel */
	val publishDate: Date?,
	/** Is the episode explicit */
	val isExplicit: Boolean?,
	/** Total episode duration */
	val duration: Long?,
	/** Current state of the episode download */
	val downloadStatus: Int?,
	/** Time of when the file was downloaded */
	val downloadedTime: Long?,
	/** Last utilised position of the episode */
	val lastPlayedPosition: Long?,
	/** The type of episode */
	val episodeType: String?
)
