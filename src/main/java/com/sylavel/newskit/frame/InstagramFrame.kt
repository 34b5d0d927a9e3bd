/*
 * Renders an Instagram embed inside a WebView frame. Factory builds the frame from its params, and
 * ViewHolderFactory inflates the holder for the frame's view type. The holder's getEmbed fetches
 * the embed URL, reads "html" and "width" from the JSON reply, sizes the WebView and returns the
 * markup with a base URL. Links tapped inside the embed are handed to other apps. Injected carries
 * the version checker and UI mode helper, which the holder fills through the application
 * component.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.util.Util
import com.news.screens.util.extensions.ContextExtension
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.InstagramFrameParams
import kotlinx.coroutines.rx2.awaitFirst
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

open class InstagramFrame(context: Context, params: InstagramFrameParams) :
    WebEmbedFrame<InstagramFrameParams>(context, params) {

    override fun setFrameTextStyle() {
        // Empty implementation
    }

    override val viewType: String
        get() = INSTAGRAM_VIEW_TYPE

    open class ViewHolder(itemView: View) : WebEmbedFrame.ViewHolder<InstagramFrame>(itemView, R.id.instagram_webview) {

        override val embedLoadingHandler: DefaultEmbedLoadingHandler =
            DefaultEmbedLoadingHandler(webView)

        protected val injected = Injected()

        /**
         * This fills the lateinit fields of injected; reading them before this runs throws
         * UninitializedPropertyAccessException.
         */
        init {
            (itemView.context.applicationContext as NewsKitApplication).newsKitComponent.inject(injected)
        }

        override fun configureWebView(): WebView {
            return super.configureWebView().apply {
                isFocusable = false
                webViewClient = EmbedInstagramWebViewClient(embedLoadingHandler, scriptsExecutor)
                // WebSettings.forceDark exists only from API 29, so it is set only when the
                // version check passes and dark mode is on.
                if (injected.versionChecker.isQOrNewer() && injected.uiModeHelper.isDarkModeOn()) {
                    settings.forceDark = WebSettings.FORCE_DARK_ON
                }
            }
        }

        override suspend fun getEmbed(frame: InstagramFrame): Embed {
            // A null URL and an unparsable URL both end here with IllegalArgumentException.
            val url = frame.params.url?.toHttpUrlOrNull() ?: throw IllegalArgumentException(
                "Invalid instagram embed url: ${frame.params.url}"
            )

            // Suspends until the first emission of the fetch; the body must be a JSON object or
            // the constructor below throws.
            val response = frame.fetchUrlAsString(url.toString()).awaitFirst()
            val responseJson = JSONObject(response.body)

            // A reply without "html" or an integer "width" makes getString or getInt throw
            // JSONException.
            val html = responseJson.getString("html")
            val baseUrl = "${url.scheme}${itemView.context.getString(R.string.resource_delimiter)}${url.host}"
            val width = ContextExtension.dpToPx(itemView.context, responseJson.getInt("width"))

            // If the embed is 540dp at density 2, it is 1080px; an item measured at 720px then
            // gets MATCH_PARENT. Before the first measure, measuredWidth is 0, so MATCH_PARENT is
            // chosen.
            webView.layoutParams.width = if (itemView.measuredWidth < width) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                width
            }

            return Embed(
                html = html,
                baseUrl = baseUrl
            )
        }

        private class EmbedInstagramWebViewClient(
            embedLoadingHandler: EmbedLoadingHandler,
            scriptsExecutor: ScriptsExecutor
        ) : EmbedWebViewClient(embedLoadingHandler, scriptsExecutor) {

            /**
             * This always returns true, so the WebView never navigates itself; the URL opens in
             * another app, or an error is logged if no app can handle it.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val webpage = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                if (Util.isIntentSafe(intent, view.context)) view.context.startActivity(intent)
                else Timber.e("No activity available to handle this intent")
                return true
            }
        }
    }

    open class Injected {
        @Inject
        lateinit var versionChecker: VersionChecker

        @Inject
        lateinit var uiModeHelper: UiModeHelper
    }

    open class Factory : FrameFactory<InstagramFrameParams> {
        override fun make(context: Context, params: InstagramFrameParams): InstagramFrame =
            InstagramFrame(context, params)

        override fun paramClass(): Class<InstagramFrameParams> = InstagramFrameParams::class.java

        override fun typeKey(): String = "instagram"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(INSTAGRAM_VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder =
            ViewHolder(inflater.inflate(R.layout.instagram_frame, parent, false))
    }

    companion object {
        /**
         * Shared by viewType and ViewHolderFactory.getViewTypes, so frames and holders are matched
         * by this one string.
         */
        private const val INSTAGRAM_VIEW_TYPE = "InstagramFrame.VIEW_TYPE_INSTAGRAM"
    }
}
