/*
 * Keeps a LiveData NetworkStatus current through a single ConnectivityManager callback that
 * listens to Wi-Fi and cellular networks. Calling updateRegistration with true seeds the state
 * immediately from NetworkChecker and then registers the callback. Calling it with false
 * unregisters that callback. The registered flag and stored callback persist across calls.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NetworkMonitor {

    private var callback: ConnectivityManager.NetworkCallback? = null

    @Volatile
    private var registered = false

    private val networkState: MutableLiveData<NetworkStatus> = MutableLiveData()
    val networkStateView: LiveData<NetworkStatus> = networkState

    fun updateRegistration(context: Context, register: Boolean) {
        val service = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        if (register) {
            Log.d("NetworkStateUtil", "Registered successfully.")
            // Repeated register calls stop here, so at most one callback is registered at a time.
            if (registered) return

            // setValue must run on the main thread, so registration must be called from it; the
            // callbacks use postValue because they run on another thread.
            networkState.value = if (NetworkChecker.isConnected(context)) {
                NetworkStatus.Connected
            } else {
                NetworkStatus.Disconnected
            }

            val internalCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    networkState.postValue(NetworkStatus.Connected)
                }

                override fun onLost(network: Network) {
                    // Losing one network can leave another active, so Disconnected is posted only
                    // if a recheck finds no active transport.
                    if (!NetworkChecker.isConnected(context)) {
                        networkState.postValue(NetworkStatus.Disconnected)
                    }
                }

                override fun onUnavailable() {
                    if (!NetworkChecker.isConnected(context)) {
                        networkState.postValue(NetworkStatus.Disconnected)
                    }
                }
            }

            service.registerNetworkCallback(request, internalCallback)
            registered = true
            callback = internalCallback

        } else if (registered) {
            // With no stored callback, nothing is unregistered and the flags stay unchanged.
            callback?.let {
                service.unregisterNetworkCallback(it)
                callback = null
                registered = false
            }
            Log.d("NetworkStateUtil", "Unregistered successfully")
        }
    }
}
