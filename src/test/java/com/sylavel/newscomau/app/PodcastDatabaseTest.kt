package com.sylavel.newscomau.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Download
import com.sylavel.newscomau.app.models.Favourite
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J32: podcast favourites and downloads are kept in the podcast database and removed again.
@RunWith(RobolectricTestRunner::class)
class PodcastDatabaseTest {
    @Test
    fun favouritesAndDownloadsAreStoredAndDeleted() = runBlocking {
        val db = PodcastDatabase(ApplicationProvider.getApplicationContext<Context>())

        val favourites = db.favouriteDao()
        favourites.insertFavourite(Favourite("a1", "Morning", "News at six", "img.png", "12"))
        favourites.insertFavourite(Favourite("a1", "Morning", "News at seven", "img.png", "13"))
        assertTrue(favourites.isFavouriteExist("a1"))
        assertEquals(listOf("13"), favourites.getFavouriteList().map { it.totalEpisodes })
        favourites.deleteFavourite("a1")
        assertFalse(favourites.isFavouriteExist("a1"))

        val media = MEMedia().apply { contentUrl = "https://host/ep1.mp3"; mediaFileStatus = 2 }
        val downloads = db.downloadDao()
        downloads.insertDownload(Download("https://host/ep1.mp3", "a1", "e1", "Ep 1", null, "10:00", null, media, null))
        assertTrue(downloads.isDownloadExist("https://host/ep1.mp3"))
        val stored = downloads.getDownloadList().single { it.contentUrl == "https://host/ep1.mp3" }
        assertEquals("https://host/ep1.mp3", stored.media?.contentUrl)
        assertEquals(2, stored.media?.mediaFileStatus)
        downloads.deleteDownload("https://host/ep1.mp3")
        assertFalse(downloads.isDownloadExist("https://host/ep1.mp3"))
    }
}
