/*
 * Shows one thumbnail image with an optional caption and, on tap, opens a gallery activity built
 * from all entries. Factory builds the frame from ImageGalleryFrameParams under the "imagegallery"
 * key. ViewHolderFactory inflates the layout for the frame's view type, and ViewHolder binds it.
 * On bind the holder rebuilds its imageData list from params.entries, sizing each image to the
 * screen width, then styles the view and loads the thumbnail. The click listener hands that same
 * list to the gallery intent, and unbind clears the image and the listener.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.models.ImageData
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ImageGalleryFrameParams

open class ImageGalleryFrame(
    context: Context,
    params: ImageGalleryFrameParams
) : Frame<ImageGalleryFrameParams>(context, params) {

    companion object {
        /**
         * Returned by viewType and by ViewHolderFactory.getViewTypes, so both must stay the same
         * string for this holder to serve this frame.
         */
        const val VIEW_TYPE_IMAGE_GALLERY =
            "GalleryFrame.VIEW_TYPE_IMAGE_GALLERY"
    }

    override val viewType: String
        get() = VIEW_TYPE_IMAGE_GALLERY

    override fun setFrameTextStyle() {
        // Only the caption gets text styles, and a null caption is passed on unchanged.
        applyTextStylesToText(params.caption, textStyles)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val view = inflater.inflate(R.layout.image_gallery_frame, parent, false)
            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_IMAGE_GALLERY)
        }
    }

    open class ViewHolder(itemView: View): FrameViewHolderRegistry.FrameViewHolder<ImageGalleryFrame>(itemView) {
        /**
         * Rebuilt on every bind by populateImageData and read at click time, so a tap sends the
         * entries of the most recently bound frame.
         */
        protected val imageData = mutableListOf<ImageData>()

        protected val imageView: NCImageView
        protected val captionTextView: TextView
        /**
         * Width of the default display, read once in init; it stays 0 if WINDOW_SERVICE does not
         * give a WindowManager.
         */
        protected val screenWidth: Int
        private val viewToAccessibility: Map<String, (AccessibilityItem) -> Unit>

        override fun getViewToAccessibilityMap(): Map<String, (AccessibilityItem) -> Unit> {
            return viewToAccessibility
        }

        init {
            imageView = itemView.findViewById(R.id.gallery_image_view)
            captionTextView = itemView.findViewById(R.id.caption_text_view)

            val display = (itemView.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                ?.defaultDisplay

            // Screen width stays 0 when no display is available
            val size = Point()
            display?.getSize(size)
            screenWidth = size.x

            // Adds the "caption" and "thumbnail" keys to the base map; on a duplicate key these
            // entries win, because Map plus keeps the right-hand value.
            viewToAccessibility = super.getViewToAccessibilityMap() + mapOf(
                "caption" to assignAccessibility(captionTextView),
                "thumbnail" to assignAccessibility(imageView)
            )
        }

        override fun bind(frame: ImageGalleryFrame) {
            super.bind(frame)

            val params = frame.params
            // Must run before the empty check below, which tests the freshly rebuilt list.
            populateImageData(params)

            params.caption?.let {
                bindTextView(captionTextView, it)
            }

            // An empty list means no entry had an image with a non-blank url, so the old drawable
            // is cleared and no click listener is set; the caption has already been bound.
            if (imageData.isEmpty()) {
                imageView.setImageDrawable(null)
                return
            }

            setupImageView(imageView, frame)

            // Only the thumbnail is loaded here; the entry images are passed on to the gallery
            // intent.
            params.thumbnail?.let {
                addImageRequest(frame.imageLoader.loadInto(it, imageView))
            }

            imageView.setOnClickListener(imageClickListener(frame))
        }

        override fun unbind() {
            // Clearing before super.unbind keeps a recycled holder from showing the old image or
            // opening the previous frame's gallery.
            imageView.setImageDrawable(null)
            imageView.setOnClickListener(null)
            super.unbind()
        }

        /**
         * Returns null for a missing image or a blank url, so mapNotNullTo drops that entry.
         * Otherwise it wraps Image(image) with the given values; credit and caption default to an
         * empty string, not null.
         */
        protected fun createImageData(
            image: Image?,
            credit: String? = "",
            caption: String? = "",
            accessibilityConfig: List<AccessibilityItem>? = null
        ): ImageData? {
            image ?: return null
            if (image.url.isBlank()) return null

            val imageData = ImageData()
            imageData.image = Image(image)
            imageData.credit = credit
            imageData.caption = caption
            imageData.accessibilityConfig = accessibilityConfig
            return imageData
        }

        protected open fun populateImageData(params: ImageGalleryFrameParams) {
            imageData.clear()
            // A null entries list leaves imageData empty. Each entry with an image gets width set
            // to screenWidth and height set to 0 on imageCopy, not on img; on a 1080-pixel display
            // every entry becomes 1080x0. Credit is not passed, so it takes the empty-string
            // default.
            params.entries?.mapNotNullTo(imageData) {
                val imageDataItem = it.image?.let { img ->
                    val imageCopy = Image(img)
                    imageCopy.width = screenWidth
                    imageCopy.height = 0

                    createImageData(imageCopy, caption = it.caption, accessibilityConfig = it.accessibilityConfig)
                }
                imageDataItem
            }
        }

        protected open fun imageClickListener(frame: ImageGalleryFrame): View.OnClickListener {
            return object : DebouncedOnClickListener() {
                override fun onDebouncedClick(view: View) {
                    // The intent is built at click time from the current imageData and
                    // colorStyles. It opens with the slide_from_bottom enter animation and no exit
                    // animation (0).
                    val transitionOptions = ActivityOptionsCompat
                        .makeCustomAnimation(itemView.context, R.anim.slide_from_bottom, 0)
                        .toBundle()

                    val intent = frame.intentHelper.createImageGalleryIntent(
                        imageData, colorStyles, containerInfo = frame.containerInfo
                    )

                    itemView.context.startActivity(intent, transitionOptions)
                }
            }
        }

        protected open fun setupImageView(imageView: NCImageView, frame: ImageGalleryFrame) {
            val params = frame.params
            // "#ffffff" is passed as the default colour when the params give none.
            imageView.setBackgroundColor(
                colorStyleHelper.obtainColor(
                    params.backgroundColor,
                    params.backgroundColorID,
                    colorStyles,
                    "#ffffff"
                )
            )

            // Fill mode, horizontal alignment and vertical alignment come from the thumbnail. Each
            // falls back to COVER, CENTER and TOP when the thumbnail or that value is null.
            imageView.fillMode = frame.params.thumbnail?.fillMode ?: NCImageView.FillMode.COVER
            imageView.horizontalAlignment = frame.params.thumbnail
                ?.horizontalAlignment ?: NCImageView.HorizontalAlignment.CENTER
            imageView.verticalAlignment = frame.params.thumbnail
                ?.verticalAlignment ?: NCImageView.VerticalAlignment.TOP

            imageView.adjustViewBounds = true
        }
    }

    open class Factory: FrameFactory<ImageGalleryFrameParams> {
        override fun make(
            context: Context,
            params: ImageGalleryFrameParams
        ): ImageGalleryFrame {
            return ImageGalleryFrame(context, params)
        }

        override fun paramClass(): Class<ImageGalleryFrameParams> {
            return ImageGalleryFrameParams::class.java
        }

        /**
         * Type key this factory registers ImageGalleryFrameParams under.
         */
        override fun typeKey() = "imagegallery"
    }
}
