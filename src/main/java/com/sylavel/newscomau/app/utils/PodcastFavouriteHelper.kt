/*
 * Converts podcast favourites between the frame parameter objects shown on screen and the
 * Favourite records kept in PodcastDatabase. The two to-Favourite functions flatten a frame's
 * optional text and image fields into plain strings. favouriteToArticleTrailFrame goes the other
 * way, rebuilding a trail frame from a stored record by way of the favourite list frame's
 * template. getCurrentFavouriteFrameList joins these: it reads every stored favourite off the main
 * thread and turns each one into a trail frame ready for display.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.frames.MEFavouriteListFrameParams
import com.sylavel.newscomau.app.frames.NAPodcastArticleFrameParams
import com.sylavel.newscomau.app.frames.NAPodcastArticleTrailFrameParams
import com.sylavel.newscomau.app.models.Favourite

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PodcastFavouriteHelper {
    /**
     * Any null title, summary, image or episode count becomes an empty string, so the returned
     * Favourite holds no null fields.
     */
    fun articleTrailFrameToFavourite(articleId: String, params: NAPodcastArticleTrailFrameParams): Favourite {
        return Favourite(
            articleId,
            params.title?.text ?: "",
            params.summary?.text ?: "",
            params.image?.url ?: "",
            params.totalEpisodes?.text ?: ""
        )
    }

    fun articleFrameToFavourite(articleId: String, params: NAPodcastArticleFrameParams): Favourite {
        return Favourite(
            articleId,
            params.title?.text ?: "",
            params.summary?.text ?: "",
            params.image?.url ?: "",
            params.totalEpisodes?.text ?: ""
        )
    }

    fun favouriteToArticleTrailFrame(frame: MEFavouriteListFrameParams, favourite: Favourite): NAPodcastArticleTrailFrameParams {
        // Each output field is built from the matching template field and then given the
        // favourite's value; when the template or that field is null, the output field stays null.
        val metadata = frame.templatePodcastFavouriteFrame

        val title = metadata?.title?.let {
            Text(it).apply {
                text = favourite.title
            }
        }

        val summary = metadata?.summary?.let {
            Text(it).apply {
                text = favourite.summary
            }
        }

        val image = metadata?.image?.let {
            Image(it).apply {
                url = favourite.image
            }
        }

        val totalEpisode = metadata?.totalEpisodes?.let {
            Text(it).apply {
                text = favourite.totalEpisodes
            }
        }

        return NAPodcastArticleTrailFrameParams().apply {
            portraitLayoutID = ""
            articleId = favourite.articleId
            this.title = title
            this.summary = summary
            this.image = image
            this.totalEpisodes = totalEpisode
            type = "podcastChannel"
            style = "newsAuPodcast"
        }
    }

    suspend fun getCurrentFavouriteFrameList(context: Context, frame: MEFavouriteListFrameParams): List<NAPodcastArticleTrailFrameParams> {
        // The database query runs on the IO dispatcher, while the mapping below runs back on the
        // caller's context.
        val favouriteList = withContext(Dispatchers.IO) {
            val podcastDatabase = PodcastDatabase(context)
            return@withContext podcastDatabase.favouriteDao().getFavouriteList()
        }

        return favouriteList.map { favouriteToArticleTrailFrame(frame, it) }
    }
}
