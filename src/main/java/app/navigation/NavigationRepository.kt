package app.navigation

import com.sylavel.commonapi.model.navigation.NavigationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkChecker
import network.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Url

/** The home navigation document, by its full URL. */
interface NavigationService {
    @GET
    suspend fun getNavigation(@Url url: String): NavigationResponse
}

/** Loads the home navigation; a Success holds the NavigationResponse. */
class NavigationRepository(private val service: NavigationService) {

    // The flow is cold, so each collect repeats the request.
    fun loadNavigation(url: String): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getNavigation(url) })
    }
}
