package com.news.screens.ui.tools

/**
 * A Glide listener that only tells whether the bitmap loaded.
 */
class BitmapRequestListener(
    onSuccess: () -> Unit,
    onFailure: (Throwable) -> Unit
) : BitmapRequestListenerBase({ onSuccess() }, onFailure)
