/*
 * Room DAO for podcast_favourite in which every call suspends: insertion replaces any conflicting
 * row, while deletion and the existence check match on article_id.
 */
package com.sylavel.newscomau.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sylavel.newscomau.app.models.Favourite

/**
 * Dao interface providing function to retrieve or manipulate data from favourite db table
 */
@Dao
interface FavouriteDao {

    /**
     * With REPLACE, adding a favourite that conflicts with a stored row overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavourite(favourite: Favourite)

    @Query("DELETE FROM podcast_favourite WHERE article_id = :articleId")
    suspend fun deleteFavourite(articleId: String)

    @Query("SELECT * FROM podcast_favourite")
    suspend fun getFavouriteList(): List<Favourite>

    @Query("SELECT EXISTS(SELECT * FROM podcast_favourite WHERE article_id = :articleId)")
    suspend fun isFavouriteExist(articleId: String): Boolean
}
