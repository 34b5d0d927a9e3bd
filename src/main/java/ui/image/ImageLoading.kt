package ui.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads an image from a given URL as a bitmap with a 2x2 target size and shows it in the [ImageView].
 *
 * @param url The URL of the image to be loaded.
 */
public fun ImageView.loadBitmap(url: String?) {
    // Glide decodes the image to fit the 2x2 size given to the target, not the view's measured
    // size.
    Glide
        .with(context)
        .asBitmap()
        .load(url)
        .into(
            object : CustomTarget<Bitmap>(2, 2) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    setImageDrawable(
                        BitmapDrawable(context.resources, resource),
                    )
                }

                // Clearing the drawable drops this view's reference to a bitmap that Glide may
                // reuse once the request is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                    setImageDrawable(null)
                }
            },
        )
}

/**
 * Loads an image from a given URL and displays it in the [ImageView].
 *
 * @param url The URL of the image to be loaded.
 */
public fun ImageView.loadUrl(url: String?) {
    // Here the request is sized from the view itself.
    Glide
        .with(context)
        .load(url)
        .into(this)
}
