package com.sylavel.newskit.bookmark

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams
import com.sylavel.newskit.ui.article.StoredArticleMetadata

/**
 * Maps a bookmarked article's stored metadata to the params of a bookmarked-article frame: its
 * title, thumbnail and share url, with the label and the date/author line the text provider gives.
 */
open class BookmarkArticleMapper(
    protected val appConfig: NKAppConfig,
    protected val textProvider: BookmarkArticleTextProvider
) : MetadataFrameMapper {

    interface BookmarkArticleTextProvider {
        fun provideDateAndAuthor(metadata: StoredArticleMetadata): String

        fun provideLabelText(metadata: StoredArticleMetadata): String

        fun provideLabelTextStyle(metadata: StoredArticleMetadata): TextStyle
    }

    override fun map(metadata: StoredArticleMetadata): FrameParams =
        BookmarkedArticleFrameParams().apply {
            type = BOOKMARKED_ARTICLE_TYPE
            // Built on the device, so no served layout is named.
            portraitLayoutID = ""
            articleId = metadata.id
            articleTypeKey = metadata.articleTypeKey
            shareUrl = metadata.shareUrl
            title = metadata.title?.let { text(it) }
            summary = metadata.excerpt?.let { text(it) }
            label = text(textProvider.provideLabelText(metadata)).apply {
                textStyle = textProvider.provideLabelTextStyle(metadata)
            }
            date = textProvider.provideDateAndAuthor(metadata).takeIf { it.isNotEmpty() }?.let { text(it) }
            image = metadata.thumbnailUrl?.let { Image().apply { url = it } }
        }

    private fun text(value: String) = Text().apply { text = value }

    companion object {
        /**
         * The frame type of a bookmarked article.
         */
        const val BOOKMARKED_ARTICLE_TYPE = "bookmarkedArticle"
    }
}
