package com.sylavel.videos.util

/**
 * Encodes a string so it can travel inside a navigation route, and decodes it back.
 */
interface StringEncoderDecoder {
    fun encode(inputString: String): String

    fun decode(encodeString: String): String
}
