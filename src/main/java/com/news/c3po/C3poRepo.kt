/*
 * Builds GraphQL query and mutation strings for user preferences, news feeds, facet feeds,
 * location and facet follows, sends them through a Retrofit C3poApi, and maps the response's data
 * object back into model classes with Gson. Every public call goes through the request extension
 * at the bottom, which wraps the text as a {"query": ...} JSON body and picks a route: the host's
 * apiKey route first, then an optional call-specific token route, then the generic token route.
 * The C3poHost is shared state: updateToken writes its token, and request reads it on every call.
 * A token is therefore needed before any call that gets past the apiKey route. Network and parse
 * failures are printed and returned as null, while coroutine cancellation is rethrown.
 */
package com.news.c3po

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.news.c3po.api.C3poApi
import com.news.c3po.api.model.C3poHost
import com.news.c3po.api.model.C3poResponseWrap
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.CancellationException

class C3poRepo(private val c3poHost: C3poHost) {
    /**
     * The scalars converter is registered before Gson because Retrofit uses the first factory that
     * accepts a type, so plain String bodies are sent as raw text rather than re-encoded as JSON
     * strings.
     */
    private val c3poApi = Retrofit.Builder()
        .baseUrl(c3poHost.getApiEndpoint())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(C3poApi::class.java)


    private val gson = Gson()

    /**
     * Gson encodes a string as a double-quoted JSON literal with quotes and backslashes escaped.
     * Every user-supplied value is passed through here before it is spliced into a query, so for
     * example quote("a\"b") gives "a\"b" wrapped in quotes and the value cannot close the GraphQL
     * string early.
     */
    private fun quote(value: String): String = gson.toJson(value)

    suspend fun getMyPreferences(userId: String, domain: String): UserPreference? {
        val graphQlQueryTemplate =
            "query {\n" +
                "myPreferences(userId: ${quote(userId)}, domain:${quote(domain)})" +
                "{" +
                "\nid\n" +
                "postcode\n" +
                "suburb\n" +
                "onboarded\n" +
                "updatedDate\n" +
                "createdDate\n" +
                "facets\n" +
                "{\n" +
                "id\n" +
                "facetId\n" +
                "device\n" +
                "followedDate\n" +
                "followedFacetUrl\n" +
                "followedFromDomain\n" +
                "layoutId\n" +
                "name\n" +
                "order\n" +
                "type\n" +
                "}\n" +
                "}\n" +
                "}"

        // The CancellationException is caught and rethrown before the generic catch so that
        // coroutine cancellation propagates instead of being turned into a null result. Any other
        // failure, including the missing-token IllegalArgumentException from request, returns
        // null.
        val result = try {
            c3poApi.request(c3poHost, graphQlQueryTemplate)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // If data is null or not a JsonObject, the cast throws and this returns null. A missing
        // myPreferences field also gives null, through the safe call.
        return try {
            (result?.data as JsonObject).get("myPreferences")?.let {
                gson.fromJson(it, UserPreference::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getMyNews(userId: String, domain: String, size: Int = 5): List<News>? {
        val graphQlQueryTemplate =
            "query {\n" +
                "myNews(userId: ${quote(userId)}, domain: ${quote(domain)}, size: $size)" +
                "{" +
                "\nid\n" +
                "updatedDate\n" +
                "type\n" +
                "thumbnail4x3\n" +
                "thumbnail16x9\n" +
                "subtype\n" +
                "standfirst\n" +
                "liveDate\n" +
                "liveCoverage\n" +
                "kicker\n" +
                "headline\n" +
                "domainLink\n" +
                "customDate\n" +
                "commentsShown\n" +
                "canonicalLink\n" +
                "byline\n" +
                "accessType" +
                "\n" +
                "}\n" +
                "}"

        val result = try {
            // Despite their names, the lambda's parameters receive the host token and the JSON
            // request body from request, not the outer userId and query text.
            c3poApi.request(c3poHost, graphQlQueryTemplate) { userId, graphQlQueryTemplate ->
                c3poApi.akamaiPreferencesMyNews(
                    userId,
                    c3poHost.productId,
                    graphQlQueryTemplate
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }


        return try {
            (result?.data as JsonObject).get("myNews")?.let {
                // A TypeToken is needed because List<News>::class would lose the element type to
                // erasure, and Gson would then build maps instead of News objects.
                val listType = object : TypeToken<List<News>>() {}.type
                gson.fromJson(it, listType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getNewsByFacet(
        facetId: String,
        domain: String,
        size: Int = 5
    ): NewsByFacet? {
        // No user id goes into this query. Size is an Int interpolated without quotes, so it
        // arrives as a GraphQL integer (default 5).
        val graphQlQueryTemplate =
            ("query {\nnewsByFacet(domain: ${quote(domain)}, facetId: ${quote(facetId)}, size: $size)")
                .plus("{")
                .plus("\nid\n")
                .plus("createdDate\n")
                .plus("domains\n")
                .plus("latestContentDate\n")
                .plus("name\n")
                .plus("route\n")
                .plus("type\n")
                .plus("updatedDate\n")
                .plus("latestContent \n")
                .plus("{\n")
                .plus("id\n")
                .plus("updatedDate\n")
                .plus("type\n")
                .plus("thumbnail4x3\n")
                .plus("thumbnail16x9\n")
                .plus("subtype\n")
                .plus("standfirst\n")
                .plus("liveDate\n")
                .plus("liveCoverage\n")
                .plus("kicker\n")
                .plus("headline\n")
                .plus("domainLink\n")
                .plus("customDate\n")
                .plus("commentsShown\n")
                .plus("canonicalLink\n")
                .plus("byline\n")
                .plus("accessType\n")
                .plus("}\n" + "}\n" + "}")

        val result = try {
            c3poApi.request(c3poHost, graphQlQueryTemplate) { userId, graphQlQueryTemplate ->
                c3poApi.akamaiPreferencesNewsbyFacets(
                    userId,
                    c3poHost.productId,
                    graphQlQueryTemplate
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }


        return try {
            (result?.data as JsonObject).get("newsByFacet")?.let {
                gson.fromJson(
                    it,
                    NewsByFacet::class.java
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun setLocation(
        userId: String,
        localSetting: LocalSettingsInput?,
        onboarded: Boolean
    ): UserSettings? {

        // The toString() text of localSetting is spliced in verbatim as input-object fields, so it
        // must already be GraphQL field syntax. With localSetting null and onboarded true, the
        // argument becomes localSetting: {onboarded: true}. Otherwise ", " separates its fields
        // from onboarded.
        val graphQlQueryTemplate =
            "mutation {\n" +
                "myLocal(userId: ${quote(userId)}, localSetting: {".plus(localSetting?.toString()?.plus(", ") ?: "").plus("onboarded: ").plus(onboarded)
                    .plus("})")
                    .plus("{")
                    .plus("\nid\n")
                    .plus("postcode\n")
                    .plus("suburb\n")
                    .plus("onboarded\n")
                    .plus("updatedDate\n")
                    .plus("createdDate\n")
                    .plus("}\n")
                    .plus("}")

        val result = try {
            c3poApi.request(c3poHost, graphQlQueryTemplate)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            (result?.data as JsonObject).get("myLocal")?.let {
                gson.fromJson(it, UserSettings::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            null
        }
    }

    suspend fun followFacets(userId: String, facets: List<UserFacetInput>): List<Facet>? {
        val graphQlQueryTemplate =
            "follow " +
                "(userId:${quote(userId).replace("%", "%%")}, facet: " + "%s){\n" +
                "id\n" +
                "facetId\n" +
                "device\n" +
                "followedDate\n" +
                "followedFacetUrl\n" +
                "followedFromDomain\n" +
                "layoutId\n" +
                "name\n" +
                "order\n" +
                "type\n" +
                "}\n"

        // Each facet becomes its own aliased mutation: facet0, facet1, ...
        var i = 0
        val template = StringBuilder().apply {
            facets.forEach {
                // Each facet fills %s through its toString(), under the alias facet0, facet1 and
                // so on. Two facets give "mutation {facet0:follow (...){...}\nfacet1:follow
                // (...){...}\n}". The counter i is kept so the parser knows how many aliases to
                // read back.
                append(String.format("facet$i:$graphQlQueryTemplate", it))
                i++
            }
        }
        val fullGraphQlQueryTemplate = "mutation {$template}"

        val result = try {
            c3poApi.request(c3poHost, fullGraphQlQueryTemplate)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            val data = result?.data as JsonObject
            ArrayList<Facet>().also { result ->
                for (j in 0 until i) {
                    data.get("facet$j")?.let {
                        val facet = gson.fromJson(it, Facet::class.java)
                        if (facet != null)
                            result.add(facet)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            null
        }
    }

    suspend fun unfollowFacets(userId: String, facetIds: List<String>): List<Boolean>? {
        val graphQlQueryTemplate =
            "unfollow " +
                "(userId:${quote(userId).replace("%", "%%")}, facetId: " + "%s)"

        var i = 0
        val template = StringBuilder().apply {
            facetIds.forEach {
                // Unlike followFacets, each facetId is quoted here, and no selection set is added
                // because the field returns a scalar.
                append(String.format("facet$i:$graphQlQueryTemplate", quote(it)))
                i++
            }
        }
        val fullGraphQlQueryTemplate = "mutation {$template}"

        val result = try {
            c3poApi.request(c3poHost, fullGraphQlQueryTemplate)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            val data = result?.data as JsonObject
            ArrayList<Boolean>().also { result ->
                for (j in 0 until i) {
                    data.get("facet$j")?.let {
                        // Each alias is expected to hold a JSON boolean. As with follows, missing
                        // entries are dropped rather than recorded as false.
                        val bool = gson.fromJson(it, Boolean::class.java)
                        if (bool != null)
                            result.add(bool)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            null
        }
    }

    /**
     * Writes straight into the shared host, so the next request call of any method uses the new
     * value. Passing null clears it, and calls that need a token then fail and return null.
     */
    fun updateToken(token: String?) {
        c3poHost.token = token
    }
}

/**
 * Routes are tried in a fixed order, and the first non-null response wins. If all earlier routes
 * give null, the final akamaiPreferences call's result is returned.
 */
internal suspend fun C3poApi.request(
    c3poHost: C3poHost,
    query: String,
    targetTokenApi: (suspend (String, String) -> C3poResponseWrap?)? = null
): C3poResponseWrap {
    val data = JsonObject()
    data.addProperty("query", query)
    val body = data.toString()

    val apiKey = c3poHost.apiKey
    if (apiKey != null) {
        // The apiKey route receives the JsonObject itself rather than the serialized body string
        // used by the token routes. A null reply falls through to the token routes.
        originGraphql(apiKey, c3poHost.productId, data)?.let { return it }
    }
    // Reached only when there is no apiKey or the apiKey route returned null, so updateToken must
    // have been called by then.
    val token = c3poHost.token ?: throw IllegalArgumentException("Have you call updateToken()??")

    // Only getMyNews and getNewsByFacet supply targetTokenApi, and they get (token, body). A null
    // reply from that route falls back to akamaiPreferences below.
    targetTokenApi?.let { api -> api(token, body)?.let { return it } }

    return akamaiPreferences(token, c3poHost.productId, body)
}
