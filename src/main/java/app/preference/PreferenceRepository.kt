/*
 * Keeps a user's preference (followed facets, postcode and suburb) in a local store and syncs it
 * with a remote service. Queries and mutations are built as GraphQL-style text, sent through
 * executeQuery with the shared host, and read from the response's data object with Gson. Each
 * local edit follows the same cycle: load the stored preference, change it, save it, then publish
 * it through notifyPreferenceChanged. A sync from the server replaces the local copy whole.
 * updateFacetFollows sends batched follow and unfollow mutations at the same time, then syncs, and
 * only then reports the result through its callback.
 */
package app.preference

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.news.c3po.api.C3poApi
import com.news.c3po.api.model.C3poHost
import com.news.c3po.api.model.LikeVideoData
import com.news.c3po.api.model.UnlikeVideoData
import com.news.c3po.api.model.UserLikedVideoIdsData
import com.news.c3po.data.C3poPreference
import com.news.c3po.Facet
import com.news.c3po.LocalSettingsInput
import com.news.c3po.UserFacetInput
import com.news.c3po.UserPreference
import com.news.c3po.UserSettings
import com.news.c3po.request as executeQuery
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import api.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class PreferenceRepository (
    private val c3poHost: C3poHost,
    application: Application,
    private val domainName: String
) {

    /**
     * The local store behind every load and save in this class; the preference getter and each
     * local mutator read it again on every call rather than keeping a copy.
     */
    private val preferences = C3poPreference(application)

    /**
     * Full request and response bodies are logged only when the app is built debuggable; otherwise
     * the level is NONE and nothing is logged.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(
            if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
        .build()

    private val gson = Gson()

    /**
     * Retrofit tries converter factories in the order they are added, so the scalars converter
     * handles plain String bodies before Gson handles the rest.
     */
    private val api = Retrofit.Builder()
        .baseUrl(c3poHost.getApiEndpoint())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build().create(C3poApi::class.java)

    companion object {
        // Log tag used when a server fetch fails during a sync.
        val TAG = PreferenceRepository::class.simpleName
    }

    val preference: UserPreference
        get() = preferences.load()

    val preferenceStore: C3poPreference
        get() = preferences

    /**
     * True once a token has been set on the host; the token lives on the host object, so any other
     * holder of the same host sees it too.
     */
    fun hasToken(): Boolean = c3poHost.token != null

    fun setToken(idToken: String){
        c3poHost.token = idToken
    }

    fun notifyPreferenceChanged(){
        // Wraps a fresh load of the store, so listeners always get what was last saved, not an
        // in-memory edit.
        UserPreferenceStore.setPreference(LoadedPreference(preferences.load()))
    }

    /**
     * On a failed fetch the local copy is left as it is but still published; on success the server
     * copy overwrites it before publishing.
     */
    suspend fun syncPreferenceFromServer(userId: String){
        coroutineScope {
            val deferredPref = fetchPreferences(userId, domainName)
            val remotePref = if( deferredPref == null ){
                Log.d(TAG, "Failed to fetch preference from C3PO. Returning local preference")
                notifyPreferenceChanged()
                // Leaves only the coroutineScope block, so save is skipped while the notify above
                // it has already run.
                return@coroutineScope
            } else deferredPref

            preferences.save(remotePref)
            notifyPreferenceChanged()
        }
    }

    /**
     * Appends without looking for an existing facetId, so following the same facet twice stores
     * two entries.
     */
    fun followFacet(facettoFollow: UserFacetInput){
        val pref = preferences.load()
        val facets = pref.facets
        val newFacet = toFacet(facettoFollow)
        facets.add(newFacet)
        preferences.save(pref)
        notifyPreferenceChanged()
    }

    fun unfollowFacet(facettoUnFollow: UserFacetInput){
        val pref = preferences.load()
        val existingFacet = pref.facets.firstOrNull { it.facetId == facettoUnFollow.facetId }
        // An unknown facetId changes nothing: nothing is saved and nothing is published.
        if(existingFacet == null) return
        pref.facets.remove(existingFacet)
        preferences.save(pref)
        notifyPreferenceChanged()
    }

    fun updateLocalSettings(localSetting: LocalSettingsInput){
        val pref = preferences.load()
        pref.postcode = localSetting.postcode
        pref.suburb = localSetting.suburb
        preferences.save(pref)
        notifyPreferenceChanged()
    }

    /**
     * Clears first, then adds in input order; an empty list leaves the user with no followed
     * facets.
     */
    fun replaceFollowedFacets(followedFacets: List<UserFacetInput>){
        val pref = preferences.load()
        pref.facets.clear()
        pref.facets.addAll(toFacets(followedFacets))
        preferences.save(pref)
        notifyPreferenceChanged()
    }

    /**
     * Returns the awaited results of the two async blocks; the real outcome reaches the caller
     * only through the callback.
     */
    suspend fun updateFacetFollows(followList: List<UserFacetInput>,
                                   unFollowList: List<String>,
                                   userId: String,
                                   callback: ((followSuccess: Boolean,
                                               unfollowSuccess: Boolean,
                                               errorMessage: String) -> Unit)?): List<Unit> {
            return coroutineScope {
                // Written inside the async blocks and read only after awaitAll, so both requests
                // have finished by then; null means that request failed outright.
                var followResult: List<Facet>? = null
                var unfollowResult: List<Boolean>? = null
                // Unfollow and follow requests run concurrently; their results are collected afterwards
                val results = listOf(
                    async { unfollowResult = unfollowFacets(userId, unFollowList) },
                    async { followResult = followFacets(userId, followList) }
                ).awaitAll()
                val followSucceed = followResult
                val unfollowSucceed = unfollowResult
                // Success means every requested facet came back parsed; for example, 3 requested
                // and 2 parsed gives false. An empty follow list gives an empty result, and 0 == 0
                // is true.
                val allFollowSucceed =
                    followSucceed != null && followSucceed.size == followList.size
                // Only true entries count; two ids answered [true, false] give 1 against 2, which
                // is false.
                val allUnfollowSucceed =
                    unfollowSucceed != null && unfollowSucceed.filter { it }.size == unFollowList.size

                // The combined case is checked first so it wins over the single-sided messages;
                // the message is empty only when both sides succeeded.
                val errorMessage = when {
                    !allFollowSucceed && !allUnfollowSucceed -> {
                        "Something went wrong while following and unfollowing preference."
                    }

                    !allFollowSucceed -> {
                        "Something went wrong while following preference."
                    }

                    !allUnfollowSucceed -> {
                        "Something went wrong while unfollowing preference."
                    }

                    else -> {
                        ""
                    }
                }

                // The sync runs whatever the outcome, so the local store matches the server, if
                // the fetch works, before the callback fires.
                syncPreferenceFromServer(userId)
                callback?.invoke(allFollowSucceed, allUnfollowSucceed, errorMessage)
                results
            }
    }

    private fun toFacet(input: UserFacetInput): Facet {
        // id and _facetId both take the input's facetId; followedDate starts empty, a null
        // followedFacetUrl becomes empty, and type is stored as its name string.
        return Facet(
            device = input.device,
            _facetId = input.facetId,
            followedDate = "",
            followedFacetUrl = input.followedFacetUrl ?: "",
            followedFromDomain = input.followedFromDomain,
            id = input.facetId,
            layoutId = input.layoutId,
            name = input.name,
            _order = input.order,
            type = input.type.name
        )
    }

    private fun toFacets(list: List<UserFacetInput>): List<Facet> {
        return list.map { toFacet(it) }
    }

    /**
     * userId and domain are placed straight into the query text; any exception (network, cast or
     * parse) is printed and turned into null.
     */
    suspend fun fetchPreferences(userId: String, domain: String): UserPreference? {
       val myPrefQuery = "query {\n" +
               "myPreferences(userId: \"$userId\", domain:\"$domain\"){\n" +
               "id\n" +
               "postcode\n" +
               "suburb\n" +
               "onboarded\n" +
               "updatedDate\n" +
               "createdDate\n" +
               "facets\n{\n" +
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

        try {
            val prefResult = api.executeQuery(c3poHost, myPrefQuery)
            // A data field that is not a JsonObject throws here and ends in the catch, which
            // returns null.
            val preferenceData = prefResult.data as JsonObject
            // Gson yields null when myPreferences is missing or JSON null, and
            // syncPreferenceFromServer treats that the same as a failed fetch.
            return gson.fromJson(preferenceData.get("myPreferences"),
                UserPreference::class.java)
        } catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }

    suspend fun setLocalSettings(userId: String,
                                 localSetting: LocalSettingsInput?,
                                 onboarded: Boolean): UserSettings?{
        // A non-null localSetting adds its string form plus a comma inside the input object; with
        // null, only onboarded is sent.
        val settingInput = if (localSetting != null)  "$localSetting, " else ""
        val localSettingQuery = "mutation {\n" +
                "myLocal(userId: \"$userId\", localSetting: {" +
                "$settingInput" +
                "onboarded: $onboarded" +
                "}){\n" +
                "id\n" +
                "postcode\n" +
                "suburb\n" +
                "onboarded\n" +
                "updatedDate\n" +
                "createdDate\n" +
                "}\n" +
                "}"
        try {
            val localSetResult = api.executeQuery(c3poHost, localSettingQuery)
            val localSettingData = localSetResult.data as JsonObject
            val result = gson.fromJson(localSettingData.get("myLocal"),
                UserSettings::class.java)
            // The mutation result is returned even if this follow-up sync cannot fetch; the sync
            // then only republishes the local copy.
            syncPreferenceFromServer(userId)
            return result
        } catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }

    suspend fun followFacets(userId: String, facetToFollow: List<UserFacetInput>) : List<Facet>? {
        // An empty list returns an empty success at once with no request, which updateFacetFollows
        // counts as fully succeeded.
        if (facetToFollow.isEmpty()) {
            return listOf()
        }
        // The %s is filled by String.format with each input's string form and becomes the facet
        // argument.
        val followQuery = "follow (userId:\"$userId\", facet: %s){\n" +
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
        // Each follow is aliased as facet<index> so its result can be read back by position
        var specificFollows = StringBuilder()
        // Two inputs give "facet0:follow (...){...}facet1:follow (...){...}" inside one mutation,
        // so the whole batch is a single request.
        facetToFollow.forEachIndexed { i, input ->
            specificFollows.append(String.format("facet$i:"+followQuery, input))
        }
        val followFacetQuery = "mutation {" + specificFollows + "}"

        try {
            val prefResult = api.executeQuery(c3poHost, followFacetQuery)
            val preferenceData = prefResult.data as JsonObject
            val result = mutableListOf<Facet>()
            // Aliases that are missing or null are skipped, so the list can be shorter than the
            // input; callers detect that by comparing sizes.
            facetToFollow.forEachIndexed { i, _ ->
                val facet = gson.fromJson(preferenceData.get("facet$i"),Facet::class.java)
                facet?.let {
                    result.add(facet)
                }
            }
            return result
        } catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }


    suspend fun unfollowFacets(userId: String, facetIds: List<String>) : List<Boolean>? {
        // No ids means no request and an empty, successful result.
        if (facetIds.isEmpty()) {
            return listOf()
        }
        val unfollowQuery = "unfollow (userId:\"$userId\", facetId: \"%s\")"
        // Each unfollow is aliased as facet<index> so its result can be read back by position
        var specificUnfollows = StringBuilder()
        // Each id is quoted as facetId inside its own aliased unfollow field, giving one field per
        // id in a single mutation.
        facetIds.forEachIndexed { i, input ->
            specificUnfollows.append(String.format("facet$i:"+unfollowQuery, input))
        }
        val unfollowFacetQuery = "mutation {" + specificUnfollows + "}"
        try {
            val unfollowFacetResult = api.executeQuery(c3poHost, unfollowFacetQuery)
            val unfollowFacetData = unfollowFacetResult.data as JsonObject
            val result = mutableListOf<Boolean>()
            facetIds.forEachIndexed { i, _ ->
                val facetResult = gson.fromJson(unfollowFacetData.get("facet$i"), Boolean::class.java)
                facetResult?.let {
                    result.add(facetResult)
                }
            }
            return result
        } catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }


    /**
     * Cold flow: the request runs only when collected and emits exactly one ApiResult. A null
     * parse or a missing field gives an empty successful list.
     */
    fun fetchLikedVideoIds(userId: String, domain: String = domainName): Flow<ApiResult<List<String?>>> = flow {
        val result: ApiResult<List<String?>> = try {
            val likedVideoIdsQuery = "query {\n" +
                    "userLikedVideoIds(userId: \"$userId\", domain: \"$domain\")\n" +
                    "}"
            val response = api.executeQuery(c3poHost, likedVideoIdsQuery)
            
            val likedVideoIds = gson.fromJson(response.data, UserLikedVideoIdsData::class.java)?.userLikedVideoIds ?: emptyList()
            ApiResult.Success(likedVideoIds)
        } catch (e: JsonSyntaxException) {
            ApiResult.Error(null, "Error parsing response: ${e.message}")
        } catch (e: Exception) {
            ApiResult.Error(null, "Error making API request: ${e.message}")
        }
        emit(result)
    }

    /**
     * Emits one result per collection; a missing or null userLikedVideo becomes Success(false), so
     * false can mean either "not liked" or "no answer".
     */
    fun likeVideo(userId: String, capiId: String, domain: String = domainName): Flow<ApiResult<Boolean>> = flow {
        val result: ApiResult<Boolean> = try {
            val likeVideoQuery = "mutation {\n" +
                    "userLikedVideo(userId:\"$userId\", domain: \"$domain\", capiId: \"$capiId\")\n" +
                    "}"
            val response = api.executeQuery(c3poHost, likeVideoQuery)
            
            val isLiked = gson.fromJson(response.data, LikeVideoData::class.java)?.userLikedVideo ?: false
            
            ApiResult.Success(isLiked)
        } catch (e: JsonSyntaxException) {
            ApiResult.Error(null, "Error parsing response: ${e.message}")
        } catch (e: Exception) {
            ApiResult.Error(null, "Error making API request: ${e.message}")
        }
        emit(result)
    }

    /**
     * Same shape as likeVideo; a missing userUnlikedVideo is reported as Success(false), not as an
     * error.
     */
    fun unlikeVideo(userId: String, capiId: String, domain: String = domainName): Flow<ApiResult<Boolean>> = flow {
        val result: ApiResult<Boolean> = try {
            val unlikeVideoQuery = "mutation {\n" +
                    "userUnlikedVideo(userId:\"$userId\", domain: \"$domain\", capiId: \"$capiId\")\n" +
                    "}"
            val response = api.executeQuery(c3poHost, unlikeVideoQuery)

            val isUnliked = gson.fromJson(response.data, UnlikeVideoData::class.java)?.userUnlikedVideo ?: false
                
            ApiResult.Success(isUnliked)
        } catch (e: JsonSyntaxException) {
            ApiResult.Error(null, "Error parsing response: ${e.message}")
        } catch (e: Exception) {
            ApiResult.Error(null, "Error making API request: ${e.message}")
        }
        emit(result)
    }
}
