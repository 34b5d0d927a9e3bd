/*
 * A fixed set of four web view actions, each a singleton object.
 */
package app.webview

sealed class WebViewEvent {
    object Back : WebViewEvent()
    object Close : WebViewEvent()
    object Reload : WebViewEvent()
    object Share : WebViewEvent()

}
