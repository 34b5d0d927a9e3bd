package com.news.metroreel

import android.content.Context
import com.news.metroreel.util.AppConstants
import com.news.screens.hostconfigutil.HostProvider
import com.news.screens.hostconfigutil.models.HostModel
import com.news.screens.hostconfigutil.models.LocalHostModel

/**
 * The ME app's server hosts, by the ids the app's code switches on (0, 4 and 5 SIT, 1 UAT, 2 and
 * 3 production, 3 the default). Names and URLs come from the me_host_* arrays, one entry per id.
 * The local demo and local live hosts (ids 4 and 5) are servers on the developer's machine: while
 * one is chosen, the URL set in the host settings takes the place of its own.
 */
class MEHostProvider(private val context: Context) : HostProvider {

    override fun getHostList(): List<HostModel> {
        val ids = context.resources.getIntArray(R.array.me_host_ids)
        val names = context.resources.getStringArray(R.array.me_host_names)
        val urls = context.resources.getStringArray(R.array.me_host_urls)
        return ids.indices.map { HostModel(ids[it], names[it], urls[it], "") } + listOf(
            LocalHostModel(AppConstants.LOCAL_DEMO_API_ID, AppConstants.LOCAL_DEMO_API_NAME, urls.last(), ""),
            LocalHostModel(AppConstants.LOCAL_LIVE_API_ID, AppConstants.LOCAL_LIVE_API_NAME, urls.last(), "")
        )
    }

    override fun getDefaultHostId(): Int = DEFAULT_HOST_ID

    companion object {
        private const val DEFAULT_HOST_ID = 3
    }
}
