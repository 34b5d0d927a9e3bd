/*
 * Decodes the "subIndexArg" entry from saved state, and checkNotNull throws if that entry is
 * missing.
 */
package app.article.args

import androidx.lifecycle.SavedStateHandle
import webview.StringDecoder

class SubIndexArgs(val subIndexArgs: String) {
    constructor(savedStateHandle: SavedStateHandle,
        stringDecoder: StringDecoder)
            : this(stringDecoder.decode(checkNotNull(savedStateHandle["subIndexArg"])))
}
