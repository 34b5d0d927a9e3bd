/*
 * Rebuilds the podcast index screen's navigation arguments from a Bundle, reading each key on its
 * own. An absent key falls back to a fixed default string, while a key that is present but holds
 * null throws IllegalArgumentException.
 */
package podcast.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PodcastIndexFragmentArgs(
  val directory: String,
  val linkSlug: String
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): PodcastIndexFragmentArgs {
      // Set before any value is read, so the bundle unparcels its values with this class's loader.
      bundle.classLoader = PodcastIndexFragmentArgs::class.java.classLoader
      
      val __directory : String?
      if (bundle.containsKey("directory")) {
        __directory = bundle.getString("directory")
        if (__directory == null) {
          throw IllegalArgumentException("Argument \"directory\" is marked as non-null but was passed a null value.")
        }
              } else {
        __directory = "dt"
              }
      val __linkSlug : String?
      if (bundle.containsKey("link_slug")) {
        __linkSlug = bundle.getString("link_slug")
        if (__linkSlug == null) {
          throw IllegalArgumentException("Argument \"link_slug\" is marked as non-null but was passed a null value.")
        }
              } else {
        __linkSlug = "sport"
              }
      return PodcastIndexFragmentArgs(__directory, __linkSlug)
    }
  }

}
