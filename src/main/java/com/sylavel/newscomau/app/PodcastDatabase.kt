/*
 * Defines the Room database of favourites and downloads and hands out one process-wide instance,
 * built on first use with a Gson-backed type converter and the version 1 to 2 migration.
 */
package com.sylavel.newscomau.app

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.sylavel.newscomau.app.dao.DownloadDao
import com.sylavel.newscomau.app.dao.FavouriteDao
import com.sylavel.newscomau.app.models.Download
import com.sylavel.newscomau.app.models.Favourite
import com.sylavel.newscomau.app.utils.PodcastDatabaseTypeConverter

/**
 * Version 2 relies on MIGRATION_1_2 to add the podcast_download table to a version 1 database.
 */
@Database(entities = [Favourite::class, Download::class], version = 2, exportSchema = false)
@TypeConverters(PodcastDatabaseTypeConverter::class)
abstract class PodcastDatabase: RoomDatabase() {
    abstract fun favouriteDao(): FavouriteDao
    abstract fun downloadDao(): DownloadDao
    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: PodcastDatabase? = null
        private val LOCK = Any()
        /**
         * The unlocked read skips locking once the database is built; the second check inside the
         * lock stops two threads from each building one.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private const val PODCAST_DATABASE_NAME = "podcast_database"
        private fun buildDatabase(context: Context) = Room.databaseBuilder(context, PodcastDatabase::class.java, PODCAST_DATABASE_NAME)
            .addTypeConverter(PodcastDatabaseTypeConverter( Gson()))
            .addMigrations(MIGRATION_1_2)
            .build()
    }

}
