package com.news.screens.hostconfigutil

import com.news.screens.hostconfigutil.models.HostModel

/**
 * The API hosts the app can switch between, and the one it starts with.
 */
interface HostProvider {
    fun getHostList(): List<HostModel>

    fun getDefaultHostId(): Int
}
