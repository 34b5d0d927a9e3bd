package remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylavel.selritia.models.contents.ContentType
import com.sylavel.selritia.models.contents.CustomContentModel
import com.sylavel.selritia.models.contents.HtmlContentModel
import com.sylavel.selritia.models.contents.ImageContentModel
import com.sylavel.selritia.models.contents.toSelriTiaBodyModel
import com.sylavel.selritia.models.pojo.SelriTiaEntry
import selritia.models.SelriTiaEntryModel

private val gson = Gson()

/**
 * The post as the screen uses it: the time in milliseconds and each content item as its content
 * model (html, image or custom); items of other types are dropped.
 */
fun SelriTiaEntry.toModel(): SelriTiaEntryModel = SelriTiaEntryModel(
    id = id,
    timestamp = timestamp?.let { it * 1000L },
    headline = headline,
    itemizedContent = itemizedContent?.mapNotNull { it.toContentModel() },
    authors = authors,
    icons = icons,
    pinnedPost = pinnedPost,
    keyEvent = keyEvent,
    keyEventHeadline = keyEventHeadline,
    shareLink = shareLink,
    displayStyle = displayStyle,
)

private fun JsonObject.toContentModel(): Any? {
    val type = get("type")?.takeIf { it.isJsonPrimitive }?.asString?.toSelriTiaBodyModel()
    // "type" names the model; the model's own type field keeps its default.
    val fields = deepCopy().apply { remove("type") }
    return when (type) {
        ContentType.HtmlContent -> gson.fromJson(fields, HtmlContentModel::class.java)
        ContentType.ImageContent -> gson.fromJson(fields, ImageContentModel::class.java)
        ContentType.CustomContent -> gson.fromJson(fields, CustomContentModel::class.java)
        else -> null
    }
}
