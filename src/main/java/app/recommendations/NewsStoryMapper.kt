/*
 * Turns a personalisation response into a RecommendationResult. toRecommendationResult picks one
 * placement and passes each usable document to toNewsStory, which builds a content-api shaped
 * JsonObject in buildNewsStoryJson and deserialises it with the shared Gson. Local helpers inside
 * buildNewsStoryJson choose thumbnails, shape image entries and reformat timestamps. The
 * placement's tracking and tag fields go alongside the stories.
 */
package app.recommendations

import tracking.ExperimentTrackingInfo
import app.recommendations.model.RecommendationResult
import com.au.norsavex.api.model.PersonalizationResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylavel.api.content.model.NewsStory
import java.time.Instant
import java.time.ZoneId
import java.util.Locale

/**
 * One Gson instance, shared by every conversion in this file.
 */
private val gson = Gson()

/**
 * Converts one personalisation document [doc] into a [NewsStory] by building its
 * content-api JSON form and deserialising it with Gson.
 */
private fun toNewsStory(doc: PersonalizationResponse.Placement.Recommendation.Document, id: String): NewsStory {
    val json = buildNewsStoryJson(doc, id)
    return gson.fromJson(json, NewsStory::class.java)
}

private fun buildNewsStoryJson(
    doc: PersonalizationResponse.Placement.Recommendation.Document,
    id: String
): JsonObject {
    // Checks values in argument order and returns the first that is neither null nor blank, or
    // null when all are.
    fun firstNonBlank(vararg values: String?): String? {
        for (value in values) {
            if (!value.isNullOrBlank()) return value
        }
        return null
    }

    // Writes the link with empty link_params and zero height and width; a null or blank link
    // leaves the object untouched.
    fun JsonObject.addLinkImage(linkValue: String?) {
        if (linkValue.isNullOrBlank()) return
        addProperty("link", linkValue)
        add("link_params", JsonObject())
        addProperty("height", 0)
        addProperty("width", 0)
    }

    // Parses an ISO-8601 instant, moves it to Sydney time and prints it to microseconds, so a nano
    // value of 123456789 prints as 123456. Null, blank or unparsable input gives null, which
    // Gson's add stores as JSON null.
    fun String?.asSydneyDateJson(): JsonObject? {
        val value = this?.takeIf { it.isNotBlank() } ?: return null
        return try {
            val sydneyZoneId = ZoneId.of("Australia/Sydney")
            val zonedDateTime = Instant.parse(value).atZone(sydneyZoneId)
            JsonObject().apply {
                addProperty(
                    "date",
                    String.format(
                        "%04d-%02d-%02d %02d:%02d:%02d.%06d",
                        zonedDateTime.year,
                        zonedDateTime.monthValue,
                        zonedDateTime.dayOfMonth,
                        zonedDateTime.hour,
                        zonedDateTime.minute,
                        zonedDateTime.second,
                        zonedDateTime.nano / 1000
                    )
                )
                addProperty("timezone_type", 3)
                addProperty("timezone", "Australia/Sydney")
            }
        } catch (_: Exception) {
            null
        }
    }
    val thumbnail4x3 = doc.thumbnail4x3
    val thumbnail16x9 = doc.thumbnail16x9
    val thumbnail9x16 = doc.thumbnail9x16
    // Each slot prefers a different ratio and falls back to the other two: large prefers 16x9,
    // wide prefers 9x16 and mid prefers 4x3. With only a 4x3 link present, all three slots get
    // that link.
    val primaryLarge = firstNonBlank(thumbnail16x9, thumbnail9x16, thumbnail4x3)
    val primaryWide = firstNonBlank(thumbnail9x16, thumbnail16x9, thumbnail4x3)
    val primaryMid = firstNonBlank(thumbnail4x3, thumbnail16x9, thumbnail9x16)

    return JsonObject().apply {
        addProperty("id", id)
        addProperty(
            "content_type",
            doc.type?.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT) ?: "NEWS_STORY"
        )
        addProperty("headline", doc.headline)
        addProperty("standfirst", doc.standfirst)
        addProperty("link", doc.canonicalLink)
        addProperty("byline", doc.byline)
        addProperty("comments_shown", doc.commentsShown)
        // Unlike the neighbouring fields, a null accessType is written as an empty string, not as
        // null.
        addProperty("paid_status", doc.accessType.orEmpty())
        addProperty("kicker", doc.kicker)

        add("date_updated", doc.updatedDate.asSydneyDateJson())
        add("date_live", doc.liveDate.asSydneyDateJson())
        add("date_custom", doc.customDate.asSydneyDateJson())

        add("primary_section", JsonObject().apply {
            addProperty("caption", doc.sectionCaption)
            addProperty("route", doc.route)
        })

        // A size key is added only when its link exists, so with no thumbnails images is an empty
        // object.
        add("images", JsonObject().apply {
            if (!primaryLarge.isNullOrBlank()) {
                add("large", JsonObject().apply { addLinkImage(primaryLarge) })
            }
            if (!primaryWide.isNullOrBlank()) {
                add("wide", JsonObject().apply { addLinkImage(primaryWide) })
            }
            if (!primaryMid.isNullOrBlank()) {
                add("mid", JsonObject().apply { addLinkImage(primaryMid) })
            }
        })
    }
}

/**
 * Picks the placement matching [placementId] (by model first, then by name) and maps its
 * documents to distinct stories, limited to [n] when it is positive.
 */
fun PersonalizationResponse.toRecommendationResult(n: Int?, placementId: String?): RecommendationResult {
    // Matches by model first, then by name, both ignoring case; a null placementId matches only a
    // null model or name. With no match, stories is empty and every tracking field is null.
    val placement =
        placements.firstOrNull { it.model.equals(placementId, ignoreCase = true) }
            ?: placements.firstOrNull { it.name.equals(placementId, ignoreCase = true) }
    val recommendations = placement?.recommendations ?: emptyList()
    val storiesSequence = recommendations.asSequence()
        .mapNotNull { rec ->
            val doc = rec.document
            val id = doc.id.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            toNewsStory(doc, id)
        }
        .distinctBy { it.id }
    // When n is null, zero or negative, all stories are kept.
    val stories = (if (n != null && n > 0) storiesSequence.take(n) else storiesSequence).toList()
    val tagIds = placement?.tagIds
    return RecommendationResult(
        stories = stories,
        experimentTrackingInfo = ExperimentTrackingInfo(
            experimentTracking = placement?.experimentTracking,
            placementName = placement?.name,
            attributionToken = placement?.attributionToken,
            tagAdpInterest = tagIds?.adpInterest,
            tagAdpLoggedIn = tagIds?.adpLoggedIn,
            tagAdpAccess = tagIds?.adpAccess,
            tagAdpUserType = tagIds?.adpUserType,
            attributes = placement?.experimentTracking?.attributes?.value
        )
    )
}
