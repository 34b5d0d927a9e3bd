/*
 * Builds the string maps of request parameters for screen and theater calls, with keys taken from
 * ConfigProvider. The overloads without an appId fill it from appConfig.applicationId, and most of
 * them route into the four-argument form. The windowed overload trims the screen id list to a
 * range near a target screen before building. getTheaterScreens reads the theater id and the
 * joined screen ids back out of such a map.
 */
package com.news.screens.repository.network

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.repository.network.query.ScreenQuery
import com.news.screens.util.config.ConfigProvider

open class RequestParamsBuilderImpl(val appConfig: SKAppConfig, val configProvider: ConfigProvider) : RequestParamsBuilder {

    /**
     * The Gson instance is created only when a ScreenQuery is first serialized.
     */
    protected val gson: Gson by lazy { Gson() }

    override fun buildParams(appId: String, theaterId: String, screenIds: List<String>?, screenQuery: ScreenQuery?): Map<String, String> {
        return mutableMapOf(
            configProvider.appApiEndpointPathKey to appId,
            configProvider.theaterApiEndpointPathKey to theaterId
        ).let {
            // Ids are joined with commas, so ["a","b"] becomes "a,b", and an empty list still adds
            // the key with "".
            screenIds?.let { ids -> it[configProvider.screenIdsApiParamKey] = ids.joinToString(",") }
            // The whole query is stored as JSON under the literal key "POST_BODY_KEY".
            screenQuery?.let { sq -> it["POST_BODY_KEY"] = gson.toJson(sq) } // full ScreenQuery instance
            it
        }
    }

    override fun buildParams(theaterId: String?): Map<String, String> {
        return mutableMapOf(configProvider.appApiEndpointPathKey to appConfig.applicationId).let {
            // With a null theater id, the map holds only the app entry.
            theaterId?.let { id -> it[configProvider.theaterApiEndpointPathKey] = id }
            it
        }
    }

    override fun buildParams(theaterId: String, screenIds: List<String>?): Map<String, String> {
        return buildParams(appConfig.applicationId, theaterId, screenIds, null)
    }

    override fun buildParams(theaterId: String, screenIds: List<String>?, screenQuery: ScreenQuery?): Map<String, String> {
        return buildParams(appConfig.applicationId, theaterId, screenIds, screenQuery)
    }

    override fun buildParams(theaterId: String, screenIds: List<String>?, targetScreenId: String?, offsetLimit: Int): Map<String, String> {
        // With no target, the first offsetLimit+1 ids are kept: 5 ids with offsetLimit 2 keep 3. A
        // null list stays null, because the safe call skips the subList arguments.
        return if (targetScreenId.isNullOrEmpty()) {
            var trimmedScreenIds = screenIds?.subList(0, if ((screenIds!!.size) >= (offsetLimit + 1)) (offsetLimit + 1) else ((screenIds!!.size)))
            buildParams(theaterId, trimmedScreenIds)
        } else {
            // If the target is missing from the list, or the list is null or empty, only the
            // target id is requested.
            if (targetScreenId.isNullOrEmpty() || screenIds.isNullOrEmpty() || !screenIds.contains(targetScreenId)) {
                buildParams(theaterId, listOf<String>(targetScreenId))
            } else {
                // Otherwise, offsetLimit ids are kept on each side of the target, clamped to the
                // list. For [a,b,c,d,e] with target d (index 3) and offsetLimit 1, this gives
                // subList(2,5), which is c,d,e.
                var targetId = screenIds.indexOf(targetScreenId)
                var trimmedScreenIds = screenIds.subList(
                    (targetId - offsetLimit).coerceAtLeast(0),
                    if (screenIds.size >= (targetId + offsetLimit + 1)) (targetId + offsetLimit + 1) else ((screenIds.size))
                )
                buildParams(theaterId, trimmedScreenIds)
            }
        }

    }

    /**
     * A null map or a missing key yields "" for that half of the pair.
     */
    override fun getTheaterScreens(params: Map<String, String>?): Pair<String, String> {
        return Pair(params?.get(configProvider.theaterApiEndpointPathKey) ?: "", params?.get(configProvider.screenIdsApiParamKey) ?: "")
    }
}
