/*
 * Reads a JSON theater document with Gson into the configured collection theater class and turns
 * its screens into Collection models. parse and parseList share the same checks: screens must be
 * present and non-empty, and styles and layouts must be non-null, otherwise IllegalStateException
 * is thrown. Each screen then goes through collectionScreenToCollection with the theater styles,
 * layouts and metadata. That method builds a container whose screenIds are gathered from the
 * frames, and it sets paging cursors from the screen. parse uses only the first screen, while
 * parseList maps every screen in order.
 */
package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.api.model.SearchResultCursors
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

open class CollectionParserImpl(
        gson: Gson,
        open val theaterType: Class<out BaseCollectionTheater<*, *>>
) : BaseParser<Collection>(gson), CollectionParser {

    override val type: Class<Collection>
        get() = Collection::class.java

    @Suppress("UNCHECKED_CAST")
    override fun parse(input: InputStream): Collection {
        val theater: BaseCollectionTheater<*, *> = gson.fromJson(
                InputStreamReader(input, StandardCharsets.UTF_8), theaterType)

        val screens = theater.screens
        if (screens.isNullOrEmpty()) {
            throw IllegalStateException("No screen found, empty.")
        }

        val theaterStyle = theater.styles ?: throw IllegalStateException("Null styles found.")
        val theaterLayouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")
        // Later screens are dropped, and a first screen that is not a CollectionScreen fails this
        // cast with ClassCastException.
        val collectionScreen = screens.first() as CollectionScreen<CollectionScreenMetadata>
        val theaterMetadata: CollectionTheaterMetadata? = theater.metadata

        return collectionScreenToCollection(
                collectionScreen,
                theaterMetadata,
                theaterStyle,
                theaterLayouts)
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseList(input: InputStream): List<Collection> {
        val theater: BaseCollectionTheater<*, *> = gson.fromJson(
                InputStreamReader(input, StandardCharsets.UTF_8), theaterType)

        val screens = theater.screens
        if (screens.isNullOrEmpty()) {
            throw IllegalStateException("No screen found, empty.")
        }

        val theaterStyle = theater.styles ?: throw IllegalStateException("Null styles found.")
        val theaterLayouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")
        val theaterMetadata: CollectionTheaterMetadata? = theater.metadata

        // Every collection gets the same theater metadata reference, and the output keeps the
        // input order of the screens.
        return screens.map {
            collectionScreenToCollection(
                    it as CollectionScreen<CollectionScreenMetadata>,
                    theaterMetadata,
                    theaterStyle,
                    theaterLayouts)
        }
    }

    /**
     * Concatenates, in frame order, the screenIds of every frame that implements ScreenOwner, and
     * other frames add nothing. For example, frames owning [a, b] and [c] plus one plain frame
     * give [a, b, c]. Duplicates are kept, and an empty frame list gives an empty list.
     */
    private fun getContentsFromFrames(frames: List<FrameParams>): List<String> {
        val screenIds = frames.mapNotNull {
            it as? ScreenOwner
        }.map { it }
                .fold(emptyList<String>(), {
                    acc, item ->
                    acc + item.screenIds
                })

        return screenIds
    }

    /**
     * This method is open so that subclasses can change how a screen becomes a Collection. Layouts
     * and style fall back field by field to the theater values.
     */
    open fun collectionScreenToCollection(
            screen: CollectionScreen<out CollectionScreenMetadata>,
            theaterMetadata: CollectionTheaterMetadata?,
            theaterStyle: Style,
            theaterLayouts: Layouts
    ): Collection {
        val container = ContainerParams().apply {
            screenIds = getContentsFromFrames(screen.frames)
            frameLayouts = screen.layouts?.frameLayouts ?: theaterLayouts.frameLayouts
            style = screen.styles ?: theaterStyle
            // Unlike the article parser, the background colours come only from the screen
            // metadata, with no theater fallback.
            backgroundColor =
                    screen.metadata?.backgroundColor
            backgroundColorID =
                    screen.metadata?.backgroundColorID
            portraitLayout = screen.layouts?.portraitLayout ?: theaterLayouts.portraitLayout
            landscapeLayout = screen.layouts?.landscapeLayout ?: theaterLayouts.landscapeLayout
            frames = screen.frames
            framesDivider = screen.layouts?.framesDivider ?: theaterLayouts.framesDivider
        }

        val collection = Collection()
        collection.id = screen.id
        collection.obj = screen.metadata?.obj
        collection.vendorExtensions =
                screen.metadata?.vendorExtensions ?: theaterMetadata?.vendorExtensions
        collection.name = screen.metadata?.name
        collection.metadata = screen.metadata
        // Theater metadata is stored on the collection as well as being used as the
        // vendorExtensions fallback.
        collection.theaterMetadata = theaterMetadata
        collection.container = container
        // A new cursor object is always created, and after holds the screen's nextPage, which is
        // null when the screen has none.
        collection.cursors = SearchResultCursors().apply {
            after = screen.nextPage
        }
        return collection
    }
}
