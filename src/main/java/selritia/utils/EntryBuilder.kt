package selritia.utils

import android.app.Application
import android.text.format.DateFormat
import com.sylavel.selritia.models.contents.HtmlContentModel
import com.sylavel.selritia.ui.rowtypes.SelriTiaRowPosition
import com.sylavel.selritia.ui.uimodels.HeroImageUiModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightEventUiModel
import com.sylavel.selritia.ui.uimodels.KeyHighlightHeadlineUIModel
import com.sylavel.selritia.ui.uimodels.SelriTiaBasicInfo
import com.sylavel.selritia.ui.uimodels.SelriTiaBodyBasicUiModel
import com.sylavel.selritia.ui.uimodels.SelriTiaEntryHtmlUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import java.util.Date
import selritia.models.SelriTiaDataModel
import selritia.models.SelriTiaEntryModel

/** Builds the live blog screen's rows from a loaded live blog and from its basic info. */
object EntryBuilder {
    /** A post shows this many paragraphs before its read-more control. */
    private const val COLLAPSED_PARAGRAPHS = 3

    /**
     * The first [page] pages of [items]; [onHasMore] is told whether items are left after them.
     */
    fun entryBodyPage(
        items: List<UIModel>,
        page: Int = 1,
        pageSize: Int,
        onHasMore: (Boolean) -> Unit,
    ): List<UIModel> {
        val end = (page * pageSize).coerceIn(0, items.size)
        onHasMore(items.size > end)
        return items.subList(0, end).toList()
    }

    /** All highlights when [showAll], else the first [maxItems]. */
    fun keyHighlightGroup(items: List<UIModel>, showAll: Boolean, maxItems: Int): List<UIModel> =
        if (showAll) items.toList() else items.take(maxItems)

    /** The highlights heading, or null when the live blog has no key posts. */
    fun keyHighlightHeader(selriTiaDataModel: SelriTiaDataModel?): UIModel? =
        if (selriTiaDataModel?.hasKeyEntries() == true) KeyHighlightHeadlineUIModel() else null

    /**
     * One highlight per key post, with the post's id so a tap can find the post; null when nothing
     * was loaded.
     */
    fun keyHighlightEvents(selriTiaDataModel: SelriTiaDataModel?): List<UIModel>? =
        selriTiaDataModel?.keyEntries?.map { entry ->
            KeyHighlightEventUiModel(
                postTime = PriceFormatter.format(entry.timestamp),
                keyEventContent = entry.keyEventHeadline ?: entry.headline.orEmpty(),
                id = entry.id.toString(),
            )
        }

    /**
     * One row per HTML paragraph of each post, pinned posts first. A post with more than three
     * paragraphs starts collapsed: the first three show, the fourth carries the read-more control
     * and the rest are hidden.
     */
    fun entryItems(application: Application, selriTiaDataModel: SelriTiaDataModel?): List<UIModel> {
        val entries = selriTiaDataModel?.pinnedEntries.orEmpty() + selriTiaDataModel?.unpinnedEntries.orEmpty()
        return entries.flatMapIndexed { index, entry -> postItems(application, entry, index) }
    }

    private fun postItems(application: Application, entry: SelriTiaEntryModel, index: Int): List<UIModel> {
        val groupId = entry.id ?: index
        val postTime = entry.timestamp?.let { DateFormat.getTimeFormat(application).format(Date(it)) }
        val paragraphs = entry.itemizedContent.orEmpty().filterIsInstance<HtmlContentModel>()
            .mapNotNull { it.html }
        val collapse = paragraphs.size > COLLAPSED_PARAGRAPHS
        return paragraphs.mapIndexed { i, html ->
            val ordinal = i + 1
            SelriTiaEntryHtmlUiModel(
                groupId = groupId,
                entryHtmlContent = html,
                headline = entry.headline.takeIf { ordinal == 1 },
                postTime = postTime.takeIf { ordinal == 1 },
                authorNames = entry.authorNames.takeIf { ordinal == 1 },
                shareLink = entry.shareLink,
                showBody = !collapse || ordinal <= COLLAPSED_PARAGRAPHS,
                showReadMore = collapse && ordinal == COLLAPSED_PARAGRAPHS + 1,
                showAll = collapse && ordinal == COLLAPSED_PARAGRAPHS + 1,
                id = "$groupId-$ordinal",
            )
        }
    }

    /**
     * The rows of the live blog's own body (its description and blocks): HTML paragraphs, images
     * and embeds, in order.
     */
    fun bodyItem(info: SelriTiaBasicInfo, rowPosition: SelriTiaRowPosition, application: Application): List<UIModel> =
        info.articleBody.orEmpty().mapIndexedNotNull { i, block ->
            val id = "${info.articleId}-body${rowPosition.bodyPosition}$i"
            when (block.componentType) {
                "HTML" -> block.html?.let {
                    SelriTiaEntryHtmlUiModel(groupId = rowPosition.bodyPosition, entryHtmlContent = it, id = id)
                }
                "IMAGE" -> block.image?.let {
                    HeroImageUiModel(url = it.imageUrl, caption = it.imageCaption, captionCameraIconCode = it.captionCameraIconCode, id = id)
                }
                "CUSTOM" -> block.custom?.let {
                    SelriTiaBodyBasicUiModel(body = it.body.orEmpty(), src = it.src.orEmpty(), id = id, webContent = it.webContent)
                }
                else -> null
            }
        }
}
