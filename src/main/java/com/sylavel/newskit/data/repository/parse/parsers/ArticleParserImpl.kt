/*
 * Reads a JSON theater document with Gson into the configured theater class and turns its screens
 * into Article models. Both parse and parseList deserialize the whole stream and reject a theater
 * that has no screens, styles or layouts. They then pass each screen, with the theater-wide
 * styles, layouts and metadata as fallbacks, to articleScreenToArticle, which builds the container
 * and copies metadata fields. parse keeps only the first screen, while parseList maps every screen
 * in order.
 */
package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * theaterType is the concrete class Gson instantiates, so callers can supply a theater subclass
 * with its own screen and metadata types.
 */
open class ArticleParserImpl(
        gson: Gson,
        open val theaterType: Class<out BaseArticleTheater<*, *>>
) : BaseParser<Article>(gson), ArticleParser {

    override val type: Class<Article>
        get() = Article::class.java

    @Suppress("UNCHECKED_CAST")
    override fun parse(input: InputStream): Article {
        // The bytes are decoded as UTF-8 whatever the platform default charset is.
        val theater: BaseArticleTheater<*, *> = gson.fromJson(
                InputStreamReader(input, StandardCharsets.UTF_8), theaterType)

        val screens = theater.screens
        // isNullOrEmpty rejects both a missing screens array and an empty one, and after this
        // check screens is known to be non-null.
        if (screens.isNullOrEmpty()) {
            throw IllegalStateException("No screen found, empty.")
        }

        val theaterStyle = theater.styles ?: throw IllegalStateException("Null styles found.")
        val theaterLayouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")
        // Any further screens are ignored, and because generics are erased only the ArticleScreen
        // type is checked, so a screen of any other class throws ClassCastException.
        val articleScreen = screens[0] as ArticleScreen<ArticleMetadata>
        val theaterMetadata: ArticleMetadata? = theater.metadata

        return articleScreenToArticle(
                articleScreen,
                theaterMetadata,
                theaterStyle,
                theaterLayouts)
    }


    @Suppress("UNCHECKED_CAST")
    override fun parseList(input: InputStream): List<Article> {
        val theater: BaseArticleTheater<*, *> = gson.fromJson(
                InputStreamReader(input, StandardCharsets.UTF_8), theaterType)

        val screens = theater.screens
        if (screens.isNullOrEmpty()) {
            throw IllegalStateException("No screen found, empty.")
        }

        val theaterStyle = theater.styles ?: throw IllegalStateException("Null styles found.")
        val theaterLayouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")
        val theaterMetadata = theater.metadata

        // All screens share the same theater fallbacks, so a theater with three screens yields
        // three articles in the same order.
        return screens.map {
            articleScreenToArticle(
                    it as ArticleScreen<ArticleMetadata>,
                    theaterMetadata,
                    theaterStyle,
                    theaterLayouts
            )
        }
    }

    private fun articleScreenToArticle(
            screen: ArticleScreen<out ArticleMetadata>,
            theaterMetadata: ArticleMetadata?,
            theaterStyle: Style,
            theaterLayouts: Layouts
    ): Article {
        val metadata = screen.metadata
        // Each layout field falls back on its own, so a screen whose layouts lack a portraitLayout
        // still takes the theater's portraitLayout while keeping its own landscapeLayout.
        val container = ContainerParams().apply {
            frameLayouts = screen.layouts?.frameLayouts ?: theaterLayouts.frameLayouts
            style = screen.styles ?: theaterStyle
            backgroundColor =
                    metadata?.backgroundColor ?: theaterMetadata?.backgroundColor
            backgroundColorID =
                    metadata?.backgroundColorID ?: theaterMetadata?.backgroundColorID
            landscapeLayout = screen.layouts?.landscapeLayout ?: theaterLayouts.landscapeLayout
            portraitLayout = screen.layouts?.portraitLayout ?: theaterLayouts.portraitLayout
            // frames has no theater fallback and is taken from the screen as it is.
            frames = screen.frames
            framesDivider = screen.layouts?.framesDivider ?: theaterLayouts.framesDivider
        }

        val article = Article()
        article.id = screen.id
        article.createdAt = metadata?.createdAt
        article.updatedAt = metadata?.updatedAt
        article.shareUrl = metadata?.shareUrl
        article.thumbnail = metadata?.thumbnail
        article.title = metadata?.title
        // A single author is wrapped in a one-element list, and no author gives null rather than
        // an empty list.
        article.authors = metadata?.author?.let { listOf(it) }
        article.vendorExtensions =
                metadata?.vendorExtensions ?: theaterMetadata?.vendorExtensions
        article.obj = "article"
        // The screen metadata is stored whole beside the copied fields, while theater metadata
        // only supplies fallbacks and is not kept on the article.
        article.articleMetadata = metadata
        article.container = container

        return article
    }
}
