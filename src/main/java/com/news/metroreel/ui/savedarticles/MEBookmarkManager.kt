/*
 * Adapts the shared bookmark manager to this app's saved articles. It controls how stored metadata
 * becomes a frame, how the date text is chosen, what an empty saved list shows and which event
 * reports a save or removal. createBookmarkedFrameFromMetadata wraps the base frame in
 * MEBookmarkedArticleFrameParams and adds a delete menu, video duration, theater id, comment flag,
 * and title and date styling. extractDateAuthorString and getLocalDataCollectionScreen use the
 * superclass result as a fallback or a starting point. Stored metadata is declared to the
 * superclass as MEStoredArticleMetadata, and the frame builder casts to that type.
 */
package com.news.metroreel.ui.savedarticles

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.util.DateFormat
import com.news.screens.events.EventBus
import com.news.screens.events.SavedArticleEvent
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextAlignment
import com.news.screens.models.styles.TextStyle
import com.news.screens.user.UserManager
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager

class MEBookmarkManager(val applicationContext: Context,
                        gson: Gson,
                        userManager: UserManager,
                        val appConfig: NKAppConfig,
                        val eventBus: EventBus
                        ): BookmarkManager(MEStoredArticleMetadata::class.java, gson, userManager, appConfig, eventBus) {

    /**
     * Placeholder frame that getLocalDataCollectionScreen inserts when no articles are saved.
     */
    private fun getEmptyCollectionFrame() : FrameParams {
        val ef = MEEmptyContentFrameParams(0)
        ef.portraitLayoutID = ""
        ef.landscapeLayoutID = ""
        return ef
    }

    /**
     * Each call returns a new Padding, so the video duration and the date never share one instance
     * that a later edit could change for both.
     */
    private fun getTextInsets(): Padding {
        val padding = Padding()
        padding.left = 3
        padding.top = 0
        padding.right = 20
        padding.bottom = 0

        return padding
    }

    private fun getTextStyle(): TextStyle {
        val textStyle = TextStyle()

        textStyle.fontSize = 12
        textStyle.textColor = "#000000"

        return textStyle
    }

    /**
     * The base frame must be a BookmarkedArticleFrameParams and the metadata an
     * MEStoredArticleMetadata, or the casts below throw ClassCastException.
     */
    override fun createBookmarkedFrameFromMetadata(metadata: StoredArticleMetadata): FrameParams {
        val baseFrameParams = super.createBookmarkedFrameFromMetadata(metadata)
        baseFrameParams.portraitLayoutID = ""
        val frameParams = MEBookmarkedArticleFrameParams(baseFrameParams as BookmarkedArticleFrameParams)

        // A menu of type BEHIND on the END side with one "delete" option; its label breaks onto
        // two centred lines, and it has a margin of 25 on both sides.
        val menuBehind = Menu(Menu.Companion.MenuType.BEHIND, Menu.Companion.MenuDirection.END, "#E5E6E7", listOf(
                Menu.Option().apply {
                    type = "delete"

                    iconColor = "#FFFFFF"
                    iconColorBackground = "#e6121d"

                    defaultStateText = Text().apply {
                        text = "Remove\nArticle"
                        textAlignment = TextAlignment.Center
                    }

                    margin = Margin().apply {
                        left = 25
                        right = 25
                    }
                }
        ))

        frameParams.menu = listOf(menuBehind)

        val meStoredArticleMetadata = metadata as MEStoredArticleMetadata
        val videoDuration = meStoredArticleMetadata.videoDuration
        // Set only when the metadata carries a duration; otherwise the frame keeps the null
        // constructor default.
        videoDuration?.let {
            val videoDuration = Text()
            videoDuration.text = it
            videoDuration.textStyle = getTextStyle()
            videoDuration.textInset = getTextInsets()
            frameParams.videoDuration = videoDuration
        }
        val theater = metadata.theater
        // A null theater or hasComments leaves the constructor defaults, null and false.
        theater?.let { frameParams.theaterId = it }
        val hasComments = meStoredArticleMetadata.hasComments
        hasComments?.let { frameParams.hasComments = it }

        val titleText = frameParams.title
        titleText?.let {
            // A title without a text style keeps the base frame's line limit and inset.
            if (it.textStyle != null) {
                it.maxNumberOfLines = 3

                val textInsets = Padding()
                textInsets.right = 10
                it.textInset = textInsets
            }
        }

        val date = frameParams.date
        date?.let {
            it.textInset = getTextInsets()
            it.textStyle = getTextStyle()
        }

        return frameParams
    }

    /**
     * Prefers updatedAt over createdAt. createdAt is tried only when updatedAt is null, not when
     * formatting updatedAt gives nothing. A null or empty formatted result falls back to the
     * superclass string. For example, when updatedAt is null and createdAt is set, the createdAt
     * relative time is used.
     */
    override fun extractDateAuthorString(metadata: StoredArticleMetadata): String {
        var dateTime = ""

        metadata.updatedAt?.let {
            dateTime = DateFormat.toRelativeTime(applicationContext,
                    it, appConfig.dateFormat) ?: ""
        } ?: run {
            metadata.createdAt?.let {
                dateTime = DateFormat.toRelativeTime(applicationContext,
                        it, appConfig.dateFormat) ?: ""
            }
        }

        if (TextUtils.isEmpty(dateTime)) {
            dateTime = super.extractDateAuthorString(metadata)
        }

        return dateTime
    }

    override fun getLocalDataCollectionScreen(): CollectionScreen<*> {
        val collectionScreen = super.getLocalDataCollectionScreen()
        // After this, an empty saved list holds exactly one frame, the empty-content placeholder.
        if (collectionScreen.frames.isEmpty()) {
            collectionScreen.frames = FrameList(
                    mutableListOf<FrameParams>(getEmptyCollectionFrame()))
        }
        return collectionScreen
    }

    /**
     * MEBookmarkScreenView listens for this event to rebuild its frames.
     */
    override fun sendLocalDataEvent(dataId: String, isSaved: Boolean) {
        eventBus.send(SavedArticleEvent(dataId, isSaved))
    }
}
