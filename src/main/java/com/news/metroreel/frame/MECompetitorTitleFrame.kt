/*
 * Renders a title row with two competitors, each shown by name and small logo, framed by
 * configurable borders. Factory builds the frame from MECompetitorTitleFrameParams, and
 * ViewHolderFactory inflates the layout under the same view type key, so the registry can pair
 * frames with holders. ViewHolder looks up its child views once. Its bind copies the title and
 * names into text views, loads logos through the frame's image loader, hides any name or logo
 * whose value is null, and then applies borders and padding.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.news.metroreel.R
import com.news.metroreel.frame.model.Border
import com.news.metroreel.ui.widget.MEImageView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Padding

class MECompetitorTitleFrame(context: Context, params: MECompetitorTitleFrameParams) :
        Frame<MECompetitorTitleFrameParams>(context, params) {
    /**
     * Maps the view type key and parameter class to a new frame for each params object.
     */
    class Factory : FrameFactory<MECompetitorTitleFrameParams> {
        override fun typeKey(): String {
            return VIEW_TYPE
        }

        override fun paramClass(): Class<MECompetitorTitleFrameParams> {
            return MECompetitorTitleFrameParams::class.java
        }

        override fun make(context: Context,
                          params: MECompetitorTitleFrameParams): MECompetitorTitleFrame {
            return MECompetitorTitleFrame(context, params)
        }
    }

    /**
     * Caches child view references from the inflated layout so that bind does no lookups; the
     * border views and container are assigned in init.
     */
    private class ViewHolder internal constructor(itemView: View) :
            FrameViewHolderRegistry.FrameViewHolder<MECompetitorTitleFrame>(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        private val competitorLeftTextView: TextView = itemView.findViewById(R.id.left_competitor_name)
        private val competitorRightTextView: TextView = itemView.findViewById(R.id.right_competitor_name)
        private val competitorLeftImageView: MEImageView = itemView.findViewById(R.id.left_competitor_image)
        private val competitorRightImageView: MEImageView = itemView.findViewById(R.id.right_competitor_image)
        private val borderRightView: View
        private val borderLeftView: View
        private val borderTopView: View
        private val borderBottomView: View
        private var container: ConstraintLayout
        /**
         * Each competitor side is handled on its own, so one side can show a name with no logo
         * when only its URL is null.
         */
        override fun bind(frame: MECompetitorTitleFrame) {
            super.bind(frame)

            val title = frame.params.title
            title?.let { bindTextView(titleTextView, it) }

            val leftCompetitor = frame.params.leftCompetitor?.name
            // VISIBLE is set explicitly here because a recycled holder may have had this view set
            // to GONE by an earlier bind.
            leftCompetitor?.let {
                bindTextView(competitorLeftTextView, it)
                competitorLeftTextView.visibility = VISIBLE
            } ?: run {
                competitorLeftTextView.visibility = GONE
            }
            val rightCompetitor = frame.params.rightCompetitor?.name
            rightCompetitor?.let {
                bindTextView(competitorRightTextView, it)
                competitorRightTextView.visibility = VISIBLE
            } ?: run {
                competitorRightTextView.visibility = GONE
            }

            val leftCompetitorImage = frame.params.leftCompetitor?.logoUrlSmall
            // When the competitor or its logo URL is null, the image view is hidden instead of
            // being loaded.
            leftCompetitorImage?.let {
                frame.imageLoader.loadInto(it, competitorLeftImageView)
                competitorLeftImageView.visibility = VISIBLE
            } ?: run {
                competitorLeftImageView.visibility = GONE
            }

            val rightCompetitorImage = frame.params.rightCompetitor?.logoUrlSmall
            rightCompetitorImage?.let {
                frame.imageLoader.loadInto(it, competitorRightImageView)
                competitorRightImageView.visibility = VISIBLE
            } ?: run {
                competitorRightImageView.visibility = GONE
            }

            // A null border falls back to Border.empty(), so setBorders always gets a value.
            val border = frame.params.border ?: Border.empty()

            // assure any default padding is added
            frame.params.padding = frame.params.padding ?: Padding().apply {
                left = frame.leftMargin
                top = frame.topMargin
                right = frame.rightMargin
                bottom = frame.bottomMargin
            }

            // Runs after the padding default above, so the padding passed here is never null.
            frame.setBorders(border, borderLeftView, borderTopView, borderRightView, borderBottomView, container, itemView.context, frame.params.padding)

        }

        /**
         * Runs after the property initializers above and fills the border and container fields
         * that have no initializer.
         */
        init {
            borderLeftView = itemView.findViewById(R.id.border_left)
            borderTopView = itemView.findViewById(R.id.border_top)
            borderRightView = itemView.findViewById(R.id.border_right)
            borderBottomView = itemView.findViewById(R.id.border_bottom)
            container = itemView.findViewById(R.id.container_layout)
        }
    }

    override val viewType: String
        get() = VIEW_TYPE

    /**
     * The safe calls skip a side that has no competitor.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params!!.title, textStyles)
        applyTextStylesToText(params!!.leftCompetitor?.name, textStyles)
        applyTextStylesToText(params!!.rightCompetitor?.name, textStyles)
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): FrameViewHolderRegistry.FrameViewHolder<*> {
            // attachToRoot is false because the parent adds the view itself; passing the parent
            // still lets layout params resolve.
            val view = inflater.inflate(R.layout.frame_metros_competitor_title, parent, false)
            return ViewHolder(view)
        }
    }

    companion object {
        /**
         * Shared by Factory, viewType and ViewHolderFactory, so frames and holders match under one
         * key.
         */
        private const val VIEW_TYPE = "metrosCompetitorTitle"
        private const val STYLE = "metrosCompetitorTitle"
    }
}
