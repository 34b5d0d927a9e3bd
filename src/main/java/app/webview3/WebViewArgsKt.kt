/*
 * Copies the fields of a navigation web view argument into web view metadata. They are passed by
 * position in the order shown, so that order must match the constructor.
 */
package app.webview3

import app.webcontent.NAWebViewMetaData
import com.sylavel.designsystem.core.commonui.webview.navigation.NAWebViewArgs

fun NAWebViewArgs.toWebViewState() = NAWebViewMetaData(
    this.webUrl,
    this.capId,
    this.cookieValues,
    this.javaScripts,
    this.enableDomStorage,
    this.enableJavaScript,
    this.supportMultiWindows,
    this.screenTitle,
)
