/*
 * Sets the ImageView's margins from the MEMenuImage's margin, then loads the wrapped Image into
 * the view.
 */
package com.news.metroreel.frame.model

import android.view.ViewGroup
import android.widget.ImageView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.extensions.ContextExtension

fun ImageLoader.loadInto(image: MEMenuImage, imageView: ImageView): ImageLoader.ImageRequest? {
    if (image.margin != null) {
        (imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.leftMargin = ContextExtension.dpToPx(imageView.context, image.margin.left)
            it.topMargin = ContextExtension.dpToPx(imageView.context, image.margin.top)
            it.rightMargin = ContextExtension.dpToPx(imageView.context, image.margin.right)
            it.bottomMargin = ContextExtension.dpToPx(imageView.context, image.margin.bottom)
        }
    }
    return loadInto(image.image, imageView)
}
