/*
 * Exposes one native function from native-lib that turns a flavor string into a string.
 */
package com.sylavel.handset.utils

object ApiKeyUtils {
    init {
        // Runs on the object's first access, so the library loads before any external call.
        System.loadLibrary("native-lib")
    }

    external fun getYoutubeApiKey(flavor: String): String
}
