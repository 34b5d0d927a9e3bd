/*
 * Renders a horoscope sign tile with an image, sign name and date taken from ArticleFrameParams,
 * and opens the linked article when the tile is tapped. Factory registers the frame under the
 * metrosZodiacSign type key. The frame reports VIEW_TYPE_ME_ZODIAC_SIGN as its view type.
 * ViewHolderFactory answers that view type with a holder built from the zodiac sign layout.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.news.metroreel.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.frame.BaseArticleFrame
import kotlinx.android.extensions.LayoutContainer

class MEZodiacSignFrame(context: Context, params: ArticleFrameParams) : BaseArticleFrame<ArticleFrameParams>(context, params) {

    class Factory : FrameFactory<ArticleFrameParams> {
        override fun make(context: Context, params: ArticleFrameParams): Frame<ArticleFrameParams> {
            return MEZodiacSignFrame(context, params)
        }

        override fun typeKey(): String {
            return TYPE
        }

        override fun paramClass(): Class<ArticleFrameParams> {
            return ArticleFrameParams::class.java
        }

        companion object {
            const val TYPE = "metrosZodiacSign"
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_ME_ZODIAC_SIGN)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            return ViewHolder(inflater.inflate(getLayoutId(viewTypeId), parent, false) as View)
        }

        @LayoutRes
        fun getLayoutId(viewTypeId: String): Int {
            return R.layout.frame_metros_zodiac_sign
        }
    }

    /**
     * Must equal the string ViewHolderFactory lists, so that factory's ViewHolder is the one
     * created for this frame.
     */
    override val viewType: String = VIEW_TYPE_ME_ZODIAC_SIGN

    class ViewHolder(override val containerView: View) : BaseArticleFrame.ViewHolder(containerView), LayoutContainer {
        private val zodiacImageView: ImageView = itemView.findViewById(R.id.zodiac_image)
        private val zodiacSign: TextView = itemView.findViewById(R.id.zodiac_sign)
        private val zodiacDate: TextView = itemView.findViewById(R.id.zodiac_date)

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            // The cast throws if any other kind of BaseArticleFrame is bound to this holder.
            val params = (frame as MEZodiacSignFrame).params
            // A null title or date skips the bind, so that text view keeps whatever content it
            // already had.
            if (params.title != null) {
                bindTextView(zodiacSign, params.title)
            }

            if (params.date != null) {
                bindTextView(zodiacDate, params.date)
            }

            // The tap listener is set only when an image exists; without one the image view is
            // hidden.
            if (params.image != null) {
                frame.imageLoader.loadInto(params.image!!, zodiacImageView)
                zodiacImageView.visibility = View.VISIBLE
                itemView.setOnClickListener {
                    // Without an article id or a container id a tap does nothing; otherwise
                    // goToScreen receives a one-item list holding the article id, that same id as
                    // the selected article, the container id and the horoscopeArticle string.
                    if (params.articleId != null && frame.containerInfo?.id != null) {
                        frame.router.goToScreen(itemView.context, listOf(params.articleId!!), colorStyles, params.articleId!!, frame.containerInfo!!.id, "horoscopeArticle", null, null)
                    }
                }
            } else {
                zodiacImageView.visibility = View.GONE
            }
        }

    }

    companion object {
        const val VIEW_TYPE_ME_ZODIAC_SIGN = "MEZodiacSignFrame"
    }
}
