/*
 * Rebuilds the browse screen's navigation arguments from a Bundle; category and slug may be null,
 * but directory always ends up with a value.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PodcastBrowseFragmentArgs(
    val category: String?,
    val slug: String?,
    val directory: String = "dt"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastBrowseFragmentArgs {
            bundle.classLoader = PodcastBrowseFragmentArgs::class.java.classLoader
            return PodcastBrowseFragmentArgs(
                if (bundle.containsKey("category")) bundle.getString("category") else null,
                if (bundle.containsKey("slug")) bundle.getString("slug") else null,
                if (bundle.containsKey("directory")) {
                    // A key that is present with a null value throws instead of falling back; only
                    // an absent key yields "dt", the same as the constructor default.
                    bundle.getString("directory") ?: throw IllegalArgumentException("Argument \"directory\" is marked as non-null but was passed a null value.")
                } else {
                    "dt"
                }
            )
        }
    }
}
