/*
 * Builds the NavDirections for the global channel action. create wraps a channel id that may be
 * null, and the arguments getter puts it into a new Bundle on each read.
 */
package podcast.nav

import android.os.Bundle

import androidx.navigation.NavDirections

import com.sylavel.handset.podcast.R

abstract class ChannelFragmentDirections private constructor() {
  companion object {
    public fun create(channelId: String?): NavDirections = ActionGlobalChannelFragment(channelId)
  }

  private data class ActionGlobalChannelFragment(
    private val channelId: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_channelFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still stored under the key rather than left out of the Bundle.
        result.putString("channelId", this.channelId)
        return result
      }
  }
}
