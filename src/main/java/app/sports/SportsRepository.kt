package app.sports

import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.api.sports.v2.models.fixturesndresults.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The sports data endpoints the index score cards read: a series with its current season, and a round's fixtures. */
interface SportsDataApi {
    @GET("{path}/series/{seriesId}")
    suspend fun series(
        @Path(value = "path", encoded = true) path: String,
        @Path("seriesId") seriesId: Int,
        @Query("api_key") apiKey: String,
    ): Series

    @GET("{path}/series/{seriesId}/seasons/{seasonId}/rounds/{round}/fixtures")
    suspend fun fixtures(
        @Path(value = "path", encoded = true) path: String,
        @Path("seriesId") seriesId: Int,
        @Path("seasonId") seasonId: Int,
        @Path("round") round: Int,
        @Query("api_key") apiKey: String,
    ): List<Fixture>
}

/** What a fixtures request gave: the round's fixtures, or why there are none. */
sealed class SportsResult {
    data class Success(val data: List<Fixture>) : SportsResult()
    data class Error(val message: String?) : SportsResult()
}

/**
 * Score card data for the index: a widget's series (its sport type is the widget path) and the
 * fixtures of one round.
 */
class SportsRepository(private val api: SportsDataApi) {

    suspend fun getSeriesData(path: String, series: Int, apiKey: String): SeasonResponseWrapper =
        try {
            SeasonResponseWrapper.Success(api.series(path, series, apiKey), path, series)
        } catch (e: Exception) {
            SeasonResponseWrapper.Error(e.message)
        }

    /** Cold: each collection requests the round again and emits one result. */
    fun fetchFixtures(sportsType: String, series: Int, seasonId: Int, round: Int, apiKey: String): Flow<SportsResult> =
        flow {
            emit(
                try {
                    SportsResult.Success(api.fixtures(sportsType, series, seasonId, round, apiKey))
                } catch (e: Exception) {
                    SportsResult.Error(e.message)
                }
            )
        }
}
