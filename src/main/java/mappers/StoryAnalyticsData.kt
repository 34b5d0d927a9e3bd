package mappers

import com.sylavel.api.content.model.NewsStory

/**
 * The article's values an embed page's analytics data layer gets: its id, title, section route,
 * content type and paid status (a value the story lacks is left out).
 */
fun NewsStory.toAnalyticsData(): Map<String, Any> {
    val data = LinkedHashMap<String, Any>()
    id?.let { data["article_id"] = it }
    title?.let { data["article_title"] = it }
    primarySection?.route?.let { data["section"] = it }
    contentType?.let { data["content_type"] = it.name }
    paidStatus?.let { data["paid_status"] = it.name }
    return data
}
