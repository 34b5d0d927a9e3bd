/*
 * Shows a single tweet as HTML in a web view frame. The Factory maps the key "tweet" to
 * TwitterFrame, and its view type selects holders from ViewHolderFactory. The holder gets its
 * helpers injected from the application component. It fetches the tweet HTML with the tweet ID,
 * dark-mode flag and screen width, then passes it with the network's base URL to the shared embed
 * loading. Links tapped in the loaded content open through an intent instead of loading in the web
 * view.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.repository.network.twitter.TwitterNetwork
import com.news.screens.repository.network.twitter.TwitterParams
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.TwitterFrameParams
import javax.inject.Inject

open class TwitterFrame(context: Context, params: TwitterFrameParams) :
        WebEmbedFrame<TwitterFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE_TWEET

    override fun setFrameTextStyle() {}

    open class Factory : FrameFactory<TwitterFrameParams> {
        override fun typeKey(): String = "tweet"

        override fun make(context: Context, params: TwitterFrameParams): TwitterFrame =
                TwitterFrame(context, params)

        override fun paramClass(): Class<TwitterFrameParams> =
                TwitterFrameParams::class.java
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_TWEET)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val view = inflater.inflate(R.layout.tweet_frame, parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) :
            WebEmbedFrame.ViewHolder<TwitterFrame>(itemView, R.id.web_view) {

        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

        protected val injected = Injected()

        /**
         * Because this is lazy, the injected helpers are read on first access and not while
         * properties are initialized, which happens before the init block below performs the
         * injection.
         */
        protected val isDarkModeOn: Boolean by lazy {
            injected.versionChecker.isQOrNewer() && injected.uiModeHelper.isDarkModeOn()
        }

        /**
         * Built from webView and progressBar, so it must stay below progressBar's
         * declaration.
         */
        override val embedLoadingHandler = DefaultEmbedLoadingHandler(webView, progressBar, 3000L)

        /**
         * This must run before any Injected field is read, because reading a lateinit field
         * earlier throws UninitializedPropertyAccessException. The cast requires the application
         * to be a NewsKitApplication.
         */
        init {
            (itemView.context.applicationContext as NewsKitApplication).newsKitComponent.inject(injected)
        }

        override fun configureWebView(): WebView {
            return super.configureWebView().apply {
                webViewClient = EmbedTwitterWebViewClient(embedLoadingHandler, scriptsExecutor, injected.intentHelper)
                // forceDark exists only from API 29, which the isQOrNewer check guards. It darkens
                // the rendered page in addition to the dark flag sent with the tweet request.
                if (isDarkModeOn && injected.versionChecker.isQOrNewer()) {
                    settings.forceDark = WebSettings.FORCE_DARK_ON
                }
            }
        }

        /**
         * An empty HTML body is thrown as a failure instead of being loaded as a blank embed.
         */
        protected override suspend fun getEmbed(frame: TwitterFrame): Embed = frame.let {
            val params = createTwitterParams(it.params)

            return@let injected.twitterNetwork.getTwitterResponse(params).let { response ->
                if (response.html.isEmpty()) {
                    throw IllegalStateException("Empty tweet html")
                }

                Embed(response.html, injected.twitterNetwork.baseUrl)
            }
        }

        protected open fun createTwitterParams(params: TwitterFrameParams): TwitterParams = TwitterParams().apply {
            tweetId = params.tweet.id
            isDarkOn = isDarkModeOn
            // This is the whole device screen width in pixels, not this view's width: for example,
            // 1080 on a 1080-pixel-wide phone even when the frame sits in a narrower column.
            width = Resources.getSystem().displayMetrics.widthPixels
        }

        // Opens every non-empty link from the embed in the Twitter intent instead of the web view
        private class EmbedTwitterWebViewClient(
                embedLoadingHandler: EmbedLoadingHandler,
                scriptsExecutor: ScriptsExecutor,
                private val intentHelper: IntentHelper
        ) : EmbedWebViewClient(embedLoadingHandler, scriptsExecutor) {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                url.takeIf { it.isNotEmpty() }?.let {
                    val uri = Uri.parse(url)
                    view.context.startActivity(intentHelper.createTwitterIntent(uri))
                }
                // Returning true for every URL, empty ones included, means the web view never
                // navigates by itself. An empty URL is simply dropped.
                return true
            }
        }
    }

    /**
     * Each holder creates its own instance, which the component's inject call fills in during the
     * ViewHolder init block.
     */
    open class Injected {
        @Inject
        lateinit var twitterNetwork: TwitterNetwork

        @Inject
        lateinit var intentHelper: IntentHelper

        @Inject
        lateinit var versionChecker: VersionChecker

        @Inject
        lateinit var uiModeHelper: UiModeHelper
    }

    companion object {
        protected const val VIEW_TYPE_TWEET = "TweetFrame.VIEW_TYPE_TWEET"
    }
}
