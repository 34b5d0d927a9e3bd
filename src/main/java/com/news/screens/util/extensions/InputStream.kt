/*
 * Copies a stream to an output stream in buffer-sized chunks and returns the total byte count. The
 * running count is reported once before the first read and again after each read.
 */
package com.news.screens.util.extensions

import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE, onProgress: (Long) -> Unit = {}): Long {
    var bytesCopied: Long = 0

    onProgress(bytesCopied)

    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        onProgress(bytesCopied)
    }
    return bytesCopied
}
