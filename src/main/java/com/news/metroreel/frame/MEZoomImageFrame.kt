/*
 * Shows one image in a pinch-zoomable view with an optional caption, as a screen frame. Factory
 * builds the frame from its params, ViewHolderFactory inflates the layout for its view type, and
 * the view holder binds the frame. On bind, Glide loads the image URL as a bitmap into the zoom
 * view. When the bitmap arrives, zoom settings are reset, and a scale listener changes the
 * double-tap target and touch handling as the user zooms in or out. The holder's open zoom fields
 * are read in initZoomImage, so changes to them apply on the next loaded bitmap.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.news.metroreel.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry

class MEZoomImageFrame(context: Context, frameParams: MEZoomImageFrameParams) : Frame<MEZoomImageFrameParams>(context, frameParams) {

    companion object {
        const val FRAME_FACTORY_TYPE_KEY = "metrosZoomImage"

        val VIEW_TYPE_DEFAULT = "MEZoomImageFrame.VIEW_TYPE"

        val VIEW_TYPE_LAYOUT_MAP = mapOf(
                VIEW_TYPE_DEFAULT to R.layout.frame_zoom_image
        )
    }

    class Factory : FrameFactory<MEZoomImageFrameParams> {
        override fun typeKey() = FRAME_FACTORY_TYPE_KEY
        override fun paramClass() = MEZoomImageFrameParams::class.java
        override fun make(context: Context, params: MEZoomImageFrameParams) =
                MEZoomImageFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<MEZoomImageFrameViewHolder> {

        fun getLayoutId(viewTypeId: String?): Int = viewTypeId?.let {
            // An unknown key falls back to the map's first layout, which is frame_zoom_image since
            // the map has one entry. Only a null key gives metros_frame_playdetails.
            VIEW_TYPE_LAYOUT_MAP[it] ?: VIEW_TYPE_LAYOUT_MAP.values.toTypedArray()[0]
        } ?: R.layout.metros_frame_playdetails

        override fun getViewTypes() = VIEW_TYPE_LAYOUT_MAP.keys.toTypedArray()

        override
        fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): MEZoomImageFrameViewHolder {
            val view = inflater.inflate(getLayoutId(viewTypeId), parent, false)
            return MEZoomImageFrameViewHolder(view)
        }
    }

    open class MEZoomImageFrameViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEZoomImageFrame>(itemView) {
        val zoomImageView: SubsamplingScaleImageView = itemView.findViewById(R.id.zoom_image_frame_view)
        val zoomImageLabel: TextView = itemView.findViewById(R.id.zoom_image_label)

        /**
         * These defaults are copied into the view in initZoomImage. doubleTapZoomStyle is passed
         * to the library unchanged.
         */
        open var zoomMaxScale = 5F
        open var doubleTapZoomDuration = 250
        open var doubleTapZoomScale = 3F
        open var doubleTapZoomStyle = 2

        /**
         * The last request's target is kept so a rebind can cancel it before starting another load
         * into the same view.
         */
        private var imageTarget: CustomTarget<Bitmap>? = null

        private fun initImage(params: MEZoomImageFrameParams) {
            val url = params.image.url

            // Clearing the old target stops an earlier load from a recycled holder from later
            // placing a stale bitmap in this view.
            imageTarget?.let { Glide.with(itemView.context).clear(it) }
            imageTarget = Glide.with(itemView.context)
                    .asBitmap()
                    .load(url)
                    .error(ContextCompat.getDrawable(itemView.context, R.drawable.placeholder_image))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                        ) {
                            zoomImageView.setImage(ImageSource.bitmap(resource))
                            // Runs after setImage so each new bitmap starts at the reset scale and
                            // centre with this holder's zoom settings.
                            initZoomImage()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // The error drawable is the placeholder_image given to error() above,
                            // shown as the view's background.
                            zoomImageView.background = errorDrawable
                        }
                    })

            // A null label hides the caption view, so a recycled holder shows no earlier text.
            params.label?.let {
                bindTextView(zoomImageLabel, it)
                zoomImageLabel.visibility = View.VISIBLE
            } ?: run {
                zoomImageLabel.visibility = View.GONE
            }
        }

        override fun bind(frame: MEZoomImageFrame) {
            super.bind(frame)
            initImage(frame.params)
        }

        protected fun initZoomImage() {
            zoomImageView.resetScaleAndCenter()

            zoomImageView.maxScale = zoomMaxScale
            zoomImageView.setDoubleTapZoomDuration(doubleTapZoomDuration)
            zoomImageView.setDoubleTapZoomScale(doubleTapZoomScale)
            zoomImageView.setDoubleTapZoomStyle(doubleTapZoomStyle)

            zoomImageView.setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
                override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                }

                // Once zoomed in, a double tap goes to max scale and the view keeps swipe gestures from its parent
                override fun onScaleChanged(newScale: Float, origin: Int) {
                    // With the defaults, zooming to 3.5 makes the next double tap go to maxScale 5
                    // and takes swipes from the parent. Back at 1.0, double tap returns to 3 and
                    // the touch listener is cleared.
                    if (newScale >= doubleTapZoomScale) {
                        zoomImageView.setDoubleTapZoomScale(zoomImageView.maxScale)
                        toggleZoomTouchListener(zoomImageView, true)
                    } else {
                        zoomImageView.setDoubleTapZoomScale(doubleTapZoomScale)
                        toggleZoomTouchListener(zoomImageView, false)
                    }
                }
            })
        }

        /**
         * Disabling sets the touch listener to null, so the view no longer holds a touch listener
         * of its own.
         */
        protected fun toggleZoomTouchListener(zoomImageView: SubsamplingScaleImageView, enable: Boolean) {
            if (enable) {
                takeSwipeGestureFromParent(zoomImageView)
            } else {
                zoomImageView.setOnTouchListener(null)
            }
        }
    }

    override val viewType: String = VIEW_TYPE_DEFAULT

    override fun setFrameTextStyle() {
        // The label may be null and is passed as is with the frame's text styles.
        applyTextStylesToText(params.label, textStyles)
    }
}
