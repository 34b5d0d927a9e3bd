/*
 * Fetches theaters from the network and caches them under keys built from the endpoint type, the
 * theater id, the requested screen ids and any request body. A request goes out either as a GET
 * with a screen_ids query parameter or as a POST whose body comes from the params or is built from
 * the screens' followed domains and categories. networkListFetch drives the fetch, parses the
 * response and passes it to store. store caches the theater once without its screens and then once
 * per screen, and diskFetch reads with the same key scheme.
 */
package com.news.screens.repository.repositories

import android.net.Uri
import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.ScreenInfo
import com.news.screens.models.base.Theater
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.network.HttpResponse
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.parse.Parser
import com.news.screens.repository.parse.TheaterParser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.util.Collections

@Suppress("UNCHECKED_CAST")
open class TheaterRepositoryImpl(
    appConfig: SKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: TheaterParser<Theater<*, *>>,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String,
    val followManager: FollowManager<*>,
    val appRepository: AppRepository,
    val requestParamsBuilder: RequestParamsBuilder
) : TheaterRepository, BaseRepository<Theater<*, *>>(
    appConfig,
    memoryCache,
    network,
    parser as Parser<Theater<*, *>>,
    persistenceManager,
    timeProvider,
    domain
) {

    companion object {
        /**
         * Splits the screen id list in doRequest and joins the sorted ids in networkListFetch, so
         * both sides must agree on it.
         */
        protected const val SCREEN_IDS_DELIMITER = ","
    }

    protected val gson: Gson by lazy {
        Gson()
    }

    override fun getEndpointType(): EndpointType {
        return appConfig.theaterEndpointConfig.endpointConfig
    }

    /**
     * With screenId "s1" and id "home" the key is "<endpoint type>/home/s1", and a null or blank
     * screenId drops the last segment; store uses this form for per-screen entries.
     */
    protected open fun createMemoryId(id: String, screenId: String? = null): String {
        return if (screenId.isNullOrBlank()) {
            "${getEndpointType()}/$id"
        } else {
            "${getEndpointType()}/$id/$screenId"
        }
    }

    /**
     * Keeps the order of ids and adds one entry for every id, including ids with no matching
     * ScreenInfo, which get a null modifier.
     */
    fun createPostBodyScreens(ids: List<String>, listScreenInfo: List<ScreenInfo>): String {
        val screens: MutableList<ScreenItem> = mutableListOf()
        ids.forEach { screenId ->
            val filterItem: MutableList<FilterItem> = mutableListOf()
            // Only the first ScreenInfo with a matching id is used; its followed domains each
            // expand into one filter per category the follow manager reports for that domain.
            val following = listScreenInfo.firstOrNull { it.id == screenId }?.followingDomains
            following?.forEach { domain ->
                val followingCategory = followManager.getFollowingCategoryByDomain(domain)
                followingCategory.forEach { category ->
                    filterItem.add(FilterItem(domain, category))
                }
            }

            // An empty filter list becomes a null modifier rather than an empty one.
            val modifier: Modifier? = filterItem.takeIf { it.isNotEmpty() }?.let { Modifier(it) }
            screens.add(ScreenItem(modifier, screenId))
        }
        return gson.toJson(BodyScreens(screens))
    }

    /**
     * The key adds the screen ids from params and then the request body, so "<type>/home" with ids
     * "a,b" and a body B becomes "<type>/home/a,b/B"; requests that differ only in body get
     * separate cache entries.
     */
    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        val initId = createMemoryId(id, requestParamsBuilder.getTheaterScreens(params).second)
        val postBody = getPostBodyFromParams(params)
        return if (postBody.isNullOrBlank()) initId else "$initId/$postBody"
    }

    /**
     * With screen ids "a,b" the endpoint gains "?screen_ids=a,b" (or "&screen_ids=a,b" if it
     * already has a query); blank ids leave the endpoint unchanged.
     */
    override fun createUrl(id: String, params: Map<String, String>?): String {
        val endpoint = appConfig.theaterEndpointConfig.endpointForId(id, params)
        val originalUri = Uri.parse(endpoint)

        val screenIds = requestParamsBuilder.getTheaterScreens(params).second

        // disallow empty screen ids
        return if (screenIds.isBlank()) {
            originalUri.toString()
        } else {
            originalUri.buildUpon()
                .appendQueryParameter("screen_ids", screenIds)
                .build()
                .toString()
        }
    }

    /**
     * On the POST path the endpoint is used as is and no screen_ids parameter is appended.
     */
    protected open fun createUrl(id: String, params: Map<String, String>?, postMethod: Boolean): String {
        return if (postMethod) {
            appConfig.theaterEndpointConfig.endpointForId(id, params, null)
        } else {
            createUrl(id, params)
        }
    }

    override fun diskFetch(
        id: String,
        acceptExpired: Boolean,
        params: Map<String, String>?,
        domain: String
    ): Theater<*, *>? {
        // Rewrites the id into the same params-based key that store writes under, so a disk read
        // finds what a fetch stored.
        return super.diskFetch(createMemoryId(id, params), acceptExpired, params, domain)
    }

    override suspend fun performNetworkRequest(
        id: String,
        params: Map<String, String>?,
        etag: String?,
        forceNetwork: Boolean
    ): HttpResponse? = doRequest(id, etag, params, forceNetwork, appRepository.obtain(appConfig.applicationId)!!)

    open suspend fun doRequest(id: String, etag: String?, params: Map<String, String>?, forceNetwork: Boolean, app: App<*>): HttpResponse? {
        try {
            // The first value of the pair selects which theater of the app supplies the known
            // screen list; the second is the comma-separated ids.
            val (activeScreenId, screenIds) = requestParamsBuilder.getTheaterScreens(params)
            val screens = screenIds.replace(" ", "").split(SCREEN_IDS_DELIMITER)
            val listScreenInfo = app.getTheater(activeScreenId)?.screenInfo ?: emptyList()
            val listScreenInfoId = listScreenInfo.map { it.id }
            // True only when no requested id is in the known list: requesting ["a","b"] against
            // known ["b","c"] gives false and a POST. An unknown theater yields an empty list,
            // which makes this true for any request.
            val isContainsNotExistingScreen = Collections.disjoint(screens, listScreenInfoId)

            // None of the requested screens is known and there is no explicit body: plain GET request
            if (isContainsNotExistingScreen && getPostBodyFromParams(params).isNullOrBlank()) {
                val url = createUrl(id, params, postMethod = false)

                // Forcing the network drops the etag so the server returns a full response instead
                // of a not-modified reply.
                val etagToUseInRequest: String? = if (forceNetwork) null else etag
                return network.getHttpResponse(url, etagToUseInRequest)
            } else {
                val url = createUrl(id, params, postMethod = true)

                val etagToUseInRequest = if (forceNetwork) null else etag
                // A body supplied in params wins over the body built from the requested screens.
                val body: String = getPostBodyFromParams(params).takeIf { !it.isNullOrBlank() } ?: createPostBodyScreens(screens, listScreenInfo)
                return network.postHttpResponse(url, etagToUseInRequest, body)
            }

        } catch (e: IOException) {
            // network failures yield no response
            return null
        }
    }

    override suspend fun networkListFetch(
        ids: List<String>,
        params: Map<String, String>?,
        forceNetwork: Boolean,
        domain: String
    ): List<Theater<*, *>> {
        // Sorting makes the joined id and its cache key independent of input order, so ["b","a"]
        // becomes "a,b".
        val sortedLimitedIds: List<String> = ids.sorted()
        val formattedIds = sortedLimitedIds.joinToString(separator = SCREEN_IDS_DELIMITER)
        // A stored etag is read only for a single id; several ids send an empty string instead.
        val etag = if (sortedLimitedIds.size == 1) persistenceManager.readEtag(
            domain,
            getEndpointType(),
            createMemoryId(formattedIds, params)
        ) else {
            ""
        }
        // A failed request yields an empty list rather than an exception.
        val response = performNetworkRequest(formattedIds, params, etag, forceNetwork)
            ?: return emptyList()
        if (response.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return emptyList()
        } else {
            val body = response.body ?: throw IllegalStateException("Received a null body")
            // The whole response parses to a single theater, so the result always has at most one
            // element.
            val parsed = parser.parse(body)
            val etagExpiration = getEtagExpiration(response.headers)
            store(parsed, etagExpiration.first, etagExpiration.second, params, domain)
            return listOf(parsed)
        }
    }

    /**
     * The item is mutated while storing and restored at the end, so the caller gets back the same
     * screens and ids.
     */
    override fun store(item: Theater<*, *>, etag: String, expiresAt: Long, params: Map<String, String>?, domain: String) {
        val theaterId = item.id
        // store main theater
        val screens = item.screens
        val screensIds = item.screensIds
        // Clearing screens before caching keeps the main theater entry free of screen content.
        item.screens = null
        item.screensIds = emptyList()

        val memoryId = createMemoryId(theaterId, params)
        persistenceManager.cache(domain, getEndpointType(), memoryId, item as Serializable, etag, expiresAt)
        // The etag lives under the key plus "-etag", next to the theater itself.
        memoryCache.write(domain, "$memoryId-etag", etag, expiresAt)
        memoryCache.write(domain, memoryId, item, expiresAt)

        // store screens
        screens?.forEach { screen ->
            item.setCastedScreens(listOf(screen))
            item.screensIds = listOf(screen.id)
            // Per-screen keys use the screen id directly, not the params, so each screen is found
            // under "<type>/<theater id>/<screen id>".
            val id = createMemoryId(theaterId, screen.id)
            persistenceManager.cache(domain, getEndpointType(), id, item as Serializable, etag, expiresAt)
            // The memory cache gets the instance read back from persistence rather than item, which
            // the next iteration mutates again.
            val storedScreen =
                persistenceManager.readSerializable(domain, getEndpointType(), id, true) as Theater<*, *>?
            if (storedScreen != null) {
                // When the read-back fails, neither the etag nor the screen is written to the
                // memory cache.
                memoryCache.write(domain, "$id-etag", etag, expiresAt)
                memoryCache.write(domain, id, storedScreen, expiresAt)
            }
        }
        // Puts back the screens and ids taken off at the start.
        item.setCastedScreens(screens)
        item.screensIds = screensIds
    }

}
