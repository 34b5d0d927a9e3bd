package com.news.screens.util

import android.os.Bundle
import com.livefront.bridge.Bridge

/**
 * Keeps a view's saved state in Bridge, so that only a small key goes into the saved instance
 * state, and gets it back from that key.
 */
object BridgeHelper {
    /**
     * @return the key that [restore] takes to give [state] back
     */
    fun persist(state: Bundle): Bundle = Bundle().also { Bridge.saveInstanceState(state, it) }

    /**
     * @return the state kept under [key]
     */
    fun restore(key: Bundle): Bundle = Bundle().also { Bridge.restoreInstanceState(it, key) }
}
