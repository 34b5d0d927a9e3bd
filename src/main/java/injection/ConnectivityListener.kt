package injection

/** Told when the device gains or loses its network connection. */
interface ConnectivityListener {
    fun onConnectivityChanged(connected: Boolean)
}
