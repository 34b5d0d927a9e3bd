/*
 * Supplies the player notification's title, tap target and large artwork for the episode that is
 * playing from one channel. The title and the artwork are looked up in the channel's playList by
 * the player's current item index. The tap target is built from the tag stored on the current
 * media item. Both lookups describe the same episode only while the playlist order matches the
 * player's queue.
 */
package podcast.view

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.core.app.TaskStackBuilder
import androidx.core.text.HtmlCompat
import com.google.android.exoplayer2.Player
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.EpisodeKey
import fv.ChannelNavigator
import fv.ImageLoadCallback
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class ChannelNotificationAdapter(
    private val context: Context,
    private val channelInfo: ChannelInfo
) : PlayerNotificationManager.MediaDescriptionAdapter {
    private val tag = "javaClass"

    override fun getCurrentContentText(player: Player): String? = null

    override fun getCurrentContentTitle(player: Player): String {
        val mediaItem = channelInfo.playList.getOrNull(player.currentMediaItemIndex)
        // Rendering through HtmlCompat strips markup and decodes entities, so a title of "Tom
        // &amp; Jerry" shows as "Tom & Jerry". An index outside playList gives an empty title.
        return HtmlCompat.fromHtml("${mediaItem?.title ?: ""}", HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toString()
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val tag = player.currentMediaItem?.playbackProperties?.tag
        val key = EpisodeKey.fromTag(tag)
        val intent = ChannelNavigator.channelIntent(context, key?.channelId, key?.episodeId)
        // The task stack gives the opened screen a back stack behind it. Recent Android versions
        // require FLAG_IMMUTABLE or FLAG_MUTABLE on a PendingIntent.
        return TaskStackBuilder.create(context).run {
            addNextIntent(intent)
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        }
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val mediaItem = channelInfo.playList.getOrNull(player.currentMediaItemIndex)
        val artworkUrl = mediaItem?.iconUri

        // result is non-null only if onLoadSucceeded runs before loadArtwork returns. Otherwise
        // the bitmap reaches the notification later through callback.onBitmap.
        var result: Bitmap? = null

        ChannelNavigator.loadArtwork(context, artworkUrl.toString(), object : ImageLoadCallback {

            override fun onLoadFailed() {
                Log.e(tag, "Could not load artwork using url $artworkUrl")
            }

            override fun onLoadSucceeded(bitmap: Bitmap?) {
                bitmap?.let {
                    result = bitmap
                    callback.onBitmap(it)
                }
            }
        })

        return result
    }
}
