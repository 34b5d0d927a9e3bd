/*
 * An action that opens an image gallery activity for its image list. The intent is built by the
 * frame's intent helper from the frame's color styles and container info, and the activity starts
 * with a slide-from-bottom enter animation.
 */
package com.news.screens.models.base

import androidx.core.app.ActivityOptionsCompat

import com.news.screens.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.ImageData

open class OpenGalleryAction : Action {
    lateinit var imageData: List<ImageData>

    constructor()

    constructor(other: OpenGalleryAction) : super(other) {
        // toList gives the copy its own list, while the ImageData entries themselves are shared.
        imageData = other.imageData.toList()
    }

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        val frame: Frame<*> = frameViewHolder.frame ?: return
        val context = frameViewHolder.itemView.context ?: return
        // Nothing is launched for an empty list; imageData must be set before execute, because
        // reading it unset throws.
        if (imageData.isEmpty()) return
        ActivityOptionsCompat.makeCustomAnimation(
                context, R.anim.slide_from_bottom, 0
        ).toBundle().also { bundle ->
            val intent = frame.intentHelper.createImageGalleryIntent(
                    imageData = imageData,
                    colorStyles = frame.colorStyles,
                    containerInfo = frame.containerInfo
            )
            context.startActivity(intent, bundle)
        }
    }
}
