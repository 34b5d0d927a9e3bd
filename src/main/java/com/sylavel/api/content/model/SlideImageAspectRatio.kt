package com.sylavel.api.content.model

/**
 * The image's aspect ratio as width / height: from its "W:H" aspectRatio text, else from its pixel size; null when
 * neither gives one (callers then fall back to 16:9).
 */
fun SlideImage.getAspectRatioInFloat(): Float? {
    val parts = aspectRatio?.split(':')
    if (parts != null && parts.size == 2) {
        val w = parts[0].trim().toFloatOrNull()
        val h = parts[1].trim().toFloatOrNull()
        if (w != null && h != null && w > 0f && h > 0f) return w / h
    }
    return if (width > 0 && height > 0) width.toFloat() / height else null
}
