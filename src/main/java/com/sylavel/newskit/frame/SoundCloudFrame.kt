/*
 * Embeds a SoundCloud player for a URL in a WebView inside a screen frame. On bind, the view
 * holder shows a loading view and asks the frame to fetch the oEmbed response for the URL.
 * SoundCloudSubscriber takes that response, resizes the item to the returned height and loads the
 * returned HTML into the WebView. The WebViewClient then replaces the loading view with the
 * player, or with the error view on failure, and sends any navigation to an external activity. A
 * JavaScript call pauses the player whenever the item is hidden or disappears, and pending fetches
 * are cancelled on unbind and destroy.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.util.Util
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.SoundCloudFrameParams
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DefaultSubscriber
import org.json.JSONObject
import timber.log.Timber

open class SoundCloudFrame(context: Context, params: SoundCloudFrameParams) :
    Frame<SoundCloudFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_SOUND_CLOUD

    override fun setFrameTextStyle() { /* no-op */ }

    open class Factory : FrameFactory<SoundCloudFrameParams> {
        override fun make(context: Context, params: SoundCloudFrameParams): Frame<*> =
            SoundCloudFrame(context, params)

        override fun paramClass(): Class<SoundCloudFrameParams> = SoundCloudFrameParams::class.java

        override fun typeKey(): String = SOUND_CLOUD_FRAME
    }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            val view = inflater.inflate(R.layout.sound_cloud_frame, parent, false)
            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_SOUND_CLOUD)
    }

    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<SoundCloudFrame>(itemView) {

        private val webView: WebView = itemView.findViewById(R.id.web_view)
        private val loading: View = itemView.findViewById(R.id.loading)
        private val errorView: View = itemView.findViewById(R.id.error)

        init {
            webView.settings.apply {
                javaScriptEnabled = true
                // JavaScript is needed by the embedded player and the pause script; the regex
                // drops, case-insensitively, each "android…;" token and its trailing spaces from
                // the user agent, e.g. "Linux; Android 10; Pixel" becomes "Linux; Pixel".
                userAgentString = userAgentString.replace("(?i)android[^;]*;[ ]*".toRegex(), "")
            }
            webView.webViewClient = loadWebClient()
        }

        private val viewToAccessibilityMap: Map<String, (AccessibilityItem) -> Unit> =
            super.getViewToAccessibilityMap() + mapOf(
                "errorView" to assignAccessibility(errorView),
                "loadingView" to assignAccessibility(loading)
            )

        override fun getViewToAccessibilityMap(): Map<String, (AccessibilityItem) -> Unit> {
            return viewToAccessibilityMap
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // dispose ends the container for good, while clear in unbind only cancels the current
            // fetches and keeps it usable; loading about:blank then unloads the player page.
            disposable.dispose()
            webView.loadUrl("about:blank")
            webView.invalidate()
        }

        override fun bind(frame: SoundCloudFrame) {
            super.bind(frame)

            // A null or empty URL goes straight to the error state; otherwise the WebView stays
            // invisible behind the loading view until onPageFinished or an error changes the
            // state.
            val url = frame.params?.url
            if (url.isNullOrEmpty()) {
                webView.visibility = View.INVISIBLE
                loading.visibility = View.GONE
                errorView.visibility = View.VISIBLE
            } else {
                webView.visibility = View.INVISIBLE
                loading.visibility = View.VISIBLE
                errorView.visibility = View.GONE

                // The subscription is kept in disposable so that unbind can cancel a fetch that
                // finishes after the holder was rebound to another frame.
                disposable.add(fetchUrl(frame, getEmbedUrl(url), SoundCloudSubscriber()))
            }
        }

        override fun unbind() {
            super.unbind()
            disposable.clear()
            webView.invalidate()
        }

        override fun needsLifeCycle(): Boolean = true

        override fun needsVisibleObserver(): Boolean = true

        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)

            // Only hiding pauses; becoming visible again does not resume playback.
            if (!visible) {
                pause()
            }
        }

        override fun onDisappear() {
            super.onDisappear()
            pause()
        }

        private fun pause() {
            webView.evaluateJavascript(generateJsCommand(), null)
        }

        private fun generateJsCommand(): String {
            val script = itemView.context.resources.getString(R.string.sound_cloud_base_script)
            // Appends to the script resource a call that pauses the widget on the page's first
            // iframe.
            return script + "SC.Widget(document.querySelector('iframe')).pause();"
        }

        private fun getEmbedUrl(url: String): String {
            // The URL is substituted into the format string resource to form the oEmbed request
            // URL.
            return itemView.context.getString(R.string.sound_cloud_base_oembed_url, url)
        }

        private fun fetchUrl(
            frame: SoundCloudFrame,
            embedUrl: String,
            subscriber: SoundCloudSubscriber
        ): Disposable {
            // The subscriber is never subscribed itself; its callbacks are invoked from these
            // lambdas, so the returned Disposable is what cancels delivery.
            return frame.fetchUrlAsString(embedUrl)
                .subscribe(
                    { stringResponse -> subscriber.onNext(stringResponse) },
                    { throwable -> subscriber.onError(throwable) },
                    { subscriber.onComplete() }
                )
        }

        private fun loadWebClient(): WebViewClient {
            return object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    webView.visibility = View.VISIBLE
                    loading.visibility = View.INVISIBLE
                    errorView.visibility = View.GONE
                }

                /**
                 * This overload reports errors for any resource the page loads, so a failing
                 * sub-resource also switches to the error view.
                 */
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    webView.visibility = View.INVISIBLE
                    loading.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                }

                /**
                 * Returns true for every URL, so the WebView never navigates itself; a link opens
                 * in an external activity if one can handle it, and otherwise it is logged and
                 * dropped.
                 */
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (Util.isIntentSafe(intent, webView.context)) {
                        webView.context.startActivity(intent)
                    } else {
                        Timber.e("No activity available to handle this intent")
                    }
                    return true
                }
            }
        }

        private inner class SoundCloudSubscriber : DefaultSubscriber<Frame.StringResponse>() {
            override fun onNext(stringResponse: Frame.StringResponse) {
                // Expects a JSON body with an integer "height" in dp and a string "html"; e.g.
                // height 166 becomes 166 × screen density pixels. A parse failure is logged and
                // returns, leaving the loading state set by bind in place.
                val height: Int
                val html: String

                try {
                    val jsonObject = JSONObject(stringResponse.body)
                    val heightInDp = jsonObject.getInt("height")
                    height = Util.dpToPx(itemView.context, heightInDp)
                    html = jsonObject.getString("html")
                } catch (e: Exception) {
                    Timber.e(e)
                    return
                }

                // The item height is set before loading so the row reserves room for the player;
                // the base URL gives the HTML an origin for resolving its relative references.
                itemView.layoutParams = itemView.layoutParams.apply {
                    this.height = height
                }
                webView.loadDataWithBaseURL(
                    itemView.context.getString(R.string.sound_cloud_base_url),
                    html,
                    "text/html",
                    null,
                    null
                )
                requestLayout()
            }

            override fun onError(throwable: Throwable) {
                Timber.e(throwable)
                webView.visibility = View.INVISIBLE
                loading.visibility = View.GONE
                errorView.visibility = View.VISIBLE
            }

            override fun onComplete() { /* no-op */ }
        }
    }

    companion object {
        private const val SOUND_CLOUD_FRAME = "soundcloud"
        private const val VIEW_TYPE_SOUND_CLOUD = "SoundCloudFrame.VIEW_TYPE_SOUND_CLOUD"
    }
}
