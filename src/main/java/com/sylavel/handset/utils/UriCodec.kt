/*
 * Adapts Android's Uri.encode and Uri.decode, which use UTF-8 percent escapes, to the
 * StringEncoderDecoder interface.
 */
package com.sylavel.handset.utils

import android.net.Uri
import com.sylavel.videos.util.StringEncoderDecoder

class UriCodec : StringEncoderDecoder {
    /**
     * Invalid escape sequences become the Unicode replacement character instead of throwing.
     */
    override fun decode(encodeString: String): String {
        val decodedString = Uri.decode(encodeString)
        return decodedString
    }

    /**
     * Letters, digits and _-!.~'()* stay as they are, and every other character, including "/" and
     * space, becomes %XX escapes.
     */
    override fun encode(inputString: String): String {
        val stringEncode = Uri.encode(inputString)
        return stringEncode
    }
}
