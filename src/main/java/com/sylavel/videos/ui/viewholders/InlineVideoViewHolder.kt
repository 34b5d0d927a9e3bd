package com.sylavel.videos.ui.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.R
import kotlinx.coroutines.CoroutineScope
import preferences.VideoPreferences
import video.tracking.VideoEventTracker
import videos.player.brightcove.Brightcove
import videos.player.brightcove.BrightcoveDefaultConfig

/**
 * The cell of a video inside an article's rows (adapter_inline_normal_video /
 * adapter_inline_vertical_video): its poster, duration, title and description. A tap on the cell
 * goes to the row, which opens the video list.
 */
@Suppress("UNUSED_PARAMETER") // the rows hand in the player's collaborators; the cell only shows the poster
abstract class InlineVideoViewHolder(
    context: Context,
    root: View,
    defaultConfig: BrightcoveDefaultConfig,
    brightcoveConfig: Brightcove,
    scope: CoroutineScope,
    videoPreferences: VideoPreferences,
    tracker: VideoEventTracker,
) : RecyclerView.ViewHolder(root) {

    val posterImage: ImageView = root.findViewById(R.id.inline_video_poster)
    val videoDuration: TextView = root.findViewById(R.id.inline_video_duration)
    private val title: TextView = root.findViewById(R.id.inline_video_title)
    private val description: TextView = root.findViewById(R.id.inline_video_description)

    /** A missing title or description hides its line. */
    fun setUpVideoTitleDescription(videoTitle: String?, videoDescription: String?) {
        title.text = videoTitle.orEmpty()
        title.visibility = if (videoTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        description.text = videoDescription.orEmpty()
        description.visibility = if (videoDescription.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
