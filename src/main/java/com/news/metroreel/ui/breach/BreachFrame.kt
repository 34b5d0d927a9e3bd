/*
 * Shows a breach frame with subscribe and login actions inside a frame-based screen, in two
 * layouts chosen by the breach type in its params. Factory builds the frame for params whose type
 * matches the type key. ViewHolderFactory maps the frame's view type string to an inflated layout
 * and holder. The base holder wires the buttons and reloads the host TheaterActivity on a login
 * event or a subscribed result; unbind must run to drop those listeners. The article holder also
 * fills the title, comment count, date and thumbnail from article screen metadata.
 */
package com.news.metroreel.ui.breach

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MEArticleScreenMetadata
import com.news.metroreel.model.AuthEvent
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.breach.BreachManager.BreachType
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.metroreel.ui.subscription.MESubscribeActivity
import com.news.metroreel.util.DateTimeUtil
import com.news.metroreel.util.isSubscribed
import com.news.receipt.ReceiptService
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.FrameLayout
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.util.Utils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import timber.log.Timber

class BreachFrame(context: Context, params: BreachFrameParams) : Frame<BreachFrameParams>(context, params) {

    companion object {
        private const val TYPE_KEY = "metrosBreach"
        /**
         * View type strings are the enum names, shared by viewType and getViewTypes so the two
         * always match.
         */
        private val STYLE_ARTICLE = BreachType.ARTICLE.name
        private val STYLE_CONTENT = BreachType.CONTENT.name
        private const val DEFAULT_COLUMN_SPAN = 1
        /**
         * Pattern used to parse the metadata's dateLive value when deciding whether to hide the
         * date.
         */
        private const val ARTICLE_DATE_FORMAT = "yyyy-MM-dd HH:mm"

        /**
         * Setting type to TYPE_KEY makes these params resolve to Factory, whose typeKey returns
         * the same key; bHeight is applied to the background only when it is above zero.
         */
        fun getParamsInstance(breachType: BreachType, height: Int): BreachFrameParams {
            val params = BreachFrameParams()
            params.type = TYPE_KEY
            params.breachType = breachType
            params.bHeight = height
            return params
        }
    }

    /**
     * Exhaustive over both BreachType values; a new value needs a branch here and a matching case
     * in ViewHolderFactory.
     */
    override val viewType: String = when (params.breachType) {
        BreachType.ARTICLE -> STYLE_ARTICLE
        BreachType.CONTENT -> STYLE_CONTENT
    }

    /**
     * Returns a new FrameLayout with only columnSpan set.
     */
    private fun setColumnSpan(columnSpan: Int): FrameLayout {
        val frameLayout = FrameLayout()
        frameLayout.columnSpan = columnSpan
        return frameLayout
    }

    /**
     * Empty override: no frame text style is applied.
     */
    override fun setFrameTextStyle() {
    }

    /**
     * Layout IDs are blanked before the base call, and the layouts it sets are then overwritten
     * below.
     */
    override fun setLayouts(frameLayouts: Map<String, FrameLayout>) {
        params.portraitLayoutID = ""
        params.landscapeLayoutID = ""
        super.setLayouts(frameLayouts)
        val isPortrait = ContextExtension.isInPortraitOrientation(context)
        // the frame spans all columns of the screen layout for the current orientation
        val columnSpan = if (isPortrait)
            // Example: portrait orientation with a portrait layout of 4 columns gives a span of 4;
            // with no screen or layout the span falls back to 1.
            params.screen?.layouts?.portraitLayout?.columns ?: DEFAULT_COLUMN_SPAN
        else
            params.screen?.layouts?.landscapeLayout?.columns ?: DEFAULT_COLUMN_SPAN

        // Both orientations get the span computed for the current orientation only.
        landscapeLayout = setColumnSpan(columnSpan)
        portraitLayout = setColumnSpan(columnSpan)
    }

    class Factory : FrameFactory<BreachFrameParams> {
        override fun paramClass(): Class<BreachFrameParams> = BreachFrameParams::class.java

        override fun typeKey(): String = TYPE_KEY

        override fun make(context: Context, params: BreachFrameParams): BreachFrame =
            BreachFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> = arrayOf(STYLE_ARTICLE, STYLE_CONTENT)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): FrameViewHolderRegistry.FrameViewHolder<*> {
            return when (viewTypeId) {
                STYLE_ARTICLE -> {
                    val view = inflater.inflate(R.layout.frame_article_breach, parent, false)
                    ArticleVH(view)
                }
                STYLE_CONTENT -> {
                    val view = inflater.inflate(R.layout.frame_content_breach, parent, false)
                    ContentVH(view)
                }
                else -> throw Exception("Unsupported view type: $viewTypeId")
            }
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BreachFrame>(itemView), SubscriptionStatusListener {

        /**
         * Holds the event bus subscriptions made in bind; cleared in unbind so a recycled holder
         * stops reacting.
         */
        private val eventBusDisposable = CompositeDisposable()
        protected val breachBg: ImageView = itemView.findViewById(R.id.breach_bg)
        private val breachButtonLogin: View = itemView.findViewById(R.id.breach_button_login)
        /**
         * Both lazy lookups cast the application context to MEApp and fail with a
         * ClassCastException under any other application class.
         */
        private val authApi: AuthAPI by lazy {
            (itemView.context.applicationContext as MEApp).authAPI
        }
        private val receiptService: ReceiptService by lazy {
            (itemView.context.applicationContext as MEApp).receiptService
        }

        override fun bind(frame: BreachFrame) {
            super.bind(frame)

            // Registered on every bind and removed in unbind, so bind and unbind must stay paired.
            receiptService.addSubscriptionListener(this)

            // Zero or negative heights leave the background's layout height as inflated.
            val frameHeight = frame.params.bHeight.takeIf { it > 0 }
            if (frameHeight != null) {
                val breachBgLayoutParams =
                    breachBg.layoutParams
                breachBgLayoutParams.height = frameHeight
            }

            // on breach subscribe button clicked
            itemView.findViewById<View>(R.id.breach_button_subscribe).setOnClickListener {
                val intent = Intent(frame.context, MESubscribeActivity::class.java)
                ContextCompat.startActivity(it.context, intent, null)
            }

            // The login button is shown only to unauthenticated users; gone() otherwise, so it
            // takes no space.
            if (!authApi.isAuthenticated) {
                breachButtonLogin.show()

                // on breach login button clicked
                breachButtonLogin.setOnClickListener {
                    val intent = Intent(it.context, MELoginActivity::class.java)
                    ContextCompat.startActivity(it.context, intent, null)
                }
            } else {
                breachButtonLogin.gone()
            }

            // A logged-in AuthEvent reloads the activity with false, then stores the current
            // subscribed flag for podcast preferences.
            eventBusDisposable.add(frame.eventBus.observable().subscribe { event ->
                if (event is AuthEvent && event.isLoggedInEvent) {

                    val context = itemView.context
                    (context as? TheaterActivity)?.loadApp(false)

                    // write the right subscription to the shared preferences
                    PodcastSharePreferenceManager(context).setSubscriptionStatus(
                        AuthAPI.getInstance(
                            context
                        ).isSubscribed()
                    )
                }
            })
        }

        override fun onSubscriptionResult(subscriptionStatus: SubscriptionStatus) {
            // Either subscribed status reloads with true; all other statuses are ignored, as is
            // any context that is not a TheaterActivity.
            if (subscriptionStatus == SubscriptionStatus.SUBSCRIBED_CONNECTED || subscriptionStatus == SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) {
                (itemView.context as? TheaterActivity)?.loadApp(true)
            }
        }

        override fun unbind() {
            // Subscriptions and the listener are released before the base unbind runs.
            eventBusDisposable.clear()
            receiptService.removeSubscriptionListener(this)
            super.unbind()
        }
    }

    private class ArticleVH(itemView: View) : ViewHolder(itemView) {
        override fun bind(frame: BreachFrame) {
            super.bind(frame)

            // Non-article metadata fails the safe cast, and then nothing below is filled.
            val metadata: MEArticleScreenMetadata? = frame.params.screen?.metadata as? MEArticleScreenMetadata
            metadata?.let { meArticleScreenMetadata ->
                itemView.findViewById<TextView>(R.id.breach_article_title_text_view).text =
                    meArticleScreenMetadata.title
                // Keeps the first whitespace-separated token, e.g. "12 comments" gives "12";
                // missing text gives an empty string.
                itemView.findViewById<TextView>(R.id.breach_comment_count_text_view).text =
                    meArticleScreenMetadata.bottomBar?.commentsCount?.text?.split(
                        Regex("\\s")
                    )?.firstOrNull().orEmpty()

                // date & time
                meArticleScreenMetadata.updatedAt?.let { updatedAt ->
                    itemView.findViewById<TextView>(R.id.breach_date_text_view).text =
                        Utils.getRelativeDateString(
                            updatedAt,
                            "yyyy-MM-dd'T'HH:mm:ssZ"
                        )
                }

                // The same thumbnail fills the background, with the masthead drawable as
                // placeholder and on error, so a null URL still shows a background.
                Picasso.with(itemView.context)
                    .load(meArticleScreenMetadata.thumbnail?.url)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.masthead_bg)
                    .error(R.drawable.masthead_bg)
                    .into(breachBg)

                val breachImageView =
                    itemView.findViewById<ImageView>(R.id.breach_article_image_view)

                // The second load feeds the inline image; only failure matters here.
                Picasso.with(itemView.context)
                    .load(meArticleScreenMetadata.thumbnail?.url)
                    .centerCrop()
                    .fit()
                    .into(breachImageView, object : Callback {
                        override fun onSuccess() {
                            //Do nothing
                        }

                        // On failure the image holder is removed and the title and comment icon
                        // lose their padding so they close the gap.
                        override fun onError() {
                            val imageLayout =
                                itemView.findViewById<View>(R.id.breach_article_image_holder)
                            imageLayout.gone()
                            itemView.findViewById<View>(R.id.breach_article_title_text_view)
                                .setPadding(0,0,0,0)
                            itemView.findViewById<View>(R.id.breach_comment_image_view)
                                .setPadding(0,0,0,0)

                        }
                    })

                // hide the publish time once the article is older than the configured duration
                val dateView = itemView.findViewById<View>(R.id.breach_date_text_view)
                val dateLive = meArticleScreenMetadata.dateLive
                if (dateView != null && dateLive != null) {
                    val dateTextView = dateView as TextView
                    val publishTimeDuration = AppPreferences.getPublishTimeDuration()
                    try {
                        // Example: with a configured duration of 3600 and an article live for two
                        // hours, 7200 > 3600 hides the date; INVISIBLE keeps its space.
                        if (DateTimeUtil.calculateDurationInSeconds(dateLive, ARTICLE_DATE_FORMAT) > publishTimeDuration) {
                            dateTextView.visibility = View.INVISIBLE
                        }
                    } catch (e: ParseException) {
                        // An unparseable dateLive is only logged, and the date stays as set.
                        Timber.e("Unable to parse date time")
                    }
                }
            }
        }
    }

    /**
     * Adds nothing to the base holder; the content layout gets only the shared button and height
     * handling.
     */
    private class ContentVH(itemView: View) : ViewHolder(itemView) {
        override fun bind(frame: BreachFrame) {
            super.bind(frame)
        }
    }
}
