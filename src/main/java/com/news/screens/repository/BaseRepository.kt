package com.news.screens.repository

import com.news.screens.SKAppConfig
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.HttpResponse
import com.news.screens.repository.network.Network
import com.news.screens.repository.parse.Parser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import timber.log.Timber
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base class for all repositories.  This class provides an abstract, opinionated way to handle File caches, Memory caches,
 * and HTTP responses with Webaccess protocols like Etags and Expiration.  Inheritors need to provide the required
 * hooks for the base to work properly: Url creation, Etag and Memory ID creation, responsible disk filename creation and storage,
 * and finally parse the archived json string into an actual model object.
 * <br></br>
 * In essence, this is a Cache Pattern intended to be reused everywhere.
 */
abstract class BaseRepository<T : Serializable>(
    val appConfig: SKAppConfig, val memoryCache: MemoryCache,
    val network: Network, val parser: Parser<T>, val persistenceManager: PersistenceManager,
    val timeProvider: TimeProvider, val domain: String
) : Repository<T> {

    init {
        // Construction fails with IllegalArgumentException unless the domain is 1 to 120 letters,
        // digits, underscores or hyphens.
        require(isValidDomain(domain)) { "Invalid repository domain: $domain" }
    }

    /**
     * {@inheritDoc}
     */
    override suspend fun obtain(
        id: String,
        params: Map<String, String>?,
        domain: String?,
        source: RepositorySource
    ): T? {
        val perDomain = domain ?: this.domain;

        // Sources are tried in order, memory, then disk, then network, stopping at the first
        // non-null result.
        return when (source) {
            // Expired local entries are accepted. A 304 from the network yields null.
            RepositorySource.LocalDataFirst -> memoryFetch(
                id,
                true,
                params,
                perDomain
            ) ?: diskFetch(id, true, params, perDomain)
            ?: networkFetch(id, params, true, false, perDomain)
            // Memory and disk are first asked only for unexpired entries, and the network fetch
            // reports a 304 as null. When that fetch yields nothing, whether from a 304 or a
            // swallowed IOException, the last two calls accept expired entries, so stale local
            // data is preferred over returning null.
            RepositorySource.FreshData -> memoryFetch(
                id,
                false,
                params,
                perDomain
            ) ?: diskFetch(id, false, params, perDomain)
            ?: networkFetch(id, params, true, false, perDomain) ?:
            // Make a second run to check the local data again.  This can happen in case
            // the fresh data fetch never returns a result (return code of "not modified", but the
            // cache was updated via some other means
            memoryFetch(id, true, params, perDomain)
            ?: diskFetch(id, true, params, perDomain)
            // The network is never contacted. The result is null when neither cache holds the id.
            RepositorySource.OnlyLocalData -> memoryFetch(
                id,
                true,
                params,
                perDomain
            ) ?: diskFetch(id, true, params, perDomain)
        }
    }

    /**
     * The request is sent without an etag. A null result or any exception, including a parse
     * failure or a null body, falls back to the disk copy, expired entries included. If disk has
     * nothing either, the original exception is rethrown.
     */
    override suspend fun obtainForceFetch(id: String, params: Map<String, String>?, domain: String?): T? {
        return try {
            val perDomain = domain ?: this.domain;
            networkFetch(id, params, false, true, perDomain) ?: throw IllegalStateException("Null network response")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val perDomain = domain ?: this.domain;
            diskFetch(id, true, params, perDomain) ?: throw e
        }
    }

    override suspend fun obtainList(ids: List<String>, params: Map<String, String>?, domain: String?): List<T> {
        val perDomain = domain ?: this.domain;
        // The list path always forces the network: no etag is sent and memory and disk are never
        // read.
        return networkListFetch(ids, params, true, perDomain)
    }

    /**
     * Fetch for a given ID and a list of string-string key value parameters.
     *
     * @param id            The ID of the Serializable object.
     * @param acceptExpired Whether or not we should accept cached entries that have expired as a
     * valid response
     * @param params        Optional String-String set of Key-Value pairs for fetching.  Useful for
     * network urls which accept filtering.
     * @return A Serializable instance of type T or null if nothing was found, or if the cache is no
     * longer valid.
     */
    protected open fun diskFetch(
        id: String,
        acceptExpired: Boolean,
        params: Map<String, String>? = null,
        domain: String
    ): T? {
        // Disk entries are looked up by the raw id. Memory entries use createMemoryId(id, params).
        return persistenceManager.readSerializable<T>(
            domain = domain,
            type = getEndpointType(),
            key = id,
            acceptExpired = acceptExpired
        )
    }

    /**
     * Etags may not always be sent to us.  In this case, we want a unique number so that etag
     * stored values don't collide.
     *
     * @param etag The possible etag field that may or may not be valid.
     * @return The etag if it is valid, or a unique number otherwise.
     */
    protected open fun etagOrUniqueNumber(etag: String? = null): String? {
        // If we were unable to grab the etag field, create a unique key so that it is never null or empty.
        return if (etag == null || etag.isEmpty()) "NcEtag" + uniqueEtagGenerator.incrementAndGet() else etag
    }

    /**
     * Inheritors need to provide the path route the endpoint type.
     *
     * @return The endpoint desired for this service repository.
     */
    protected abstract fun getEndpointType(): EndpointType

    protected open fun getEtagExpiration(
        headers: Map<String, String?>, defaultEtag: String = "",
        defaultMaxAge: Long = 0
    ): Pair<String, Long> {
        // Check for Etag and Max-Age
        val etag = headers[ETAG_HEADER] ?: defaultEtag
        // A non-numeric max-age value throws NumberFormatException here. For example, max-age "60"
        // at a current time of 1_000_000 ms gives an expiration of 1_060_000. A missing header
        // uses defaultMaxAge, which defaults to 0, so the entry expires immediately.
        val maxAgeSeconds = headers[MAX_AGE_HEADER]?.toLong() ?: defaultMaxAge
        val expirationTime = timeProvider.currentTimeMillis + TimeUnit.SECONDS.toMillis(maxAgeSeconds)

        return Pair(etag, expirationTime)
    }

    /**
     * This is a convenience method to read the HTTP body from the [.POST_BODY_KEY_PARAMS] key value.
     *
     * @param params The key-value pairs.
     * @return The String-String value attached to the key [.POST_BODY_KEY_PARAMS] or null if
     * it doesn't exist.
     */
    protected open fun getPostBodyFromParams(params: Map<String, String>?): String? {
        // Returns null when params is null or the key is absent.
        return params?.get(POST_BODY_KEY_PARAMS);
    }

    /**
     * Grab a serializable object for a given ID and a set of optional key value parameters.
     *
     * @param id            The ID of the object.
     * @param acceptExpired Optional flag telling whether or not we want to get a response from the
     * cache that has expired.
     * @param params        Optional Map of String-String key value pairs.
     * @return A Serializable object of type T, or null if not found in the cache.
     */
    protected open fun memoryFetch(
        id: String,
        acceptExpired: Boolean,
        params: Map<String, String>? = null,
        domain: String
    ): T? {
        val memoryId = createMemoryId(id, params)

        // Check the in-memory cache first - if we have it here, return early
        val rawObject = memoryCache.read<Any>(domain = domain, key = memoryId, acceptExpired = acceptExpired)
        // Null or a non-Serializable entry reads as a miss. Because of erasure, the cast to T is
        // not checked at this point.
        return if (rawObject is Serializable) rawObject as T else null
    }

    /**
     * Fetch a serializable object for a given ID and optional string-string key-value parameters.
     *
     * @param id           The ID of the object.
     * @param params       The optional key value pairs.
     * @param ignoreCached Whether a "Not-Modified" response should be reported as null.
     * @param forceNetwork Whether or not we want to force a network fetch and ignore client
     * validities.
     * @return A Serializable object of type T, or null if there was no network response or the
     * content was not modified.
     */
    protected open suspend fun networkFetch(
        id: String,
        params: Map<String, String>? = null,
        ignoreCached: Boolean,
        forceNetwork: Boolean,
        domain: String
    ): T? {
        // No such luck - check with the web service in case we need a newer version.
        val memoryId = createMemoryId(id, params)
        // The stored etag is keyed by the memory id, so different params keep separate etags.
        val etag = persistenceManager.readEtag(
            domain = domain,
            type = getEndpointType(),
            key = memoryId
        )
        // A network IOException comes back as null, so a connectivity failure looks the same as a
        // 304 to callers. Parse errors and a null body still throw.
        val httpResponse = performNetworkRequest(id, params, etag, forceNetwork)
        if (httpResponse != null) {
            // If we want a fresh response and we got a "Not-Modified" result, then
            // we'll return null and signal that we didn't have a fresh enough result.
            if (ignoreCached && httpResponse.code == 304) {
                // Do not attempt to parse non-files that can come back without an entity
                return null
            }

            // Otherwise we'll try and parse the resulting entity from the server.
            val body = httpResponse.body ?: throw IllegalStateException("Received a null body")
            val serializable: T = parser.parse(body)

            // Obtain a fresh Etag/Expiration
            val headers = httpResponse.headers
            // Called with the defaults, so a response without an ETag header is stored with an
            // empty etag rather than one from etagOrUniqueNumber. The result is stored before it
            // is returned, so later memory or disk reads see it.
            val etagExpirationPair = getEtagExpiration(headers)
            store(
                item = serializable,
                etag = etagExpirationPair.first,
                expiresAt = etagExpirationPair.second,
                params = params,
                domain = domain
            )

            // We were successful in either serializing or parsing, so return it!
            return serializable
        }

        // The network request failed, so there is nothing to return.
        return null
    }

    /**
     * This is an expensive list-fetch operation that should be used carefully.  It makes a single,
     * consolidated remote call for the items you requested from the server.  For large lists,
     * this can expose major flaws in API design where only one ID is passed in at a time.
     *
     * @param ids          The list of IDs we must fetch on the server.
     * @param params       Optional set of Key-Value pairs for query params or url replacements.
     * @param forceNetwork This is a flag for "ignore the cache no matter what", and will always
     * trigger some kind of network fetch which could invalidate the client.
     * @return The list of items with the given Ids, or an empty list if the network request failed
     * or the content was not modified.
     */
    protected open suspend fun networkListFetch(
        ids: List<String>,
        params: Map<String, String>? = null,
        forceNetwork: Boolean,
        domain: String
    ): List<T> {
        // Sorting makes the combined id independent of caller order: ["b", "a"] becomes "a,b".
        // Duplicates are kept. An empty list gives the id "".
        val sortedIds = ids.sorted()
        val id = sortedIds.joinToString(",")
        val url = createUrl(id, params)

        // Now do a fresh network call to get the remaining ids
        val response: HttpResponse
        try {
            response = if (forceNetwork) {
                network.getHttpResponse(url)
            } else {
                // If there is more than one entry, we can't know what the correct etag
                // is for this set of ids, so pass it in empty to force a fetch from the network.
                // Database queries will ultimately handle any cached entries that are still fresh.
                //  TODO: Modify the caching interface so that we can get a hit on cached items in the set, even if the criteria is different.
                val etag =
                    if (sortedIds.size == 1) persistenceManager.readEtag(domain, getEndpointType(), id) else ""
                network.getHttpResponse(url, etag)
            }
        } catch (e: IOException) {
            // TODO: Log the message
            return emptyList()
        }

        // Note that local calculations above might still be valid, but we got a server
        // response anyway.  Probably a 200 for the whole set, but still we only care about
        // the sub-division of the set for caching/memory store.
        if (response.code == 304) {
            // A 304 returns the same empty list as an IOException, so callers cannot tell them
            // apart.
            return emptyList()
        }
        val body = response.body ?: throw IllegalStateException("Received a null body")
        val list: List<T> = parser.parseList(body)

        // Store each item in the list meticulously, either memory and/or a file
        val etagExpirationPair = getEtagExpiration(headers = response.headers)
        // Every item shares the single etag and expiry of the list response.
        for (serializable in list) {
            store(
                item = serializable,
                etag = etagExpirationPair.first,
                expiresAt = etagExpirationPair.second,
                params = params,
                domain = domain
            )
        }
        return list
    }

    /**
     * Hook provided for subclasses to initiate a network request to fetch new content
     *
     * @param id           The id parameter.
     * @param params       Optional String-String key value pairs.
     * @param etag         The etag which may trigger a 304.
     * @param forceNetwork Optional flag telling whether or not we should ignore caching layers.
     * @return The HTTP response, or null in some cases.
     */
    protected open suspend fun performNetworkRequest(
        id: String, params: Map<String, String>? = null, etag: String? = null,
        forceNetwork: Boolean
    ): HttpResponse? {
        var httpResponse: HttpResponse? = null
        try {
            val url = createUrl(id, params)
            // Forcing sends no etag, so the server has nothing to validate against and should not
            // answer 304.
            httpResponse = network.getHttpResponse(url, if (forceNetwork) null else etag)
        } catch (e: IOException) {
            Timber.e(e)
        }

        return httpResponse
    }

    /**
     * Utility method for substituting string-string key-value parameters into a given URL.
     *
     * @param url    Url the URL to replace substrings with.
     * @param params The optional parameter key values to substitute.
     * @return The modified string.
     */
    protected open fun applyParams(url: String, params: Map<String, String>? = null): String {
        var modifiedUrl = url
        if (params != null) {
            for ((key, value) in params) {
                // Keys are replaced in the map's iteration order, case-sensitively, and a later
                // key can match text inserted by an earlier value. For example, "/a/{id}" with
                // {"{id}" to "5"} gives "/a/5".
                modifiedUrl = modifiedUrl.replace(key, value, false)
            }
        }

        return modifiedUrl
    }

    /**
     * Hook method for subclasses to create the id/memory id for a file to use when reading and
     * writing - not necessarily a unique value.
     *
     * @param id     The id.  Cannot be null or blank.
     * @param params The optional parameters. Can be null or blank.
     * @return The unique id.  A simple solution could be to return the id by itself, but if query
     * parameters are necessary, then these should be included.
     */
    protected abstract fun createMemoryId(id: String, params: Map<String, String>? = null): String

    /**
     * Hook method for subclasses who need to provide specific URLs.
     *
     * @param id     The id parameter.
     * @param params Optional parameters to apply as part of the url.
     * @return The relative path of the URL, with all application strings replaced.
     */
    protected abstract fun createUrl(id: String, params: Map<String, String>? = null): String

    /**
     * Hook method for subclasses to provide implementations for storing data in memory or on disk.
     *
     * @param item      The object, usually a Serializable.
     * @param etag      The etag.
     * @param expiresAt The time when the object expires (local time).
     * @param params    The optional parameters.
     */
    protected abstract fun store(
        item: T,
        etag: String,
        expiresAt: Long,
        params: Map<String, String>? = null,
        domain: String
    )

    /**
     * The unique-etag counter is shared by every repository in the process and starts at 0, so the
     * first generated value is "NcEtag1".
     */
    companion object {
        const val ETAG_HEADER = "ETag"

        const val ETAG_SUFFIX = "-etag"

        const val MAX_AGE_HEADER = "max-age"

        /**
         * Any repositories that expect data for the body of a POST request should place a key-value
         * string pair in the params Map (from the `obtain(String id, @Nullable Map<String,String> params)`
         * method.
         */
        const val POST_BODY_KEY_PARAMS = "POST_BODY_KEY"

        /**
         * Generates unique numbers used in place of missing etags.
         */
        private val uniqueEtagGenerator = AtomicLong()

        /**
         * Allowed characters and length of a repository domain.
         */
        private val VALID_DOMAIN_PATTERN: Pattern = Pattern.compile("[A-Za-z0-9_-]{1,120}")

        private fun isValidDomain(domain: String): Boolean {
            // matches() requires the whole string to fit, so "a.b", "" or a 121-character name is
            // rejected.
            return VALID_DOMAIN_PATTERN.matcher(domain).matches()
        }
    }
}
