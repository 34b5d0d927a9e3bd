/*
 * Loads an Image into an ImageView through Glide, using the inherited imageUriTransformer to build
 * the URL from the image's width and height, and passes DiskCacheStrategy.RESOURCE to the base
 * loader. Circle or rounded-corner shaping is added to the builder before the request starts. The
 * started request is wrapped in a GlideImageRequest and cleared when the view detaches.
 */
package com.news.metroreel.util

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.NCImageView
import com.news.screens.ui.tools.GlideImageLoader
import com.news.screens.ui.tools.GlideImageRequest
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.extensions.dpToPx
import android.graphics.drawable.Drawable
import timber.log.Timber

class MEGlideImageLoader(imageUriTransformer: ImageUriTransformer) : GlideImageLoader(imageUriTransformer, DiskCacheStrategy.RESOURCE) {

    /**
     * A null cornerRadius skips all shaping. The default 0 on a non-square image applies
     * no rounding.
     */
    fun loadInto(image: Image, imageView: ImageView, cornerRadius: Int? = 0): ImageLoader.ImageRequest? {

        // An empty or null URL starts no request and leaves the view untouched, so callers must
        // handle a null return.
        if (TextUtils.isEmpty(image.url))
            return null

        val builder = Glide
                .with(imageView.context)
                .load(imageUriTransformer.transform(image.url, image.width, image.height))

        if (cornerRadius != null) {
            // Circle crop needs a square image whose radius is exactly half its width under
            // integer division: 100x100 with radius 50 is circled, while radius 49 gets rounded
            // corners. With the default 0, a square image of width 0 or 1 also matches, because
            // 0/2 and 1/2 are both 0.
            if ((image.width == image.height) && (cornerRadius == image.width / 2))
                builder.circleCrop()
            else if (cornerRadius > 0)
                // The radius is taken as dp and converted to pixels for RoundedCorners, and a
                // negative radius applies no shaping.
                builder.transform(RoundedCorners(imageView.context.dpToPx(cornerRadius)))
        }

        // Image params are applied only when the view is an NCImageView, and they are applied
        // before the load is started.
        imageView.let {
            (it as? NCImageView)?.applyImageParams(image)

        }

        return GlideImageRequest(
                imageView.context,
                builder
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Failures are logged only when Glide supplies an exception. Returning
                            // false leaves Glide's normal error handling for the target in place.
                            e?.run {
                                Timber.e("Error loading image: %s", this.message)
                            }
                            return false
                        }

                        // Returning false lets Glide set the loaded drawable on the view itself.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    }).into(imageView)
                    .clearOnDetach()
        )
    }

}
