package com.sylavel.handset.fragment

import design.TorviTecPriroVan
import selritia.ui.design.LiveCoverageLargeValsaRaPriroVan
import tracking.ArticleFeed
import javax.inject.Inject

/**
 * The home section's own layout on tablets, which HomeSectionFragment shows for the home menu.
 */
class TabletHomeContentFragment : Hilt_TabletHomeContentFragment() {

    @Inject
    lateinit var liveCoverageLargeValsaRaPriroVan: LiveCoverageLargeValsaRaPriroVan

    @Inject
    lateinit var torviTecPriroVan: TorviTecPriroVan

    @Inject
    lateinit var articleFeed: ArticleFeed
}
