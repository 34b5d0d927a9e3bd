package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.date.PodcastDatabaseProvider

/** Podcast data helpers: the network check before a refresh, and the reset on an environment change. */
object AnalyticsEvent {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** After an environment change the stored shows belong to the old environment, so they are dropped. */
    fun reset(context: Context, environmentChanged: Boolean) {
        if (environmentChanged) {
            Thread { PodcastDatabaseProvider.getDatabase(context).clearAllTables() }.start()
        }
    }
}
