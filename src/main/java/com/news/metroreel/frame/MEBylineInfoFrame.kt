/*
 * Renders an article byline block made of four parts: author details, an optional Twitter link, a
 * row of byline texts and a brand label. The author details are either a profile with image, name
 * and follow button, or a plain author list. The frame turns params.style into a view type, and
 * ViewHolderFactory inflates the tablet layout only for the double-column type. setFrameTextStyle
 * applies the frame's text styles to each text param. On each bind the view holder clears its
 * dynamic containers, rebuilds them from the frame's params, and switches the author and Twitter
 * sections between visible and gone.
 */
package com.news.metroreel.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.ui.widget.FacetFollowButton
import com.news.metroreel.ui.widget.MEImageView
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.metroreel.util.MEGlideImageLoader
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newskit.frame.DebouncedOnClickListener
import kotlinx.android.extensions.LayoutContainer

class MEBylineInfoFrame(
    context: Context, params: MEBylineInfoFrameParams
) : Frame<MEBylineInfoFrameParams>(context, params) {

    /**
     * Only the two known styles pass through unchanged. For example, "doubleColumn" stays
     * "doubleColumn", while null or any other string becomes "MEBylineInfoFrame".
     */
    override val viewType: String = params.style.let {
        when (it) {
            STYLE_SINGLE_COLUMN -> STYLE_SINGLE_COLUMN
            STYLE_DOUBLE_COLUMN -> STYLE_DOUBLE_COLUMN
            else -> STYLE_DEFAULT
        }
    }

    /**
     * Styles the three byline texts. Each one may be absent, and applyTextStylesToText is passed
     * the nullable value directly.
     */
    private fun applyTextStylesToTextForByline(byline: MEBylineInfoFrameParams.Byline) {
        applyTextStylesToText(byline.readingEstimate, textStyles)
        applyTextStylesToText(byline.divider, textStyles)
        applyTextStylesToText(byline.date, textStyles)
    }

    /**
     * Covers every text the view holder binds (author, author-info name, Twitter text, byline
     * parts and brand), so each reaches the view already styled.
     */
    override fun setFrameTextStyle() {
        params.author?.let {
            applyTextStylesToText(it, textStyles)
        }
        applyTextStylesToText(params.authorInfo?.name, textStyles)
        applyTextStylesToText(params.twitter?.text, textStyles)
        params.byline?.let {
            applyTextStylesToTextForByline(it)
        }

        applyTextStylesToText(params.brand, textStyles)
    }

    /**
     * Registers this frame under the "metrosBylineInfo" key and builds it from
     * MEBylineInfoFrameParams.
     */
    class Factory : FrameFactory<MEBylineInfoFrameParams> {
        override fun make(context: Context, params: MEBylineInfoFrameParams): MEBylineInfoFrame {
            return MEBylineInfoFrame(context, params)
        }

        override fun paramClass(): Class<MEBylineInfoFrameParams> {
            return MEBylineInfoFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }
    }

    /**
     * The view types returned here must match the values viewType can produce. The default and
     * single-column types share the phone layout.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE_SINGLE_COLUMN, STYLE_DOUBLE_COLUMN, STYLE_DEFAULT)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?
        ): FrameViewHolderRegistry.FrameViewHolder<*> {

            return when (viewTypeId) {
                STYLE_SINGLE_COLUMN -> {
                    val view = inflater.inflate(
                        R.layout.frame_metros_byline_info, parent, false
                    )

                    ViewHolder(view)
                }

                STYLE_DOUBLE_COLUMN -> {
                    val view = inflater.inflate(
                        R.layout.frame_metros_byline_info_tablet, parent, false
                    )
                    ViewHolder(view)
                }

                else -> {
                    val view = inflater.inflate(
                        R.layout.frame_metros_byline_info, parent, false
                    )
                    ViewHolder(view)
                }
            }
        }
    }

    /**
     * The views are looked up once per inflated layout. Both layouts must contain these ids,
     * because a missing one fails the non-null field initialisation when the holder is built.
     */
    private class ViewHolder(
        override val containerView: View
    ) : FrameViewHolderRegistry.FrameViewHolder<MEBylineInfoFrame>(containerView), LayoutContainer {

        private val authorsNameListTextView: TextView = itemView.findViewById(R.id.authors_name_list)
        private val authorProfileLayout: ConstraintLayout =
            itemView.findViewById(R.id.author_profile_layout)
        private val authorImageView: MEImageView = itemView.findViewById(R.id.author_image)
        private val authorNameTextView: TextView = itemView.findViewById(R.id.author_name)
        private val followButtonLayout: FrameLayout = itemView.findViewById(R.id.follow_button_layout)
        private val twitterImageView: MEImageView = itemView.findViewById(R.id.twitter_icon)
        private val twitterLayout: ConstraintLayout = itemView.findViewById(R.id.twitter_layout)
        private val twitterNameTextView: TextView = itemView.findViewById(R.id.twitter_name)

        /**
         * Each call appends a new text view to the end of the byline container, so the order of
         * calls sets the left-to-right order of the byline texts.
         */
        private fun addBylineTextView(text: Text) {
            val textView = NoFontPaddingTextView(containerView.findViewById<LinearLayout>(
                R.id.fmbiBylineContainer
            ).context)
            containerView.findViewById<LinearLayout>(R.id.fmbiBylineContainer).addView(textView)
            bindTextView(textView, text)
        }

        /**
         * Does nothing when the author has no navigation. Otherwise it hands navigation to the
         * router together with the holder's colorStyles.
         */
        private fun navigateToAuthorPage(frame: MEBylineInfoFrame) {
            frame.params.authorInfo?.navigation?.let { navigation ->
                (frame.router as MERouter).handleNavigation(
                    frame.context, navigation, colorStyles
                )
            }
        }

        // Opens the handle in the Twitter app when installed, otherwise on the web
        private fun openTwitterHandle(twitterHandle: String) {
            val context = itemView.context
            try {
                // getPackageInfo throws when the Twitter app package is not installed, which sends
                // control to the catch branch and its web URL.
                context.packageManager.getPackageInfo(context.getString(R.string.twitter_package_name), 0)
                val twitterScreenName = context.getString(R.string.twitter_screen_name)
                // substring(1) drops the first character of the handle. For example, "@abc"
                // appends "abc" to the app's screen-name prefix.
                val uri = Uri.parse(twitterScreenName + twitterHandle.substring(1))
                Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } catch (e: Exception) {
                val twitterWebHandle = context.getString(R.string.twitter_web_handle)
                val uri = Uri.parse(twitterWebHandle + twitterHandle.substring(1))
                Intent(Intent.ACTION_VIEW, uri)
            }.let {
                context.startActivity(it)
            }

        }

        /**
         * A recycled holder keeps the children and visibility it had before, so each section below
         * is reset or overwritten before the new data is applied.
         */
        override fun bind(frame: MEBylineInfoFrame) {
            super.bind(frame)

            containerView.findViewById<LinearLayout>(R.id.fmbiAuthorsContainer).removeAllViews()

            // A present authorInfo shows the profile layout and hides the plain list. The let
            // block returns Unit, so the run fallback only runs when authorInfo is null.
            frame.params.authorInfo?.let { authorInfo ->
                authorInfo.image?.let { image ->
                    (frame.imageLoader as MEGlideImageLoader).loadInto(image, authorImageView, 36)
                    authorImageView.setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View) {
                            navigateToAuthorPage(frame)
                        }
                    })
                }

                authorInfo.name?.let { name ->
                    bindTextView(authorNameTextView, name)
                    authorNameTextView.setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View) {
                            navigateToAuthorPage(frame)
                        }
                    })
                }

                // Clearing first stops repeated binds from stacking follow buttons.
                followButtonLayout.removeAllViews()
                val followButton = FacetFollowButton(
                    itemView.context,
                    null,
                    0,
                    true,
                    authorInfo.name?.text?.toString() ?: ""
                )
                // When the author has no route, the facet id is an empty string.
                followButton.facetId = authorInfo.route ?: ""
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                // The button's left margin follows the left inset of the name's text style,
                // converted from dp to px. For example, an inset of 8 gives dpToPx(8), and a
                // missing style or inset gives 0.
                authorInfo.name?.let {
                    val style = frame.textStyles[it.textStyleID]
                    val textInset = style?.textInset
                    lp.leftMargin = ContextExtension.dpToPx(itemView.context, textInset?.left ?: 0)
                }
                followButtonLayout.addView(followButton, lp)

                authorsNameListTextView.gone()
                authorProfileLayout.visibility = View.VISIBLE
            } ?: run {
                frame.params.author?.let {
                    bindTextView(authorsNameListTextView, it)
                    authorProfileLayout.gone()
                }
            }

            // The Twitter row starts hidden and is shown only when the params carry Twitter text.
            twitterLayout.gone()
            frame.params.twitter?.let { twitter ->
                twitter.text?.let { text ->
                    twitterLayout.visibility = View.VISIBLE
                    twitter.icon?.let { icon ->
                        (frame.imageLoader as MEGlideImageLoader).loadInto(icon, twitterImageView, 12)
                    }
                    bindTextView(twitterNameTextView, text)
                    twitterNameTextView.setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View) {
                            // The displayed text itself is used as the handle, and
                            // openTwitterHandle strips its first character.
                            openTwitterHandle(text.text)
                        }
                    })
                }
            }

            // The byline is rebuilt in a fixed order: reading estimate, then divider, then date.
            containerView.findViewById<LinearLayout>(R.id.fmbiBylineContainer).removeAllViews()
            frame.params.byline?.let { byline ->

                byline.readingEstimate?.let { readingEstimate ->
                    addBylineTextView(readingEstimate)
                }

                // The divider is added only when R.bool.is_tablet is false, so tablet byline rows
                // have no divider.
                if (!itemView.context.resources.getBoolean(R.bool.is_tablet)) {
                    byline.divider?.let { divider ->
                        addBylineTextView(divider)
                    }
                }

                // When the date string cannot be parsed, the raw text is shown unchanged.
                byline.date?.let { date ->
                    frame.parseDateStringToCalendar(date.text)?.let { calendar ->
                        val format = frame.getSimpleDateFormat()
                        format.applyPattern(
                            frame.context.getString(R.string.date_time_format_month_day_year_time_am_pm)
                        )
                        // The formatted value overwrites date.text on the params object itself.
                        // AM/PM is lowercased, so for example "3:05 PM" becomes "3:05 pm".
                        date.text =
                            format.format(calendar.time).replace("AM", "am").replace("PM", "pm")
                    }
                    addBylineTextView(date)
                }
            }

            // The brand view is only written when a brand exists; otherwise it keeps whatever it
            // showed before.
            frame.params.brand?.let { brand ->
                bindTextView(containerView.findViewById<NoFontPaddingTextView>(R.id.fmbiBrand), brand)
            }
        }
    }

    /**
     * The style constants double as view type ids for both viewType and ViewHolderFactory.
     */
    companion object {
        private const val TYPE_KEY = "metrosBylineInfo"

        private const val STYLE_SINGLE_COLUMN = "singleColumn"
        private const val STYLE_DOUBLE_COLUMN = "doubleColumn"
        private const val STYLE_DEFAULT = "MEBylineInfoFrame"
    }
}
