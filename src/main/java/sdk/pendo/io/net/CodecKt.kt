/*
 * Decodes the payload segment of a JWT, and compresses byte arrays in memory with gzip or deflate.
 */
package sdk.pendo.io.net

import android.util.Base64

import java.io.ByteArrayOutputStream
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream

internal fun String.decodeJwtPayload(): String {
    // The payload is the second dot-separated segment, so a string with no dot throws
    // IllegalArgumentException.
    val base64Payload =
        split(".").getOrNull(1) ?: throw IllegalArgumentException("Invalid JWT format")
    val payloadBytes = Base64.decode(padBase64(base64Payload), Base64.URL_SAFE or Base64.NO_WRAP)
    return String(payloadBytes, Charsets.UTF_8)
}

private fun padBase64(base64: String): String {
    // Pads the length to a multiple of four, so length 10 gains "==". A length already divisible
    // gives 4, which takeIf turns into 0.
    return base64 + "=".repeat((4 - base64.length % 4).takeIf { it < 4 } ?: 0)
}

internal fun ByteArray.gzip(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    GZIPOutputStream(outputStream).use {
        it.write(this)
        it.finish()
    }
    return outputStream.toByteArray()
}

internal fun ByteArray.deflate(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    DeflaterOutputStream(outputStream).use {
        it.write(this)
    }
    // The bytes are read only after use has closed the stream, which writes the final deflate
    // output.
    return outputStream.toByteArray()
}
