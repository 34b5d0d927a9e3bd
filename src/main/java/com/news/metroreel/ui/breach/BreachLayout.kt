/*
 * A NestedScrollView that acts as a Picasso Target and uses the loaded image as its own
 * background. It shows the masthead drawable while loading and again on failure. When the load
 * succeeds, it crops the bitmap to the screen size, blurs it, and layers a gradient above it.
 */
package com.news.metroreel.ui.breach

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.news.metroreel.R
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.ImageUtil
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class BreachLayout(context: Context, attributeSet: AttributeSet?) : NestedScrollView(context, attributeSet), Target {
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        setBackgroundResource(R.drawable.masthead_bg)
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
        setBackgroundResource(R.drawable.masthead_bg)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        // Cropping to the screen's dimensions first makes the background fill the display whatever
        // the source size, and the blur then works on that cropped bitmap.
        val resized = ImageUtil.bitmapScaleCenterCrop(bitmap, AppUtils.getScreenHeight(), AppUtils.getScreenWidth())
        val blurred = ImageUtil.bitmapBlur(context, resized)
        // Blurred image with a gradient overlay on top
        val layers = arrayOfNulls<Drawable>(2)
        layers[0] = BitmapDrawable(resources, blurred)
        // getDrawable is declared nullable, and arrayOfNulls lets the array hold that type. Layer
        // 1 is drawn over layer 0, so the gradient sits on top of the blur.
        layers[1] = context.getDrawable(R.drawable.gradient_background)
        background = LayerDrawable(layers)
    }
}
