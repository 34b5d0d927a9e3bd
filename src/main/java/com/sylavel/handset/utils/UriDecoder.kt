/*
 * Decode-only counterpart to UriCodec for the webview StringDecoder interface, backed by the same
 * Uri.decode.
 */
package com.sylavel.handset.utils

import android.net.Uri
import webview.StringDecoder

class UriDecoder : StringDecoder {
    override fun decode(encodedString: String): String {
        val decodedString = Uri.decode(encodedString)
        return decodedString
    }
}
