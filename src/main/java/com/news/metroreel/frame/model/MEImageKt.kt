/*
 * Adds a load overload for MEImage: it passes any margin to applyFromScreenKit with the view's
 * layout params first, then loads the image.
 */
package com.news.metroreel.frame.model

import android.widget.ImageView
import com.news.metroreel.util.applyFromScreenKit
import com.news.screens.ui.tools.ImageLoader

fun ImageLoader.load(image: MEImage, imageView: ImageView): ImageLoader.ImageRequest? {
    image.margin?.also {
        it.applyFromScreenKit(imageView.context, imageView.layoutParams)
    }
    return loadInto(image, imageView)
}
