package com.news.metroreel.frame

import com.sylavel.newskit.data.api.model.ScrollingGalleryFrameParams

/**
 * The params of the ME scrolling gallery: NewsKit's scrolling gallery params, under the ME type
 * key.
 */
class MEScrollingGalleryFrameParams : ScrollingGalleryFrameParams()
