/*
 * Sealed set of actions: loading content for a route, fetching scorecard fixtures, and tracking
 * carousel views with optional experiment info.
 */
package app.home.blocks2

import app.article3.FetchMode
import com.sylavel.taldatia.common.viewmodel.UiStateMarker
import tracking.ExperimentTrackingInfo

sealed interface TopStoriesAction : UiStateMarker {
        /**
         * isPulledToRefresh defaults to false, so callers must set it explicitly; authorId and
         * resolvedDomain default to null.
         */
        data class LoadContent(
            val fetchMode: FetchMode,
            val route: String,
            val authorId: String? = null,
            val resolvedDomain: String? = null,
            val isPulledToRefresh: Boolean = false
        ) : TopStoriesAction

        /**
         * Has the same fields as FetchCricketScorecardFixtures, so only the subtype tells a
         * handler which fixtures to fetch.
         */
        data class FetchScorecardFixtures(
            val sportsType: String,
            val series: Int,
            val seasonId: Int,
            val round: Int,
            val route: String
        ) : TopStoriesAction

        data class FetchCricketScorecardFixtures(
            val sportsType: String,
            val series: Int,
            val seasonId: Int,
            val round: Int,
            val route: String
        ) : TopStoriesAction

        /**
         * ids is an untyped, nullable list, so consumers must cast its elements; route and
         * tracking may also be null.
         */
        data class TrackRecommendedForYouCarouselView(
            val ids: List<*>?,
            val route: String?,
            val tracking: ExperimentTrackingInfo?
        ) : TopStoriesAction

        data class TrackCostOfLivingCarouselView(
            val ids: List<*>?,
            val route: String?,
            val tracking: ExperimentTrackingInfo?
        ) : TopStoriesAction
    }
