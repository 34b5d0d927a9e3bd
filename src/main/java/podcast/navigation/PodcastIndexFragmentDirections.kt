/*
 * Builds the navigation action from the podcast index screen to the browse screen. The public
 * factory wraps its three values in a private NavDirections whose action id is the generated
 * resource id and whose arguments are packed into a new Bundle on every read.
 */
package podcast.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sylavel.handset.podcast.R

abstract class PodcastIndexFragmentDirections {
    companion object {
        fun actionPodcastIndexFragmentToPodcastBrowseFragment(
            category: String?,
            slug: String?,
            directory: String
        ): NavDirections = ActionPodcastIndexFragmentToPodcastBrowseFragment(
            category = category, slug = slug, directory = directory
        )
    }

    private data class ActionPodcastIndexFragmentToPodcastBrowseFragment(
        val category: String?,
        val slug: String?,
        val directory: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_podcastIndexFragment_to_podcastBrowseFragment

        override val arguments: Bundle
            get() {
                // Category and slug may be null and are then stored as null strings under their
                // keys.
                val result = Bundle()
                result.putString("category", this.category)
                result.putString("slug", this.slug)
                result.putString("directory", this.directory)
                return result
            }
    }
}
