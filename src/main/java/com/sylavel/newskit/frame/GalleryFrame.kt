/*
 * Shows a gallery teaser, an optional thumbnail with up to four optional text lines, and opens the
 * gallery's images full screen when tapped. GalleryFrame turns the params' entries into ImageData
 * for the gallery intent. Factory builds frames for the "gallery" type key. ViewHolderFactory
 * builds an image above a vertical column of four TextViews, which ViewHolder finds by index. On
 * bind the outer layout's orientation follows the params' style, so the same views serve both the
 * stacked and the side-by-side layout.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.annotations.SerializedName
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.ImageData
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.GalleryFrameParams

/**
 * A gallery teaser: thumbnail, label, title, date and a photo-count badge; tapping it opens the
 * gallery's photos full screen.
 */
open class GalleryFrame(context: Context, params: GalleryFrameParams) : Frame<GalleryFrameParams>(context, params) {

    /**
     * Thumbnail above the texts, or beside them.
     */
    enum class GalleryStyle {
        /**
         * The serialized names map the params' style strings to these constants. The view holder
         * lays out any style other than HORIZONTAL vertically, and that includes a missing style.
         */
        @SerializedName("vertical") VERTICAL,
        @SerializedName("horizontal") HORIZONTAL
    }

    override val viewType: String
        get() = VIEW_TYPE_GALLERY

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.label, textStyles)
        applyTextStylesToText(params.date, textStyles)
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.photosBadge, textStyles)
    }

    /**
     * The photos of the gallery entries that have an image.
     */
    open fun imageData(): List<ImageData> = params.entries.orEmpty().mapNotNull { entry ->
        entry.image?.let { image ->
            ImageData().apply {
                // mapNotNull drops entries without an image, so the list can be shorter than the
                // entries. For example, three entries with one lacking an image give two
                // ImageData. Caption and credit are copied as they are, nulls included.
                this.image = image
                caption = entry.caption
                credit = entry.credit
            }
        }
    }

    open fun openGallery(context: Context) {
        val images = imageData()
        // With no imaged entries no intent is started, so tapping the teaser does nothing.
        if (images.isEmpty()) return
        context.startActivity(intentHelper.createGalleryIntent(images, colorStyles, 0, containerInfo, null))
    }

    open class Factory : FrameFactory<GalleryFrameParams> {
        override fun make(context: Context, params: GalleryFrameParams) = GalleryFrame(context, params)
        override fun paramClass() = GalleryFrameParams::class.java
        override fun typeKey() = "gallery"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_GALLERY)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            val context = parent.context
            val texts = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The four TextViews are, in order, label, title, date and photo badge, the order
                // ViewHolder reads them back by index.
                repeat(4) { addView(TextView(context)) }
            }
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // adjustViewBounds lets the ImageView resize to keep the thumbnail's aspect ratio.
                addView(ImageView(context).apply { adjustViewBounds = true })
                addView(texts)
            }
            return ViewHolder(layout)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<GalleryFrame>(itemView) {
        private val layout = itemView as LinearLayout
        protected val thumbnailView: ImageView = layout.getChildAt(0) as ImageView
        /**
         * These indices must match makeViewHolder: the image is at 0 and the text column at 1, and
         * inside the column the label, title, date and badge are at 0 to 3.
         */
        private val texts = layout.getChildAt(1) as ViewGroup
        protected val labelView: TextView = texts.getChildAt(0) as TextView
        protected val titleView: TextView = texts.getChildAt(1) as TextView
        protected val dateView: TextView = texts.getChildAt(2) as TextView
        protected val photosBadgeView: TextView = texts.getChildAt(3) as TextView

        override fun bind(frame: GalleryFrame) {
            super.bind(frame)
            val params = frame.params
            // Only HORIZONTAL puts the thumbnail beside the texts; a null style falls back to
            // VERTICAL.
            layout.orientation = if (params.style == GalleryStyle.HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            val thumbnail = params.thumbnail
            // GONE rather than INVISIBLE, so a missing thumbnail takes no space. Visibility is set
            // on every bind because a recycled holder still carries the previous frame's state.
            thumbnailView.visibility = if (thumbnail != null) View.VISIBLE else View.GONE
            thumbnail?.let { frame.imageLoader.loadInto(it, thumbnailView) }
            bindOptional(labelView, params.label)
            bindOptional(titleView, params.title)
            bindOptional(dateView, params.date)
            bindOptional(photosBadgeView, params.photosBadge)
            itemView.setOnClickListener { frame.openGallery(it.context) }
        }

        /**
         * Hides the view when its text is null and binds it otherwise, resetting visibility each
         * time so recycled views do not keep an earlier frame's state.
         */
        private fun bindOptional(view: TextView, text: Text?) {
            view.visibility = if (text != null) View.VISIBLE else View.GONE
            text?.let { bindTextView(view, it) }
        }

        override fun unbind() {
            // Clears the click so a recycled item cannot open the previous frame's gallery.
            itemView.setOnClickListener(null)
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_GALLERY = "GalleryFrame.VIEW_TYPE_GALLERY"
    }
}
