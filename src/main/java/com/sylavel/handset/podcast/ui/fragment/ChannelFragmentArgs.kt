/*
 * Rebuilds the channel screen's navigation argument from a Bundle; a missing "channelId" key gives
 * null rather than an error.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelFragmentArgs(
    val channelId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelFragmentArgs {
            // This is set before any read so that the bundle unparcels with this class's loader.
            bundle.classLoader = ChannelFragmentArgs::class.java.classLoader
            return ChannelFragmentArgs(
                if (bundle.containsKey("channelId")) bundle.getString("channelId") else null
            )
        }
    }
}
