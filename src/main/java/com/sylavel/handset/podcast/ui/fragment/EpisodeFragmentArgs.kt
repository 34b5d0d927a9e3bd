/*
 * Rebuilds the episode screen's four optional navigation arguments from a Bundle; each becomes
 * null when its key is absent.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodeFragmentArgs(
    val channelId: String?,
    val episodeId: String?,
    val category: String?,
    val appScheme: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodeFragmentArgs {
            bundle.classLoader = EpisodeFragmentArgs::class.java.classLoader
            // Arguments are positional, and the fourth, appScheme, is read from the key
            // "app_scheme", while the other three keys match their property names.
            return EpisodeFragmentArgs(
                if (bundle.containsKey("channelId")) bundle.getString("channelId") else null,
                if (bundle.containsKey("episodeId")) bundle.getString("episodeId") else null,
                if (bundle.containsKey("category")) bundle.getString("category") else null,
                if (bundle.containsKey("app_scheme")) bundle.getString("app_scheme") else null
            )
        }
    }
}
