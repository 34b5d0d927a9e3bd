/*
 * Declares Retrofit GET calls whose address is the @Url argument, resolved against the Retrofit
 * base URL; an absolute URL replaces the base. Each suspend call returns the response body
 * converted to the declared model.
 */
package app.config

import com.sylavel.api.config.model.authors.Authors
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.api.config.model.teams.Teams
import com.sylavel.commonapi.model.location.Location
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The JSON documents the app loads at start, each by its full URL.
 */
interface ConfigService {
    @GET
    suspend fun getSiteMap(@Url url: String): SiteMap

    @GET
    suspend fun getTeams(@Url url: String): Teams

    @GET
    suspend fun getAuthors(@Url url: String): Authors

    @GET
    suspend fun getCommonConfig(@Url url: String): ExploreTopicConfigResponse

    /**
     * The search terms arrive as a bare array of strings.
     */
    @GET
    suspend fun getSearchTerms(@Url url: String): List<String>

    @GET
    suspend fun getLocations(@Url url: String): List<Location>
}
