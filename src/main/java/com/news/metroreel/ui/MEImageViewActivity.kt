package com.news.metroreel.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.news.screens.models.Image

/**
 * One image of a frame, full screen on black (MERouter.showImage passes it as KEY_IMAGE). A tap
 * closes it.
 */
class MEImageViewActivity : MEBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        setContentView(imageView)
        (intent.getSerializableExtra(KEY_IMAGE) as? Image)?.let { Glide.with(this).load(it.url).into(imageView) }
    }

    companion object {
        const val KEY_IMAGE = "KEY_IMAGE"
    }
}
