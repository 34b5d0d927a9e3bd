/*
 * Renders a title frame either as styled text or as an image. The Factory maps the "title" type
 * key to TitleFrame with TitleFrameParams. The frame reports VIEW_TYPE_TITLE, which the
 * ViewHolderFactory registers to build a vertical LinearLayout holding a TextView and then an
 * ImageView. The ViewHolder finds those two children by index and, on bind, shows one of them or
 * neither, depending on the mode, the image and the title.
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
import com.sylavel.newskit.data.api.model.TitleFrameParams

/**
 * Frame showing a title as text or, in image mode, as its image (a masthead or logo).
 */
open class TitleFrame(context: Context, params: TitleFrameParams) : Frame<TitleFrameParams>(context, params) {

    /**
     * The modes are read from JSON as "text" or "image". Any mode other than IMAGE, including a
     * null one, takes the text path in bind.
     */
    enum class Mode {
        @SerializedName("text") TEXT,
        @SerializedName("image") IMAGE
    }

    override val viewType: String
        get() = VIEW_TYPE_TITLE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
    }

    open class Factory : FrameFactory<TitleFrameParams> {
        override fun make(context: Context, params: TitleFrameParams) = TitleFrame(context, params)
        override fun paramClass() = TitleFrameParams::class.java
        override fun typeKey() = "title"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_TITLE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Child order matters: the ViewHolder casts index 0 to TextView and index 1 to
                // ImageView, so reordering these addView calls breaks those casts.
                addView(TextView(parent.context))
                // adjustViewBounds lets the ImageView resize its bounds to keep the image's aspect
                // ratio inside the wrap_content row.
                addView(ImageView(parent.context).apply { adjustViewBounds = true })
            }
            return ViewHolder(layout)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<TitleFrame>(itemView) {
        protected val titleView: TextView = (itemView as ViewGroup).getChildAt(0) as TextView
        protected val imageView: ImageView = (itemView as ViewGroup).getChildAt(1) as ImageView

        override fun bind(frame: TitleFrame) {
            super.bind(frame)
            val params = frame.params
            val image = params.image
            // Image mode shows the image in place of the text; without an image the text stays.
            val showImage = params.mode == Mode.IMAGE && image != null
            imageView.visibility = if (showImage) View.VISIBLE else View.GONE
            // The !! cannot fail here, because showImage is only true when image is non-null.
            if (showImage) frame.imageLoader.loadInto(image!!, imageView)
            val title = params.title
            // Worked cases: IMAGE with an image shows only the image. IMAGE without an image but
            // with a title falls back to the text. Any mode with no image shown and no title hides
            // both views.
            titleView.visibility = if (!showImage && title != null) View.VISIBLE else View.GONE
            if (!showImage && title != null) bindTextView(titleView, title)
        }
    }

    companion object {
        const val VIEW_TYPE_TITLE = "TitleFrame.VIEW_TYPE_TITLE"
    }
}
