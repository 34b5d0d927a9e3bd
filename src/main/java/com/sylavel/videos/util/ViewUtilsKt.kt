/*
 * Extension helpers that reach the ExoPlayer behind a Brightcove view, test strings as
 * vertical-video sources or http(s) URLs, load images with Glide, and set enabled state or
 * visibility on views.
 */
package com.sylavel.videos.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.view.BaseVideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlayer
import com.sylavel.videos.R

/**
 * Returns null when the view's display component is not ExoPlayer-based.
 */
internal fun BaseVideoView.exoPlayerOrNull(): ExoPlayer? = (videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer

/**
 * A null receiver gives false, and the string resource is matched as a case-insensitive substring.
 */
internal fun String?.isVerticalVideoSource(context: Context) = this?.contains(context.getString(R.string.vertical_video_original_source_master_head), ignoreCase = true) == true

fun String?.isHttpUrl() = this?.let { URLUtil.isValidUrl(it) && (it.startsWith("http://") || it.startsWith("https://")) } == true

/**
 * By default the same error drawable serves as both placeholder and error image.
 */
fun ImageView.loadImage(url: String?, placeholderRes: Int = R.drawable.image_load_error, errorRes: Int = R.drawable.image_load_error) {
  Glide.with(context)
    .load(url)
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .transition(DrawableTransitionOptions.withCrossFade())
    .centerCrop()
    .placeholder(placeholderRes)
    .error(errorRes)
    .into(this)
}

/**
 * Alpha is set on every nested ViewGroup as well as this one, and alpha multiplies down the tree,
 * so a group two levels deep shows at 0.4 × 0.4 = 0.16 when disabled.
 */
fun ViewGroup.setEnabledRecursive(enabled: Boolean) {
  isEnabled = enabled
  alpha = if (enabled) 1.0f else 0.4f
  for (i in 0 until childCount) {
    val child = getChildAt(i)
    child.isEnabled = enabled
    if (child is ViewGroup) {
      child.setEnabledRecursive(enabled)
    }
  }
}

fun View.setVisibleOrGone(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Same effect as setVisibleOrGone.
 */
fun View.setViewVisible(visible: Boolean) {
  if (visible) {
    this.visibility = View.VISIBLE
  } else {
    this.visibility = View.GONE
  }
}
