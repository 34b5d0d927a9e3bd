/*
 * Builds a MediaBrowserCompat that points at a service class, which is AudioService unless another
 * class is passed. @JvmOverloads lets Java callers leave that class out.
 */
package com.sylavel.newskit.audio.api

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import com.sylavel.newskit.audio.app.AudioService

open class MediaBrowserHelperImpl @JvmOverloads constructor(
    protected val context: Context,
    protected val serviceClass: Class<out Service> = AudioService::class.java
) : MediaBrowserHelper {

    /**
     * Each call returns a new browser with no root hints, not yet connected.
     */
    override fun getMediaBrowser(connectionCallback: MediaBrowserCompat.ConnectionCallback): MediaBrowserCompat =
        MediaBrowserCompat(context, ComponentName(context, serviceClass), connectionCallback, null)
}
