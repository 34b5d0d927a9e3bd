/*
 * Exposes the Brightcove player, its default config, video preferences, the event tracker and the
 * Firebase logger as public properties for callers to use. It has no logic or state of its own,
 * and onCleared only calls the superclass.
 */
package app.videos.viewmodel

import androidx.lifecycle.ViewModel
import videos.player.brightcove.Brightcove
import videos.player.brightcove.BrightcoveDefaultConfig
import app.comments.report.FirebaseCustomLog
import video.tracking.VideoEventTracker
import preferences.VideoPreferences

class VideoPlayerViewModel constructor(
    val defaultBrightcoveConfig: BrightcoveDefaultConfig,
    val brightcove: Brightcove,
    val videoPreferenceManager: VideoPreferences,
    val videoEventTracker: VideoEventTracker,
    val firebaseCustomLog: FirebaseCustomLog
) :
    ViewModel() {

    override fun onCleared() {
        super.onCleared()
    }
}
