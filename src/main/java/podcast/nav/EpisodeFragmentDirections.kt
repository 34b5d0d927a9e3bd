/*
 * Builds the NavDirections for the global episode action. Only the channel id must be passed to
 * create; the episode id, category and app scheme default to null. The arguments getter copies all
 * four values into a new Bundle on each read.
 */
package podcast.nav

import android.os.Bundle

import androidx.navigation.NavDirections

import com.sylavel.handset.podcast.R

abstract class EpisodeFragmentDirections private constructor() {
  companion object {
    public fun create(
      channelId: String?,
      episodeId: String? = null,
      category: String? = null,
      appScheme: String? = null,
    ): NavDirections = ActionGlobalEpisodeFragment(channelId, episodeId, category, appScheme)
  }

  private data class ActionGlobalEpisodeFragment(
    private val channelId: String?,
    private val episodeId: String?,
    private val category: String?,
    private val appScheme: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_episodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        result.putString("episodeId", this.episodeId)
        result.putString("category", this.category)
        // The app scheme uses a snake_case key, unlike the three camelCase keys above it.
        result.putString("app_scheme", this.appScheme)
        return result
      }
  }
}
