package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.sylavel.api.article.R
import of.h_2

fun ImageView.loadImage(url: String?) {
    loadImageWithPlaceholders(url)
}

fun ImageView.loadImageWithError(url: String?, @DrawableRes error: Int) {
    loadImageWithPlaceholders(url, placeholder = error)
}

/**
 * Both drawables default to image_load_error, so callers that pass neither see the same image
 * while loading and on failure.
 */
fun ImageView.loadImageWithPlaceholders(
    url: String?,
    @DrawableRes placeholder: Int = R.drawable.image_load_error,
    @DrawableRes error: Int = R.drawable.image_load_error
) {
    Glide
        .with(context)
        .load(url)
        .g(gf.a_2.a)
        .X0(h_2.k())
        .m()
        .f0(placeholder)
        .j(error)
        .into(this)
}
