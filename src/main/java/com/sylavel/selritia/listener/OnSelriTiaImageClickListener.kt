/*
 * Single-method callback, usable as a lambda, that reports a clicked image's URL and caption.
 */
package com.sylavel.selritia.listener

fun interface OnSelriTiaImageClickListener {
    fun onSelriTiaImageClickListener(imageUrl: String, caption: String)
}
