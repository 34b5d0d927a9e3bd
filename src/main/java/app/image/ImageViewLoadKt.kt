/*
 * Loads a possibly null URL into an ImageView through Glide. It caches all variants on disk,
 * cross-fades the image in and center-crops it, and shows drawable resources while loading and on
 * failure.
 */
@file:JvmName("ImageViewLoadKt")

package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.sylavel.api.article.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun ImageView.loadImage(url: String?) {
    loadImageWithPlaceholders(url)
}

fun ImageView.loadImageWithError(url: String?, @DrawableRes error: Int) {
    // The caller's error drawable also serves as the loading placeholder.
    loadImageWithPlaceholders(url, placeholder = error, error = error)
}

fun ImageView.loadImageWithPlaceholders(
    url: String?,
    @DrawableRes placeholder: Int = R.drawable.image_load_error,
    @DrawableRes error: Int = R.drawable.image_load_error
) {
    // Both the placeholder and the error drawable default to image_load_error when no resource is
    // passed.
    Glide
        .with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(DrawableTransitionOptions.withCrossFade())
        .centerCrop()
        .placeholder(placeholder)
        .error(error)
        .into(this)
}
