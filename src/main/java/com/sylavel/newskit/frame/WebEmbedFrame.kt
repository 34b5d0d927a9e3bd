/*
 * Shows HTML fetched off the main thread inside a WebView that sits in a frame view holder. On
 * every bind, the holder sets up the WebView once and then starts a coroutine. The coroutine
 * signals that loading has started, fetches an Embed through the subclass's getEmbed on the
 * background dispatcher, queues the frame's injected scripts, and loads the HTML. When the page
 * finishes, EmbedWebViewClient reports success and runs the queued scripts. If fetching or loading
 * fails, the handler is told and handleEmbedError may show the frame's error HTML.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.data.api.model.WebEmbedFrameParams

import java.util.LinkedList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class WebEmbedFrame<T : WebEmbedFrameParams>(
    context: Context,
    params: T
) : Frame<T>(context, params) {

    abstract class ViewHolder<T : WebEmbedFrame<*>>(
        itemView: View,
        webViewId: Int
    ) : FrameViewHolderRegistry.FrameViewHolder<T>(itemView) {

        /**
         * This is resolved when the holder is constructed, so a layout without this id fails at
         * once rather than at bind.
         */
        protected val webView: WebView = itemView.findViewById<WebView>(webViewId)
            ?: throw IllegalStateException("WebView with id $webViewId not found in layout.")

        /**
         * The client captures the embedLoadingHandler and scriptsExecutor values read during this
         * call, which happens on the first bind only.
         */
        protected open fun configureWebView(): WebView {
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                useWideViewPort = false
                setAppCacheEnabled(true)
                setDatabaseEnabled(true)
            }

            webView.apply {
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false
                isScrollContainer = false
                webChromeClient = WebChromeClient()
                webViewClient = EmbedWebViewClient(embedLoadingHandler, scriptsExecutor)
                // Consume move events so the embed itself does not scroll
                setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            }

            return webView
        }

        override fun needsLifeCycle(): Boolean = true

        override fun needsVisibleObserver(): Boolean = true

        /**
         * bind runs for every frame the holder shows, but settings and clients only need
         * installing once per holder.
         */
        private var webViewConfigured = false


        override fun bind(frame: T) {
            super.bind(frame)

            if (!webViewConfigured) {
                configureWebView()
                webViewConfigured = true
            }

            launch(mainDispatcher) {

                embedLoadingHandler?.onEmbedLoadStarted()

                try {
                    val embed = withContext(backgroundDispatcher) {
                        getEmbed(frame)
                    }

                    // Scripts are queued only after getEmbed succeeds, and entries with a null
                    // script are dropped. They run later in onPageFinished, not here.
                    frame.params.injectedJsAndroid
                        ?.mapNotNull { it.script }
                        ?.takeIf(List<*>::isNotEmpty)
                        ?.let { scripts -> scripts.forEach(scriptsExecutor::push) }

                    loadEmbed(embed)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other exception from getEmbed or loadEmbed ends up here.
                    embedLoadingHandler?.onEmbedLoadFailed()
                    handleEmbedError(frame, e)
                }
            }
        }

        open protected fun loadEmbed(embed: Embed) =
            webView.loadDataWithBaseURL(embed.baseUrl, embed.html, "text/html", "UTF-8", null)

        /**
         * When errorHTML is null, the WebView keeps its previous content. Loading errorHTML also
         * finishes a page, so onPageFinished reports success and runs any scripts still queued.
         */
        open protected fun handleEmbedError(frame: T, exception: Exception) {
            with(frame.params) {
                this.errorHTML
                    ?.let {
                        webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                    }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // invalidate only requests a redraw; it neither stops nor clears the loaded page.
            webView.invalidate()
        }

        override fun unbind() {
            super.unbind()
            webView.invalidate()
        }

        override fun onPartiallyVisibilityChange(partiallyVisible: Boolean) {
            super.onPartiallyVisibilityChange(partiallyVisible)

            // This pauses or resumes the WebView's best-effort processing, such as animations, as
            // the frame enters or leaves partial visibility.
            if (partiallyVisible) {
                webView.onResume()
            } else {
                webView.onPause()
            }
        }

        abstract protected suspend fun getEmbed(frame: T): Embed

        abstract protected val embedLoadingHandler: EmbedLoadingHandler?

        protected open val scriptsExecutor: ScriptsExecutor =
            DefaultScriptsExecutor()

        protected interface EmbedLoadingHandler {
            fun onEmbedLoadStarted()

            fun onEmbedLoadSuccess()

            fun onEmbedLoadFailed()
        }

        protected open class DefaultEmbedLoadingHandler constructor(
            protected val webView: WebView,
            protected val loadingIndicatorView: View? = null,
            protected val loadDelayMillis: Long = 0
        ) : EmbedLoadingHandler {
            override fun onEmbedLoadStarted() {
                webView.visibility = View.GONE
                loadingIndicatorView?.visibility = View.VISIBLE
            }

            override fun onEmbedLoadSuccess() {
                val showWebViewAction: () -> Unit = {
                    webView.visibility = View.VISIBLE
                    loadingIndicatorView?.visibility = View.INVISIBLE
                }
                // For example, with loadDelayMillis 300 the indicator stays visible and the
                // WebView stays hidden for 300 ms after the page finishes. The indicator then
                // becomes INVISIBLE rather than GONE, so it keeps its layout space.
                if (loadDelayMillis > 0) {
                    loadingIndicatorView?.visibility = View.VISIBLE
                    webView.postDelayed({ showWebViewAction() }, loadDelayMillis)
                } else {
                    showWebViewAction()
                }
            }

            override fun onEmbedLoadFailed() {
                // The WebView stays GONE from onEmbedLoadStarted until a later load succeeds.
                loadingIndicatorView?.visibility = View.INVISIBLE
            }
        }

        protected open class EmbedWebViewClient(
            protected val embedLoadingHandler: EmbedLoadingHandler?,
            protected val scriptsExecutor: ScriptsExecutor?
        ) : WebViewClient() {
            /**
             * This fires for every page that finishes, including the error HTML.
             */
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                embedLoadingHandler?.onEmbedLoadSuccess()
                scriptsExecutor?.execute(webView)
            }
        }

        /**
         * baseUrl is used to resolve relative URLs inside html.
         */
        protected data class Embed(
            val html: String,
            val baseUrl: String
        )


        protected open class DefaultScriptsExecutor : ScriptsExecutor {
            private val stack = LinkedList<String>()
            /**
             * LinkedList.add appends at the tail and pop takes from the head, so scripts run
             * in the order pushed: pushing a, b, c evaluates a, then b, then c.
             */
            override fun push(script: String) { stack.add(script) }
            /**
             * Each script is removed as it runs, so a later page finish only evaluates scripts
             * pushed since then. Results are discarded because the callback is null.
             */
            override fun execute(webView: WebView) {
                while (stack.isNotEmpty()) {
                    webView.evaluateJavascript(stack.pop(), null)
                }
            }
        }

        protected interface ScriptsExecutor {
            fun push(script: String)
            fun execute(webView: WebView)
        }
    }

}
