package com.news.metroreel

import android.content.Context
import com.news.screens.hostconfigutil.HostProvider
import com.news.screens.hostconfigutil.models.HostModel

/**
 * The ME app's server hosts, by the ids the app's code switches on (0, 4 and 5 SIT, 1 UAT, 2 and
 * 3 production, 3 the default). Names and URLs come from the me_host_* arrays, one entry per id.
 */
class MEHostProvider(private val context: Context) : HostProvider {

    override fun getHostList(): List<HostModel> {
        val ids = context.resources.getIntArray(R.array.me_host_ids)
        val names = context.resources.getStringArray(R.array.me_host_names)
        val urls = context.resources.getStringArray(R.array.me_host_urls)
        return ids.indices.map { HostModel(ids[it], names[it], urls[it], "") }
    }

    override fun getDefaultHostId(): Int = DEFAULT_HOST_ID

    companion object {
        private const val DEFAULT_HOST_ID = 3
    }
}
