/*
 * Turns a NewsStory from the content API into the ordered ArticleBlock list that an article screen
 * renders, along with its summary bullets and title data. buildBlocks puts the description first
 * when it has real content. Then it maps each body element by its runtime type and drops types it
 * does not know. Last, it can insert an MREC ad block at a fixed position. HTML blocks go through
 * an ordered classification: blockquote, button, keyline, plain text.
 */
package app.article2

import app.article.model.ArticleBlock
import app.article.model.BlockQuoteTextModel
import app.article.model.BodyAdvertisement as BodyAdvertisementUiModel
import app.article.model.BodyAnimation
import app.article.model.BodyButton
import app.article.model.BodyImage
import app.article.model.BodyKeyLine
import app.article.model.BodyText
import app.article.model.BodyVideo
import app.article.model2.ArticleTitleData
import app.ads.AdPlacement
import app.selritia.util.filterBlockquote
import app.selritia.util.hasButton
import app.selritia.util.hasKeyline
import app.newsmap.toArticleBlock
import app.webutil.HtmlBlankChecker
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.HTMLText
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Video
import com.sylavel.videos.ui.models.CommentsMetaData
import org.jsoup.Jsoup
import app.article.model.KeySummaryBlock
import java.util.Locale

object StoryMapper {

    fun toBlocks(story: NewsStory, includeMrec: Boolean, embedSourceId: String?): List<ArticleBlock> =
        buildBlocks(story = story, includeMrec = includeMrec, embedSourceId = embedSourceId)

    /**
     * A null keySummary gives an empty list. Otherwise each bullet becomes one block, in the same
     * order.
     */
    fun keySummaryBlocks(story: NewsStory): List<ArticleBlock> {
        val summaries = story.keySummary.orEmpty()
        return summaries.map { bullet -> KeySummaryBlock(text = bullet) }
    }

    /**
     * A null date or title becomes an empty string, so the title data never carries nulls for
     * these fields.
     */
    fun articleMetadata(story: NewsStory): ArticleTitleData = ArticleTitleData(
        dateUpdated = story.dateUpdated.orEmpty(),
        title = story.title.orEmpty(),
        isLiveArticle = story.isLiveArticle,
    )

    private fun buildBlocks(
        story: NewsStory,
        includeMrec: Boolean,
        embedSourceId: String?,
    ): List<ArticleBlock> = buildList {
        // The description is skipped when it is blank as plain text or when HtmlBlankChecker
        // treats its HTML as blank.
        story.description?.takeUnless { it.isBlank() }?.takeUnless { HtmlBlankChecker.isBlankHtml(it) }?.let {
            add(BodyText(content = it))
        }

        // Body elements keep their source order, and any type not listed below adds nothing.
        story.body?.forEach { block ->
            when (block) {
                is HTMLText -> add(htmlBlock(block))
                is Image -> add(
                    BodyImage(
                        imageUrl = block.link,
                        imageCaption = block.caption,
                        width = block.width,
                        height = block.height,
                        videoSource = block.originalSource?.lowercase(Locale.ROOT),
                    ),
                )
                is Video -> add(videoBlock(block, story))
                is Custom -> {
                    // Custom elements can map to null, and those are skipped instead of adding a
                    // placeholder.
                    block.toArticleBlock(
                        news = story,
                        baseUrl = story.baseUrl.orEmpty(),
                    )?.also { add(it) }
                }

                is Animation -> add(animationBlock(block))
                else -> Unit
            }
        }

        // The ad goes in only after every other block exists, so its position counts the
        // description and the body blocks.
        if (includeMrec) {
            addMrecAd(this, story.primarySection?.route, story.id)
        }
    }

    private fun addMrecAd(list: MutableList<ArticleBlock>, storyRoute: String?, storyId: String?) {
        // Clamping lets short articles still get the ad. With 2 blocks it goes at index 2, which
        // is the end. With 10 blocks it goes at index 4, as the fifth item.
        val index = 4.coerceIn(0, list.size)
        val mrecGroup = AdPlacement.ArticleMrecAds1
        list.add(index, BodyAdvertisementUiModel(mrecGroup, storyId, storyRoute.orEmpty()))
    }

    private fun videoBlock(block: Video, story: NewsStory): BodyVideo {
        // Uses the first non-blank date in the order custom, updated, live, or null when all three
        // are null or blank.
        val date = listOf(story.dateCustom, story.dateUpdated, story.dateLive)
            .firstOrNull { !it.isNullOrBlank() }

        // Most fields come from the story, but whether comments are allowed comes from the video
        // block itself.
        val commentsMetaData = CommentsMetaData(
            byline = story.byline,
            liveDate = date,
            articleId = story.id,
            paidStatus = story.paidStatus.name,
            headline = story.headline,
            originalSource = story.originalSource,
            route = story.primarySection?.route,
            contentType = story.contentType.name,
            isCommentAllowed = block.isCommentsAllowed,
            isCommentShown = story.isCommentsShown,
            cononicalUrl = story.canonicalUrl,
            commentCount = story.commentsCount,
        )

        // Nullable caption, thumbnail and origin ID become empty strings, and the origin ID fills
        // both videoId and originId.
        return BodyVideo(
            caption = block.caption.orEmpty(),
            videoDuration = block.duration.toLong(),
            imageUrl = block.thumbnailLink.orEmpty(),
            videoId = block.originId.orEmpty(),
            originalSource = block.originalSource,
            aspectRatio = block.aspectRatio,
            accessType = block.videoAccessType,
            contentType = block.contentType?.name,
            description = block.videoDescription,
            originId = block.originId.orEmpty(),
            title = block.videoTitle,
            origin = block.origin,
            videoSource = block.originalSource,
            creditedSource = block.creditedSource,
            shareLink = block.shareLink,
            ctaRelatedLinkTxt = block.ctaRelatedLinkTxt,
            ctaRelatedLinkURL = block.ctaRelatedLinkURL,
            videoTypes = block.videoTypes,
            mediaFormat = null,
            contentKeyword = story.keywords,
            commentsMetaData = commentsMetaData,
        )
    }

    private fun animationBlock(animation: Animation): BodyAnimation = BodyAnimation(
        link = animation.animationLink.orEmpty(),
        caption = animation.caption.orEmpty(),
        width = animation.width,
        height = animation.height,
    )

    /**
     * The checks run in a fixed order, and the first match wins, so HTML that both filters to
     * blockquote text and contains a button becomes a blockquote.
     */
    private fun htmlBlock(block: HTMLText): ArticleBlock {
        val htmlText = block.html?.filterBlockquote()?.trim()
        if (!htmlText.isNullOrEmpty()) {
            return BlockQuoteTextModel(content = htmlText.trim())
        }

        block.html?.takeIf { it.hasButton() }?.let { html ->
            val elements = Jsoup.parse(html)
            // The button label is the visible text of the whole fragment as Jsoup parses it.
            val title = elements.text()
            // Takes the text between the first href=" and the next quote. For example, <a
            // href="x.com">Go</a> gives the link x.com and the label Go.
            val link = html.substringAfter(delimiter = "href=\"")
                .substringBefore(delimiter = "\"")
            return BodyButton(text = title, link = link)
        }

        // A null html counts as having no keyline.
        val hasKeyline = block.html?.hasKeyline() ?: false
        // A bare <hr> also becomes a keyline, as well as any HTML that hasKeyline accepts.
        if (hasKeyline || block.html == "<hr>") {
            return BodyKeyLine(content = block.html)
        }

        // This is the fallback, and its content stays null when the block has no html.
        return BodyText(content = block.html)
    }
}
