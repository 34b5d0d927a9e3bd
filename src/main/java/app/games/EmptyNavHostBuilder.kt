package app.games

import androidx.navigation.NavGraphBuilder

// Empty graph builder for the games NavHost.
internal object EmptyNavHostBuilder {
    /**
     * This adds no destinations, so the NavHost graph stays empty.
     */
    fun configureNavHost(navGraphBuilder: NavGraphBuilder) {
        // No-op
    }
}
