/*
 * Picks the podcast environment's prefix string from a resource array, by its position in that
 * array.
 */
package podcast.environment

import android.content.Context
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.api.model.PodcastEnvironment

/**
 * SIT, UAT and PROD read array indices 0, 1 and 2. If the array is shorter than that index, the
 * fallback lambda returns an empty string.
 */
fun PodcastSettings.environmentPrefix(context: Context): String =
    context.resources.getStringArray(R.array.podcast_env_prefix)
        .getOrElse(
            index = when (environment) {
                PodcastEnvironment.SIT -> 0
                PodcastEnvironment.UAT -> 1
                PodcastEnvironment.PROD -> 2
            },
        ) { "" }
