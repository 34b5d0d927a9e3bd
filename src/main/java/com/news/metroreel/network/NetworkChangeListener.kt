package com.news.metroreel.network

/**
 * A screen that reacts when the device goes on or offline. MEApp tells the resumed activity that
 * implements it.
 */
interface NetworkChangeListener {
    fun onNetworkChanged(connected: Boolean)
}
