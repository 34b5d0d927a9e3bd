/*
 * Plays an animation link in the holder's PlayerView and shows an optional caption under it. Each
 * bind that has a link releases the player from the previous bind, then creates a new one through
 * PlayerSetup and starts playback of the link in the view. The row keeps only the latest player.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.R
import com.sylavel.api.article.component.Row.RowType
import com.sylavel.api.content.json.Animation
import app.ui.util.PlayerSetup

class AnimationRow(private val rowContext: Context?, private val mAnimation: Animation) :
    BaseRow(rowContext, RowType.ANIMATION, R.layout.row_animation, null) {

    private var player: ExoPlayer? = null

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as AnimationViewHolder
        val url = mAnimation.animationLink
        // With no link, the current player and the view are left as they were, and only the
        // caption is updated.
        if (url != null) {
            // The previous bind's player is released first. With no context, no player is
            // created, nothing plays, and player becomes null.
            player?.release()
            val exoPlayer = rowContext?.let { PlayerSetup.createSilentPlayer(it) }
            player = exoPlayer
            if (exoPlayer != null) {
                PlayerSetup.startPlayback(holder.playerView, exoPlayer, url)
            }
        }

        val description = mAnimation.caption
        // TextUtils.isEmpty is true for both null and an empty string, so either hides the
        // caption, and GONE also gives up its space in the layout.
        if (!TextUtils.isEmpty(description)) {
            holder.captionText.text = description
            holder.captionText.visibility = View.VISIBLE
        } else {
            holder.captionText.visibility = View.GONE
        }
    }

    override fun newViewHolder(itemView: View): RecyclerView.ViewHolder {
        return AnimationViewHolder(itemView)
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        player?.release()
    }


    /**
     * The views are looked up once when the holder is created and reused on every bind.
     */
    class AnimationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playerView: PlayerView = itemView.findViewById(R.id.videoView)
            private set

        var captionText: TextView = itemView.findViewById(R.id.animationCaptionText)
            private set
    }
}
