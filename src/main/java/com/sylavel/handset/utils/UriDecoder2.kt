/*
 * Adapts Uri.decode to StringDecoder, so "a%20b" decodes to "a b".
 */
package com.sylavel.handset.utils

import android.net.Uri
import webview.StringDecoder

class UriDecoder2 : StringDecoder {
    override fun decode(encodeString: String): String {
        return Uri.decode(encodeString)
    }
}
