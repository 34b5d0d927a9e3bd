package com.sylavel.handset.ui.states

import naming.NamedItemModel

/**
 * What the Handset Watch tab shows: loading until the hub's sections are built, then its list of
 * section titles, mosaic rows and carousels in order.
 */
data class VideoSectionUIModel(
    val isLoading: Boolean = true,
    val videoItemList: List<NamedItemModel>? = null
)
