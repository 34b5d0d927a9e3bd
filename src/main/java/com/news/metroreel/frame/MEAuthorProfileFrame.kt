/*
 * Shows an author profile card within the screens frame framework. The Factory builds the frame
 * from its params, and the ViewHolderFactory inflates the matching layout under the same VIEW_TYPE
 * key. ViewHolder.bind then copies the params into the views: the avatar, name, title and optional
 * bio, then the email and Twitter rows with their click intents, and finally a freshly built
 * follow button. Text styles are applied to the params' Text objects in setFrameTextStyle, so bind
 * only reads already-styled text.
 */
package com.news.metroreel.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.news.metroreel.R
import com.news.metroreel.ui.widget.FacetFollowButton
import com.news.metroreel.ui.widget.MEImageView
import com.news.metroreel.util.MEGlideImageLoader
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.util.extensions.ContextExtension

class MEAuthorProfileFrame(context: Context, params: MEAuthorProfileFrameParams) :
    Frame<MEAuthorProfileFrameParams>(context, params) {
    override val viewType: String = VIEW_TYPE

    /**
     * Styling works on the Text objects held in params. Email and Twitter text are safe-called, so
     * a missing account is simply skipped.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.name, textStyles)
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.bio, textStyles)
        applyTextStylesToText(params.email?.text, textStyles)
        applyTextStylesToText(params.twitter?.text, textStyles)
    }

    /**
     * paramClass tells the framework which class to deserialize frame params into. typeKey links
     * those params to this factory.
     */
    class Factory : FrameFactory<MEAuthorProfileFrameParams> {
        override fun make(context: Context, params: MEAuthorProfileFrameParams): MEAuthorProfileFrame {
            return MEAuthorProfileFrame(context, params)
        }

        override fun paramClass(): Class<MEAuthorProfileFrameParams> = MEAuthorProfileFrameParams::class.java

        override fun typeKey(): String = VIEW_TYPE
    }

    /**
     * Returns holders for the same VIEW_TYPE key that Factory reports, which is how a frame is
     * paired with its layout.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): FrameViewHolderRegistry.FrameViewHolder<*> {
            return ViewHolder(
                inflater.inflate(R.layout.frame_metros_author_profile, parent, false)
            )
        }
    }

    /**
     * Views are looked up once, when the holder is created. Because a holder is reused for
     * different frames, bind resets each text view or visibility whose field may be absent.
     */
    internal class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<MEAuthorProfileFrame>(itemView) {
        private val authorImageView: MEImageView =
            itemView.findViewById(R.id.author_image)
        private val authorNameTextView: TextView =
            itemView.findViewById(R.id.author_name)
        private val authorTitleTextView: TextView =
            itemView.findViewById(R.id.author_title)
        private val authorBioTextView: TextView =
            itemView.findViewById(R.id.author_bio)
        private val followButtonLayout: FrameLayout =
            itemView.findViewById(R.id.follow_button_layout)

        private val emailLayout: FrameLayout =
            itemView.findViewById(R.id.email_layout)
        private val emailImageView: MEImageView =
            itemView.findViewById(R.id.email_image)
        private val emailAddressTextView: TextView =
            itemView.findViewById(R.id.email_address)

        private val twitterLayout: FrameLayout =
            itemView.findViewById(R.id.twitter_layout)
        private val twitterImageView: MEImageView =
            itemView.findViewById(R.id.twitter_image)
        private val twitterUrlTextView: TextView =
            itemView.findViewById(R.id.twitter_url)

        override fun bind(frame: MEAuthorProfileFrame) {
            super.bind(frame)
            // Requires the frame's image loader to be an MEGlideImageLoader; with any other loader
            // the cast throws ClassCastException.
            frame.params.image?.let { image ->
                (frame.imageLoader as MEGlideImageLoader).loadInto(image, authorImageView, 36)
            }
            // A null name or title clears the text, so a reused holder does not keep the previous
            // author's value.
            frame.params.name?.let {name -> bindTextView(authorNameTextView, name) } ?: run { authorNameTextView.text = "" }
            frame.params.title?.let {title -> bindTextView(authorTitleTextView, title) } ?: run { authorTitleTextView.text = "" }

            // The bio is shown only when it exists and its text is not blank. A whitespace-only
            // bio is hidden like a missing one.
            frame.params.bio?.let { bio ->
                if (!bio.text.isBlank()) {
                    bindTextView(authorBioTextView, bio)
                    authorBioTextView.visibility = View.VISIBLE
                } else {
                    authorBioTextView.visibility = View.GONE
                }
            }?:run {
                authorBioTextView.visibility = View.GONE
            }

            // bind email info
            frame.params.email?.let { email ->
                email.icon?.let { frame.imageLoader.loadInto(it, emailImageView) }
                email.text?.let {
                    bindTextView(emailAddressTextView, it)
                    // Sets the icon's top margin to the text style's top inset, converted from dp
                    // to px. For example, an inset of 4 gives 4dp in pixels, while a missing style
                    // or one that is not a FrameTextStyle gives 0.
                    val emailImageViewLayoutParams =
                        emailImageView.layoutParams as ViewGroup.MarginLayoutParams
                    emailImageViewLayoutParams.topMargin = ContextExtension.dpToPx(itemView.context,
                        (frame.textStyles[it.textStyleID] as? FrameTextStyle)?.textInset?.top?:0)
                }
                emailLayout.visibility = View.VISIBLE
                // The listener is reattached on every bind and captures this frame's email. It
                // opens a mailto URI whose subject comes from a string resource filled with the
                // app label, and does nothing when the address is null.
                emailAddressTextView.setOnClickListener {
                    val emailIntent = Intent(Intent.ACTION_VIEW)
                    val emailSubject = itemView.context.getString(
                        R.string.author_profile_email_subject, itemView.context.getString(R.string.app_label))
                    val address = email.address ?: return@setOnClickListener
                    val emailUri = Uri.parse("mailto:$address?subject=$emailSubject")
                    emailIntent.data = emailUri
                    itemView.context.startActivity(emailIntent)
                }
            }?:run {
                emailLayout.visibility = View.GONE
            }

            // bind twitter info
            frame.params.twitter?.let { twitter ->
                twitter.icon?.let { frame.imageLoader.loadInto(it, twitterImageView) }
                twitter.text?.let {
                    bindTextView(twitterUrlTextView, it)
                    val emailImageViewLayoutParams =
                        twitterImageView.layoutParams as ViewGroup.MarginLayoutParams
                    emailImageViewLayoutParams.topMargin = ContextExtension.dpToPx(itemView.context,
                        (frame.textStyles[it.textStyleID] as? FrameTextStyle)?.textInset?.top?:0)
                }
                twitterLayout.visibility = View.VISIBLE
                // Opens the account URL with ACTION_VIEW when one is present; a null url makes the
                // tap a no-op.
                twitterUrlTextView.setOnClickListener {
                    twitter.url?.let { url -> itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }

                }
            }?:run {
                twitterLayout.visibility = View.GONE
            }

            // bind follow button
            followButtonLayout.removeAllViews()
            // The author name is passed as plain text, or an empty string when the name is
            // missing.
            val followButton = FacetFollowButton(itemView.context, isAuthorProfileFrame = true, authorName = frame.params.name?.text?.toString() ?: "")
            // The route serves as the followed facet's id, with an empty string when it is null.
            followButton.facetId = frame.params.route?:""
            followButtonLayout.addView(followButton, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        /**
         * Shared by Factory.typeKey, viewType and ViewHolderFactory.getViewTypes.
         */
        private const val VIEW_TYPE = "metrosAuthorProfile"
    }
}
