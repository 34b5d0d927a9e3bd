package carousel

import com.sylavel.commonapi.model.TrendingTopic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkChecker
import network.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Url

/** The topics carousel document at the endpoint the app config's topics carousel names. */
interface CarouselService {
    @GET
    suspend fun getCarousel(@Url url: String): CarouselResponse
}

/** The topics carousel: its "items" are the topics shown (title and route). */
data class CarouselResponse(val items: List<TrendingTopic>? = null)

/** Loads the topics carousel; a Success holds the CarouselResponse. */
class CarouselRepository(private val service: CarouselService) {

    // The flow is cold, so each collect repeats the request.
    fun fetchCarousel(endpoint: String): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getCarousel(endpoint) })
    }
}
