/*
 * Answers whether the device has a usable network, and runs suspend calls so their outcome comes
 * back as a NetworkResult value. isConnected fetches the ConnectivityManager and delegates to
 * hasActiveTransport. executeForResult maps a block's return value or exception onto one
 * NetworkResult subclass.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

object NetworkChecker {

    fun hasActiveTransport(connectivityManager: ConnectivityManager): Boolean {
        // A missing active network, or missing capabilities for it, counts as disconnected.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val network = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only cellular, Wi-Fi and Ethernet count, so a network with any other transport alone
        // yields false.
        return network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    fun isConnected(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return false
            hasActiveTransport(connectivityManager)
        } catch (e: Exception) {
            false
        }
    }


    /**
     * This never throws, except to pass on coroutine cancellation. IOException becomes NetworkError, Retrofit's HttpException keeps its HTTP
     * status code, and anything else becomes GenericError with a null code.
     */
    suspend fun executeForResult(
        block: suspend () -> Any?
    ): NetworkResult {
        return try {
            val result = block()
            NetworkResult.Success(result)
        } catch (e: IOException) {
            NetworkResult.NetworkError(
                error = e.message
            )
        } catch (e: HttpException) {
            // The error text is the response's error body read as a string, or null when the
            // response or its body is absent.
            NetworkResult.GenericError(
                code = e.code(),
                error = e.response()?.errorBody()?.string()
            )
        } catch (e: CancellationException) {
            // This catch must come before the Throwable catch, or cancellation would become a
            // GenericError.
            throw e
        } catch (e: Throwable) {
            NetworkResult.GenericError(
                code = null,
                error = e.message
            )
        }
    }
}
