/*
 * Shows an article teaser with a title, comment count, relative date and image over a blurred
 * backdrop, and embeds a SubscribeFragment. newInstance writes its values straight into instance
 * fields, and onViewCreated reads them back, so the fragment must be built through newInstance.
 * The same image URL is loaded twice with Picasso: once into BreachLayout, which acts as a Target
 * and paints its background, and once into the card's image view. A failed card load hides the
 * card and removes the padding that was reserved around the image.
 */
package com.news.metroreel.ui.breach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.news.metroreel.R
import com.news.screens.events.EventBus
import com.sylavel.newskit.util.Utils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ArticleBreachFragment : Fragment() {

    private var title: String? = null
    private var commentsCount: String? = null
    private var date: String? = null
    private var imageUrl: String? = null
    private var identifier: String? = null
    /**
     * The identifier and event bus are not used here. They are only passed on to the embedded
     * SubscribeFragment.
     */
    private var eventBus: EventBus? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_article_breach, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tag lookup stops a second SubscribeFragment from being added when the child fragment
        // manager has already restored one, for example after the view is recreated.
        val subscribeFragment = childFragmentManager.findFragmentByTag("subscribe_fragment")
        if (subscribeFragment == null) {
            childFragmentManager.beginTransaction().add(
                    R.id.article_subscribe_container,
                    SubscribeFragment.newInstance(identifier, eventBus),
                    "subscribe_fragment"
            ).commit()
        }

        val breachTitleTextView = requireView().findViewById<TextView>(R.id.breach_article_title_text_view)
        breachTitleTextView.text = title

        val breachCommentCountTextView = requireView().findViewById<TextView>(R.id.breach_comment_count_text_view)
        breachCommentCountTextView.text = commentsCount

        // When date is null, the date view keeps its layout contents. The pattern's Z expects a
        // numeric zone offset such as +0000.
        if (date != null) {
            val breachDateTextView = requireView().findViewById<TextView>(R.id.breach_date_text_view)
            breachDateTextView.text = date?.let { Utils.getRelativeDateString(it, "yyyy-MM-dd'T'HH:mm:ssZ") }
        }

        // BreachLayout shows the masthead drawable until this load finishes or fails. On success
        // it replaces that with the blurred image and a gradient.
        Picasso.with(activity).load(imageUrl).into(requireView().findViewById<BreachLayout>(R.id.article_breach_layout))
        Picasso.with(activity).load(imageUrl)
                .centerCrop()
                .fit()
                .into(requireView().findViewById<ImageView>(R.id.breach_article_image_view), object : Callback {
                    override fun onSuccess() {}
                    // Without an image, the card is collapsed. Zeroing the padding on the title
                    // and the comment icon lets them sit flush instead of leaving space for the
                    // missing picture.
                    override fun onError() {
                        val cardView = requireView().findViewById<CardView>(R.id.breach_article_image_holder)
                        cardView.visibility = View.GONE

                        val titleView = requireView().findViewById<TextView>(R.id.breach_article_title_text_view)
                        val zeroPx = 0
                        titleView.setPadding(zeroPx, zeroPx, zeroPx, zeroPx)

                        val imageView = requireView().findViewById<ImageView>(R.id.breach_comment_image_view)
                        imageView.setPadding(zeroPx, zeroPx, zeroPx, zeroPx)

                    }
                })
    }

    companion object {
        const val TAG_ARTICLE_BREACH_FRAGMENT = "article_breach_fragment"
        /**
         * All six values may be null. Only date is checked before use; the other text values are
         * set on their views as they are.
         */
        fun newInstance(
                title: String?,
                commentCount: String?,
                date: String?,
                imageUrl: String?,
                identifier: String?,
                eventBus: EventBus?
        ): ArticleBreachFragment {
            val breachFragment = ArticleBreachFragment()
            breachFragment.title = title
            breachFragment.commentsCount = commentCount
            breachFragment.date = date
            breachFragment.imageUrl = imageUrl
            breachFragment.identifier = identifier
            breachFragment.eventBus = eventBus
            return breachFragment
        }
    }
}
