/*
 * State for the web view screen, holding metadata that may be null.
 */
package app.webview

import app.webcontent.NAWebViewMetaData

data class WebViewUiState(val webViewMetaData: NAWebViewMetaData?)
