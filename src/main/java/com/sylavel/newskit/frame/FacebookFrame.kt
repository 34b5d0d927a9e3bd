/*
 * Shows a Facebook oEmbed response in a WebView. The view holder parses the frame's url, fetches
 * it through the frame, and reads the html field of the JSON reply. It returns that html, together
 * with a base URL built from the url's scheme and host, to WebEmbedFrame.ViewHolder. Factory maps
 * the "facebook" type key and FacebookFrameParams to this frame. ViewHolderFactory inflates
 * facebook_oembed_frame for the single view type the frame reports.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.FacebookFrameParams

import kotlinx.coroutines.rx2.awaitFirst

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.json.JSONObject

class FacebookFrame(context: Context, params: FacebookFrameParams) :
    WebEmbedFrame<FacebookFrameParams>(context, params) {

    companion object {
        /**
         * The same string is returned as viewType and listed by ViewHolderFactory.getViewTypes,
         * which is what pairs this frame with its holder.
         */
        protected const val VIEW_TYPE = "FacebookFrame.VIEW_TYPE_FACEBOOK_OEMBED"
    }

    open class ViewHolder(itemView: View) :
        WebEmbedFrame.ViewHolder<FacebookFrame>(itemView, R.id.facebook_web_view) {

        /**
         * The three overridden loading callbacks have empty bodies, so starting, finishing or
         * failing a load changes nothing in this holder.
         */
        override val embedLoadingHandler: WebEmbedFrame.ViewHolder.EmbedLoadingHandler =
            object : WebEmbedFrame.ViewHolder.EmbedLoadingHandler {

                override fun onEmbedLoadStarted() {
                }

                override fun onEmbedLoadSuccess() {
                }

                override fun onEmbedLoadFailed() {
                }

                fun destroy() {
                }

                fun applyLoadingWebViewClient(webView: WebView) {
                }

                fun applyNonLoadingWebViewClient(webView: WebView) {
                }

                // Hides both scroll bars on the given WebView, then calls
                // applyLoadingWebViewClient, whose body here is empty.
                fun onCreateViewHolder(context: Context, webView: WebView) {
                    webView.isHorizontalScrollBarEnabled = false
                    webView.isVerticalScrollBarEnabled = false
                    applyLoadingWebViewClient(webView)
                }
            }

        override fun configureWebView(): WebView {
            val webView = super.configureWebView()
            // Focusability is switched off after the superclass setup, so the embedded page view
            // does not take focus.
            webView.isFocusable = false
            return webView
        }

        override suspend fun getEmbed(frame: FacebookFrame): WebEmbedFrame.ViewHolder.Embed {
            // A null url and an unparsable one both end as IllegalArgumentException carrying the
            // raw value, for example "Invalid Facebook embed url: null". toHttpUrlOrNull accepts
            // only http and https URLs.
            val url = frame.params.url?.toHttpUrlOrNull()
                ?: throw IllegalArgumentException("Invalid Facebook embed url: " + frame.params.url)
            // awaitFirst suspends until the stream emits and uses the first response. An error
            // from the stream is thrown from this suspend call.
            val response = frame.fetchUrlAsString(url.toString()).awaitFirst()
            // JSONObject and getString throw JSONException if the body is not a JSON object or has
            // no "html" entry.
            val initialHtml = JSONObject(response.body).getString("html")
            // Base URL is the embed URL's scheme and host
            val baseUrl = url.scheme +
                  itemView.context.getString(R.string.resource_delimiter) + url.host
            return WebEmbedFrame.ViewHolder.Embed(initialHtml, baseUrl)
        }
    }

    /**
     * Empty, and super is not called, so no frame text style is applied to this frame.
     */
    override fun setFrameTextStyle() {
    }

    override val viewType: String = VIEW_TYPE

    open class Factory : FrameFactory<FacebookFrameParams> {

        /**
         * Params registered under "facebook" are read as the class from paramClass and turned into
         * a FacebookFrame by make.
         */
        override fun typeKey(): String {
            return "facebook"
        }

        override fun make(context: Context, params: FacebookFrameParams): Frame<*> {
            return FacebookFrame(context, params)
        }

        override fun paramClass(): Class<FacebookFrameParams> {
            return FacebookFrameParams::class.java
        }
    }

    open class ViewHolderFactory : FrameViewHolderFactory<FacebookFrame.ViewHolder> {

        override fun makeViewHolder(
              inflater: LayoutInflater,
              parent: ViewGroup,
              viewTypeId: String?): FacebookFrame.ViewHolder {
            // attachToRoot is false, so parent only supplies layout parameters, and the returned
            // view is left for the holder's owner to attach.
            val view = inflater.inflate(R.layout.facebook_oembed_frame, parent, false)
            return FacebookFrame.ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> = arrayOf(
                  VIEW_TYPE
            )
    }
}
