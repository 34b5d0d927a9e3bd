package com.sylavel.commonapi.model.whatsnew

/**
 * Outcome of the what's-new check at start: whether the what's-new screen comes before the next one.
 */
enum class WhatsNewStatusCheck {
    WHATS_NEW_AVAILABLE,
    WHATS_NEW_UNAVAILABLE
}
