/*
 * Holds a snapshot of network state as plain values, with every flag defaulting to false and both
 * type codes to zero.
 */
package com.news.screens.repository.offline

import android.net.NetworkInfo

open class NetworkData(
    val isAvailable: Boolean = false,
    val isConnected: Boolean = false,
    val isFailover: Boolean = false,
    val isRoaming: Boolean = false,
    val networkType: Int = 0,
    val networkSubtype: Int = 0
) {
    /**
     * A null info gives the same values as the default constructor.
     */
    constructor(info: NetworkInfo?) :
            this(
                info?.isAvailable ?: false,
                info?.isConnected ?: false,
                info?.isFailover ?: false,
                info?.isRoaming ?: false,
                info?.type ?: 0,
                info?.subtype ?: 0
            )
}
