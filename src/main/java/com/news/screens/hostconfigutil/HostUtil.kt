/*
 * Works out which backend host the app talks to, and saves the chosen host id and an optional
 * custom URL in the default shared preferences. One instance is built by init and read through
 * getInstance, so init must run before any other use. currentHost looks up the stored id in the
 * provider's list; when nothing matches, it writes the default id back and looks again. The name,
 * token and URL getters all go through currentHost. The context is held weakly, and every
 * preference access throws if that context has been collected.
 */
package com.news.screens.hostconfigutil

import android.content.Context
import androidx.preference.PreferenceManager
import com.news.screens.hostconfigutil.models.HostModel
import com.news.screens.hostconfigutil.models.LocalHostModel
import java.lang.ref.WeakReference

class HostUtil private constructor(context: Context, private val hostProvider: HostProvider) {

    val currentHostName: String
        get() = currentHost.name

    val currentHostToken: String
        get() = currentHost.token

    /**
     * The custom URL overrides the host's own URL only while the current host is a LocalHostModel
     * and a custom URL is stored.
     */
    val currentHostUrl: String
        get() = if (currentHost is LocalHostModel && customHostUrl != null) customHostUrl!! else currentHost.hostUrl

    val hostList: List<HostModel> get() = hostProvider.getHostList()

    private val contextWeakReference = WeakReference(context)

    var currentHostId: Int
        get() = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get()!!)
                .getInt(PREF_CURRENT_HOST_ID, hostProvider.getDefaultHostId())
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get()!!)
                    .edit()
                    .putInt(PREF_CURRENT_HOST_ID, value)
                    .apply()
        }

    // Falls back to the default host when the stored id matches no host
    private val currentHost: HostModel
        get() = hostProvider.getHostList().firstOrNull { it.id == currentHostId }?:run { currentHostId = hostProvider.getDefaultHostId(); currentHost }

    var customHostUrl: String?
        get() = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get()!!)
                .getString(PREF_CUSTOM_HOST_URL, null)
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get()!!)
                    .edit()
                    .putString(PREF_CUSTOM_HOST_URL, value)
                    .apply()
        }

    companion object {
        fun init(context: Context, hostProvider: HostProvider) {
            instance = HostUtil(context, hostProvider)
        }

        private const val PREF_CURRENT_HOST_ID = "current_host_id"
        private const val PREF_CUSTOM_HOST_URL = "custom_host_url"

        private lateinit var instance: HostUtil

        @JvmStatic
        fun getInstance() = instance
    }
}
