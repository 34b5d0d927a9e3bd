/*
 * Stores one show, converted by PodcastFavouriteHelper, through the favourites DAO of
 * PodcastDatabase. It then builds the favourites list from a template and checks that the single
 * listed frame joins the show's saved values with the template's style IDs. The test runs inside
 * runBlocking, so the DAO and helper calls are made from a coroutine. Deleting the show by its
 * article ID leaves the rebuilt list empty.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.frames.MEFavouriteListFrameParams
import com.sylavel.newscomau.app.frames.METemplatePodcastFavouriteFrame
import com.sylavel.newscomau.app.frames.NAPodcastArticleTrailFrameParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A show favourited from its podcast trail frame is kept in the podcast database and comes
// back in the favourites list as a podcast channel styled by the list's template, until it is
// removed.
@RunWith(RobolectricTestRunner::class)
class PodcastFavouritesTest {

    /**
     * A null styleId leaves the text unstyled, as for the show's own texts; the template's texts
     * pass a style ID.
     */
    private fun text(value: String, styleId: String? = null) = Text().apply { text = value; textStyleID = styleId }

    @Test
    fun aFavouritedShowIsListedWithTheTemplateStylesUntilRemoved() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val show = NAPodcastArticleTrailFrameParams().apply {
            title = text("Morning Brief")
            summary = text("The day's news")
            image = Image().apply { url = "https://img.example/brief.png" }
            totalEpisodes = text("12 episodes")
        }
        // The DAO works on the same database the helper reads when it builds the list.
        val favourites = PodcastDatabase(context).favouriteDao()
        favourites.insertFavourite(PodcastFavouriteHelper.articleTrailFrameToFavourite("show-1", show))

        // The template's texts are empty and its image URL is empty, so any value that shows up in
        // the listed frame must come from the saved show. Only the style IDs are expected to come
        // from the template.
        val list = MEFavouriteListFrameParams(
            METemplatePodcastFavouriteFrame(
                text("", "favouriteTitle"), text("", "favouriteSummary"), text("", "favouriteCount"),
                Image().apply { url = "" }
            ),
            null
        )
        // single() fails the test unless exactly one frame is listed.
        val listed = PodcastFavouriteHelper.getCurrentFavouriteFrameList(context, list).single()

        assertEquals("show-1", listed.articleId)
        assertEquals("podcastChannel", listed.type)
        assertEquals("Morning Brief", listed.title?.text)
        // The title's text comes from the show, but its style ID comes from the template's title.
        assertEquals("favouriteTitle", listed.title?.textStyleID)
        assertEquals("The day's news", listed.summary?.text)
        assertEquals("12 episodes", listed.totalEpisodes?.text)
        assertEquals("https://img.example/brief.png", listed.image?.url)

        favourites.deleteFavourite("show-1")
        // The list is rebuilt after the delete, not reused, so it reflects what the database now
        // holds.
        assertTrue(PodcastFavouriteHelper.getCurrentFavouriteFrameList(context, list).isEmpty())
    }
}
