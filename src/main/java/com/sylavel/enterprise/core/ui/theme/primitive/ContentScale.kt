package com.sylavel.enterprise.core.ui.theme.primitive

import androidx.compose.ui.layout.ContentScale as ComposeContentScale

/**
 * Scaling algorithms that defines how the content should fit in a container.
 */
enum class ContentScale {
    /**
     * The content will fill the space provided, cropping whatever does not fit.
     */
    Fill,

    /**
     * The content will scale down or up to fit within the space provided.
     */
    Fit,

    /**
     * The content will not be scaled.
     */
    None,
    /**
     * The semicolon ends the entry list, which Kotlin requires before declaring members.
     */
    ;

    /**
     * Converts the [ContentScale] to the corresponding Compose [ComposeContentScale].
     */
    fun toComposeContentScale(): ComposeContentScale = when (this) {
        // Crop keeps the aspect ratio and scales until the container is covered, clipping the
        // overflow.
        Fill -> ComposeContentScale.Crop
        Fit -> ComposeContentScale.Fit
        None -> ComposeContentScale.None
    }
}
