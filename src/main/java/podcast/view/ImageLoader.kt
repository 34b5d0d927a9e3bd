/*
 * Loads the image at url into imageView with Glide, and does nothing for a null url.
 */
package podcast.view

import android.widget.ImageView
import com.bumptech.glide.Glide

fun loadImage(imageView: ImageView, url: String?) {
    url?.let {
        Glide.with(imageView.context).load(url).into(imageView)
    }
}
