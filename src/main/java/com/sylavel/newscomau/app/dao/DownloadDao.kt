package com.sylavel.newscomau.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sylavel.newscomau.app.models.Download

/**
 * Dao interface providing function to retrieve or manipulate data from download db table
 */
@Dao
interface DownloadDao {

    /**
     * Inserts the [Download] instance in the database; a download already stored under its
     * content URL is kept as it is
     *
     * @param download [Download]
     *
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDownload(download: Download)

    /**
     * Gets the download list
     *
     * @return [List]
     */
    @Query("SELECT * FROM podcast_download")
    suspend fun getDownloadList(): List<Download>

    /**
     * Delete download
     *
     * @param contentUrl
     */
    @Query("DELETE FROM podcast_download WHERE content_url =:contentUrl")
    suspend fun deleteDownload(contentUrl: String)

    /**
     * Is download exist
     *
     * @param contentUrl
     * @return [Boolean]
     */
    @Query("SELECT EXISTS(SELECT 1 FROM podcast_download WHERE content_url = :contentUrl LIMIT 1)")
    suspend fun isDownloadExist(contentUrl: String): Boolean
}
