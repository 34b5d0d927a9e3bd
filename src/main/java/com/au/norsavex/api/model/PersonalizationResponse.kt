/*
 * Maps the JSON body of a personalization call onto Kotlin types for Gson: a request context,
 * optional diagnostic metadata, and a list of placements. Each placement carries experiments,
 * tracking settings, tags and ranked recommendation documents. Gson fills the nested classes by
 * following each @SerializedName key, so the JSON key, not the Kotlin name, is what must match the
 * payload. Every constructor parameter has a default, so Kotlin emits a no-argument constructor,
 * and a key missing from the JSON leaves that default in place. The types only hold data; the one
 * computed member is the merged attribute map on tracking attributes.
 */
package com.au.norsavex.api.model

import com.google.gson.annotations.SerializedName

/**
 * Root object. If their keys are absent, context falls back to an empty Context and placements to
 * an empty list. meta stays null when "_meta" is missing, so of the three only meta needs a null
 * check.
 */
data class PersonalizationResponse(
    @SerializedName("context")
    val context: Context = Context(),
    @SerializedName("_meta")
    val meta: Meta? = null,
    @SerializedName("placements")
    val placements: List<Placement> = emptyList()
) {
    /**
     * pageid takes its value from either "pageId" or "pageid"; if both keys appear, Gson keeps the
     * one it reads last. Every field is a plain string or boolean with an empty or false default,
     * so values such as requestAuthTimestamp are kept as raw text and not parsed here.
     */
    data class Context(
        @SerializedName("debug")
        val debug: Boolean = false,
        @SerializedName("development")
        val development: Boolean = false,
        @SerializedName("device")
        val device: String = "",
        @SerializedName("env")
        val env: String = "",
        @SerializedName("nk")
        val nk: String = "",
        @SerializedName("pageType")
        val pageType: String = "",
        @SerializedName(value = "pageId", alternate = ["pageid"])
        val pageid: String = "",
        @SerializedName("pcsid")
        val pcsid: String = "",
        @SerializedName("publication")
        val publication: String = "",
        @SerializedName("requestAuthTimestamp")
        val requestAuthTimestamp: String = "",
        @SerializedName("requestId")
        val requestId: String = "",
        @SerializedName("section")
        val section: String = "",
        @SerializedName("site")
        val site: String = "",
        @SerializedName("userAgent")
        val userAgent: String = "",
        @SerializedName("userStatus")
        val userStatus: String = ""
    )

    /**
     * The exclusion counts are Int. A fractional or out-of-range number in one of these keys makes
     * Gson throw, which fails the whole parse rather than just this field. An absent count reads
     * as 0.
     */
    data class Meta(
        @SerializedName("akamai_cache_status")
        val akamaiCacheStatus: String = "",
        @SerializedName("exclusions_from_header")
        val exclusionsFromHeader: Int = 0,
        @SerializedName("exclusions_from_post_body")
        val exclusionsFromPostBody: Int = 0,
        @SerializedName("modifiedBody")
        val modifiedBody: String = "",
        @SerializedName("request_method")
        val requestMethod: String = "",
        @SerializedName("safeRequestHeaders")
        val safeRequestHeaders: SafeRequestHeaders = SafeRequestHeaders(),
        @SerializedName("timestamp")
        val timestamp: String = "",
        @SerializedName("total_exclusions")
        val totalExclusions: Int = 0
    ) {
        // Each header maps to a list of strings keyed by its lowercase, hyphenated JSON name. An
        // absent header gives an empty list rather than null, so size checks need no null
        // handling.
        data class SafeRequestHeaders(
            @SerializedName("accept")
            val accept: List<String> = emptyList(),
            @SerializedName("accept-encoding")
            val acceptEncoding: List<String> = emptyList(),
            @SerializedName("accept-esi")
            val acceptEsi: List<String> = emptyList(),
            @SerializedName("akamai-grn")
            val akamaiGrn: List<String> = emptyList(),
            @SerializedName("akamai-localhost-http-authorization")
            val akamaiLocalhostHttpAuthorization: List<String> = emptyList(),
            @SerializedName("cache-control")
            val cacheControl: List<String> = emptyList(),
            @SerializedName("cdn-loop")
            val cdnLoop: List<String> = emptyList(),
            @SerializedName("content-type")
            val contentType: List<String> = emptyList(),
            @SerializedName("postman-token")
            val postmanToken: List<String> = emptyList(),
            @SerializedName("true-client-ip")
            val trueClientIp: List<String> = emptyList(),
            @SerializedName("user-agent")
            val userAgent: List<String> = emptyList(),
            @SerializedName("via")
            val via: List<String> = emptyList(),
            @SerializedName("x-bm-ha")
            val xBmHa: List<String> = emptyList(),
            @SerializedName("x-forwarded-for")
            val xForwardedFor: List<String> = emptyList(),
            @SerializedName("x-fromakamai")
            val xFromakamai: List<String> = emptyList(),
            @SerializedName("x-pt")
            val xPt: List<String> = emptyList(),
            @SerializedName("x-wpa")
            val xWpa: List<String> = emptyList()
        )
    }

    /**
     * One named slot of results. count is taken as sent and is not checked against
     * recommendations.size. experimentTracking and tagIds default to instances whose fields are
     * null, so a placement without those keys still yields non-null objects.
     */
    data class Placement(
        @SerializedName("attributionToken")
        val attributionToken: String = "",
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("experimentTracking")
        val experimentTracking: ExperimentTracking = ExperimentTracking(),
        @SerializedName("experiments")
        val experiments: List<Experiment> = emptyList(),
        @SerializedName("missingIds")
        val missingIds: List<String> = emptyList(),
        @SerializedName("model")
        val model: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("recommendations")
        val recommendations: List<Recommendation> = emptyList(),
        @SerializedName("tagIds")
        val tagIds: TagIds = TagIds()
    ) {
        /**
         * enabled defaults to false when the key is absent. ExperimentTracking.enabled instead
         * stays null, so the two flags cannot be tested the same way.
         */
        data class Experiment(
            @SerializedName("enabled")
            val enabled: Boolean = false,
            @SerializedName("flagKey")
            val flagKey: String = "",
            @SerializedName("ruleKey")
            val ruleKey: String = "",
            @SerializedName("variables")
            val variables: Variables = Variables(),
            @SerializedName("variationKey")
            val variationKey: String = ""
        ) {
            /**
             * Every variable is nullable with a null default, which lets a reader tell a missing
             * key from a sent value. cache_time and cacheTTL are separate keys, and filling one
             * leaves the other null.
             */
            data class Variables(
                @SerializedName("cache_time")
                val cacheTime: Int? = null,
                @SerializedName("isPersonalised")
                val isPersonalised: Boolean? = null,
                @SerializedName("model")
                val model: String? = null,
                @SerializedName("servingConfigId")
                val servingConfigId: String? = null,
                @SerializedName("cacheTTL")
                val cacheTTL: Int? = null,
            )
        }

        /**
         * The experiment a placement's results come from: whether tracking is on, the events to
         * send and the attributes that go with them.
         */
        data class ExperimentTracking(
            @SerializedName("enabled")
            val enabled: Boolean? = null,
            @SerializedName("events")
            val events: Events? = null,
            @SerializedName("attributes")
            val attributes: Attributes = Attributes()
        ) {
            /**
             * Both event names stay null when absent, and nothing here requires them to be set
             * when tracking is enabled.
             */
            data class Events(
                @SerializedName("exposureEvent")
                val exposureEvent: String? = null,
                @SerializedName("detailViewEvent")
                val detailViewEvent: String? = null
            )

            /**
             * value is a getter with no backing field, so Gson neither reads nor writes it, it is
             * left out of equals, and it builds a new map on every access. Because + lets the
             * right-hand map win, a properties entry named firebaseId replaces the top-level one.
             * For example, firebaseId "a" with properties {"firebaseId": "b", "x": 1} gives
             * {firebaseId=b, marketUserId=null, x=1.0}, since numbers under Any? arrive as Double.
             */
            data class Attributes(
                @SerializedName("firebaseId")
                val firebaseId: String? = null,
                @SerializedName("marketUserId")
                val marketUserId: String? = null,
                @SerializedName("properties")
                val properties: Map<String, Any?>? = null
            ) {
                /** The attributes as one map, as they are sent with a tracked event. */
                val value: Map<String, Any?>
                    get() = mapOf("firebaseId" to firebaseId, "marketUserId" to marketUserId) + properties.orEmpty()
            }
        }

        /** The audience tags of a placement's request. */
        data class TagIds(
            @SerializedName("adpInterest")
            val adpInterest: String? = null,
            @SerializedName("adpLoggedIn")
            val adpLoggedIn: String? = null,
            @SerializedName("adpAccess")
            val adpAccess: String? = null,
            @SerializedName("adpUserType")
            val adpUserType: String? = null
        )

        /**
         * One ranked result. metadata stays null if absent, so score can only be read after a null
         * check, while document falls back to an empty Document.
         */
        data class Recommendation(
            @SerializedName("document")
            val document: Document = Document(),
            @SerializedName("id")
            val id: String = "",
            @SerializedName("metadata")
            val metadata: Metadata? = null
        ) {
            /**
             * subtype, videoAnimation and videoDuration are typed Any?, so Gson fills them with
             * whatever the JSON holds: a string, a boolean, a list, a map, or a Double for any
             * number (90 becomes 90.0). Callers must check the runtime type before use. The
             * thumbnails, byline, kicker and liveCoverage are nullable, while the other strings
             * default to empty.
             */
            data class Document(
                @SerializedName("accessType")
                val accessType: String = "",
                @SerializedName("byline")
                val byline: String? = null,
                @SerializedName("canonicalLink")
                val canonicalLink: String = "",
                @SerializedName("commentsShown")
                val commentsShown: Boolean = false,
                @SerializedName("customDate")
                val customDate: String = "",
                @SerializedName("domainLink")
                val domainLink: String = "",
                @SerializedName("headline")
                val headline: String = "",
                @SerializedName("id")
                val id: String = "",
                @SerializedName("kicker")
                val kicker: String? = null,
                @SerializedName("liveCoverage")
                val liveCoverage: Boolean? = null,
                @SerializedName("liveDate")
                val liveDate: String = "",
                @SerializedName("route")
                val route: String = "",
                @SerializedName("sectionCaption")
                val sectionCaption: String = "",
                @SerializedName("standfirst")
                val standfirst: String = "",
                @SerializedName("subtype")
                val subtype: Any? = null,
                @SerializedName("thumbnail16x9")
                val thumbnail16x9: String? = null,
                @SerializedName("thumbnail9x16")
                val thumbnail9x16: String? = null,
                @SerializedName("thumbnail4x3")
                val thumbnail4x3: String? = null,
                @SerializedName("type")
                val type: String = "",
                @SerializedName("updatedDate")
                val updatedDate: String = "",
                @SerializedName("videoAnimation")
                val videoAnimation: Any? = null,
                @SerializedName("videoDuration")
                val videoDuration: Any? = null
            )

            /**
             * score defaults to 0.0 when the key is missing, so a missing score cannot be told
             * apart from a real zero.
             */
            data class Metadata(
                @SerializedName("score")
                val score: Double = 0.0
            )
        }
    }
}
