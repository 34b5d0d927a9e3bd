package fv

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * What the podcast player notification opens and shows: the app at the channel (and episode) playing,
 * and the channel's artwork.
 */
object ChannelNavigator {
    const val EXTRA_CHANNEL_ID = "channelId"
    const val EXTRA_EPISODE_ID = "episodeId"

    /** The app's launch intent carrying the channel and episode ids. */
    @JvmStatic
    fun channelIntent(context: Context, channelId: String?, episodeId: String?): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .setPackage(context.packageName)
            .putExtra(EXTRA_CHANNEL_ID, channelId)
            .putExtra(EXTRA_EPISODE_ID, episodeId)

    /** Loads the image at url as a bitmap and hands it to callback. */
    @JvmStatic
    fun loadArtwork(context: Context, url: String, callback: ImageLoadCallback) {
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onLoadSucceeded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onLoadFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
