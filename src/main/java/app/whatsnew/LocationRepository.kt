package app.whatsnew

import android.content.Context
import app.config.ConfigService
import app.content2.getLocationsJsonUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NetworkChecker
import network.NetworkResult

/**
 * Loads the list of local areas a reader can follow; one result per collection.
 */
class LocationRepository(private val service: ConfigService, private val context: Context) {

    fun fetchLocations(): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult { service.getLocations(getLocationsJsonUrl(context)) })
    }

    /** The areas of the locations file named [suburb] (ignoring case; the My Local section keeps it as "box-hill"), with their sections. */
    fun getLocation(suburb: String): Flow<NetworkResult> = flow {
        emit(NetworkChecker.executeForResult {
            service.getLocations(getLocationsJsonUrl(context)).filter { it.suburb?.replace(" ", "-").equals(suburb, ignoreCase = true) }
        })
    }
}
