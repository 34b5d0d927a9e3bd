package com.news.screens.hostconfigutil.ui

import com.news.screens.hostconfigutil.models.HostModel

/**
 * Told when the user picks another API host.
 */
interface HostConfigUtilCallback {
    fun onHostSelected(hostModel: HostModel)
}
