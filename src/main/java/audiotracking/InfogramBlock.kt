package audiotracking

import android.os.Bundle
import app.analytics2.getFirebaseAnalytics
import com.google.firebase.Firebase
import com.sylavel.handset.podcast.model.ChannelInfo

/**
 * Logs podcast events to Firebase analytics.
 */
object InfogramBlock {

    /** index is the episode's place in the channel, -1 for the channel itself. */
    fun trackPodcastEvent(eventName: String, channelInfo: ChannelInfo, index: Int) {
        val params = Bundle().apply {
            putString("channel", channelInfo.title)
            putInt("index", index)
        }
        Firebase.getFirebaseAnalytics.logEvent(eventName, params)
    }
}
