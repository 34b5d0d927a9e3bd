/*
 * The two connectivity states that NetworkMonitor publishes through its LiveData.
 */
package network

sealed class NetworkStatus {
    object Connected : NetworkStatus()
    object Disconnected : NetworkStatus()
}
