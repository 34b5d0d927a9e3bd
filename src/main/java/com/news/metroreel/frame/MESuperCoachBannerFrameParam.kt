/*
 * Nullable Play Store link plus phone, tablet-portrait and tablet-landscape banner images, read by
 * the frame's view holder.
 */
package com.news.metroreel.frame

import com.news.screens.models.Image
import com.sylavel.newskit.data.api.model.BannerFrameParams

data class MESuperCoachBannerFrameParam (
        val playStoreUrl: String?,
        val phoneImage: Image?,
        val tabletPortraitImage: Image?,
        val tabletLandscapeImage: Image?,
) : BannerFrameParams() {
}
