/*
 * Renders a caption frame that adds an icon, drawn as a glyph from the app's icon font, next to
 * the base caption. Factory builds the frame from MEImageCaptionFrameParams under the
 * metrosImageCaption key. ViewHolderFactory inflates the layout for that same key and creates the
 * private ViewHolder. The holder binds the base caption first and then the icon. Styling runs in
 * two places: setFrameTextStyle hands the icon to the shared text-style logic, and bind reads the
 * icon's own style entry again to set its colour and size.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.news.metroreel.R
import com.news.metroreel.util.AppUtils
import com.news.screens.frames.FrameFactory
import com.sylavel.newskit.frame.CaptionFrame

class MEImageCaptionFrame(
        context: Context,
        meImageCaptionFrameParams: MEImageCaptionFrameParams
) : CaptionFrame(context, meImageCaptionFrameParams) {

    /**
     * This key must match Factory.typeKey and ViewHolderFactory.getViewTypes. The three together
     * pair this frame with its holder, so changing one means changing all three.
     */
    override val viewType: String
        get() = STYLE_MEIMAGECAPTION

    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        // Because the cast is nullable, a null params skips the icon styling and only the base
        // caption styles apply.
        val meImageCaptionFrameParams = params as MEImageCaptionFrameParams?
        meImageCaptionFrameParams?.let {
            meImageCaptionFrameParams.icon?.let {
                applyTextStylesToText(it, textStyles)
            }
        }
    }


    private class ViewHolder(itemView: View) : CaptionFrame.ViewHolder(itemView) {

        private val iconView = itemView.findViewById<TextView>(R.id.icon_image_view)

        override fun bind(frame: CaptionFrame) {
            // The base caption is bound first. The icon steps below only touch iconView, so they
            // add to the super binding without undoing it.
            super.bind(frame)

            (frame.params as? MEImageCaptionFrameParams)?.let { params ->
                (params.icon)?.let { icon ->
                    iconView.typeface = AppUtils.getTypeface(itemView.context, itemView.context.resources.getString(R.string.font_app_icons))
                    // The typeface is set before the text so that the private-use code points
                    // produced below are drawn from the icon font.
                    bindTextView(iconView, icon)
                    // This replaces any text that bindTextView put on iconView. A null or unknown
                    // name, such as "video", falls to the else branch and gives an empty string,
                    // so no glyph is shown.
                    iconView.text = getUnicodeForIcon(icon.text)


                    // If textStyleID has no entry in textStyles, iconView keeps the colour and
                    // size it got from bindTextView. Color.parseColor throws on a colour string it
                    // cannot parse.
                    frame.textStyles[icon.textStyleID]?.textStyle?.let {
                        it.textColor?.let {
                            iconView.setTextColor(Color.parseColor(it))
                        }
                        it.fontSize.let {
                            // The single-float setTextSize treats the value as scaled pixels (sp).
                            iconView.setTextSize(it.toFloat())
                        }
                    }
                }
            }
        }

        // Maps a caption icon name to its glyph in the app icon font
        private fun getUnicodeForIcon(captionIcon: String?) = when (captionIcon) {
            CAPTION_ICON_CLOSEQUOTE -> "\uE901"
            CAPTION_ICON_PLAY -> "\uE900"
            CAPTION_ICON_IMAGE -> "\uE907"
            CAPTION_ICON_COMMENTS -> "\uE909"
            CAPTION_ICON_LOCK -> "\uE904"
            CAPTION_ICON_CLOCK -> "\uE906"
            CAPTION_ICON_GALLERY -> "\uE908"
            else -> ""
        }
    }

    /**
     * Pairs MEImageCaptionFrameParams with the frame type key, so params of this class are built
     * into an MEImageCaptionFrame.
     */
    class Factory : FrameFactory<MEImageCaptionFrameParams> {

        override fun paramClass(): Class<MEImageCaptionFrameParams> {
            return MEImageCaptionFrameParams::class.java
        }

        override fun make(context: Context, params: MEImageCaptionFrameParams): MEImageCaptionFrame {
            return MEImageCaptionFrame(context, params)
        }

        override fun typeKey() = STYLE_MEIMAGECAPTION
    }

    class ViewHolderFactory : CaptionFrame.ViewHolderFactory() {
        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE_MEIMAGECAPTION)
        }

        /**
         * viewTypeId is not used, since this factory only declares one view type. Passing false to
         * inflate returns the view unattached, and the parent attaches it.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): CaptionFrame.ViewHolder {
            val view = inflater.inflate(
                    R.layout.frame_meimage_caption,
                    parent,
                    false
            )
            return MEImageCaptionFrame.ViewHolder(view)
        }

    }

    companion object {
        /**
         * This value is shared by viewType, Factory.typeKey and getViewTypes. Frame data must use
         * the same string to reach this frame.
         */
        private const val STYLE_MEIMAGECAPTION = "metrosImageCaption"
        private const val CAPTION_ICON_CLOSEQUOTE = "closeQuote"
        private const val CAPTION_ICON_COMMENTS = "comments"
        private const val CAPTION_ICON_CLOCK = "clock"
        private const val CAPTION_ICON_IMAGE = "image"
        private const val CAPTION_ICON_PLAY = "play"
        private const val CAPTION_ICON_LOCK = "lock"
        private const val CAPTION_ICON_GALLERY = "gallery"

    }
}
