package com.news.screens.ui.tools

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * A Glide load into a view; cancelling it clears the view's target.
 */
class GlideImageRequest(
    private val context: Context,
    private val target: Target<*>
) : ImageLoader.ImageRequest {
    override fun cancel() {
        Glide.with(context).clear(target)
    }
}
