/*
 * Holds the decoded web view argument string. A missing "webViewArg" entry in the saved state
 * makes checkNotNull throw IllegalStateException.
 */
package app.webview3

import androidx.lifecycle.SavedStateHandle
import webview.StringDecoder

class WebViewArgs(val webViewArgs: String) {

    constructor(savedStateHandle: SavedStateHandle, stringDecoder: StringDecoder) : this(
        stringDecoder.decode(
            checkNotNull(
                savedStateHandle["webViewArg"]
            )
        )
    )
}
