/*
 * Reads the dttvIndexArg value from saved state, throwing IllegalStateException if it is absent,
 * and decodes it into a string.
 */
package app.priteren.navigation

import androidx.lifecycle.SavedStateHandle
import webview.StringDecoder

class SavedDttvIndexArgs(val subIndexArgs: String){
    constructor(savedStateHandle: SavedStateHandle, stringDecoder: StringDecoder) : this(
        stringDecoder.decode(checkNotNull(savedStateHandle["dttvIndexArg"]))
    )
}
