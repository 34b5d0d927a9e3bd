/*
 * Migrates the podcast database from version 1 to 2 by creating the downloads table.
 */
@file:JvmName("PodcastDatabaseKt")

package com.sylavel.newscomau.app

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Columns and primary key must match the Download entity, or Room rejects the migrated
        // schema.
        database.execSQL("CREATE TABLE `podcast_download` " +
                "(`content_url` TEXT NOT NULL, `article_id` TEXT, `episode_id` TEXT, `title` TEXT, " +
                "`description` TEXT, `duration` TEXT, `publish_date` TEXT, `media` TEXT, `episode_details` TEXT," +
                " PRIMARY KEY(`content_url`))")
    }
}
