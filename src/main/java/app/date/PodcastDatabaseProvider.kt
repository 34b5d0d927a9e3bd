/*
 * Supplies the podcast Room database through SingletonHolder, built from the application context,
 * with main-thread queries allowed and a destructive rebuild when a migration is missing.
 */
package app.date

import android.content.Context

import androidx.room.Room

import com.sylavel.handset.podcast.data.SylaVelPodcastDatabase

import util.SingletonHolder

object PodcastDatabaseProvider : SingletonHolder<Context, SylaVelPodcastDatabase>({
    Room.databaseBuilder(
        it.applicationContext,
        SylaVelPodcastDatabase::class.java,
        "news-corp-podcast-db"
    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
})
