package com.sylavel.newskit.ui.collection.screen.fragment

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

/**
 * Params of a screen fragment that shows a collection screen.
 */
open class CollectionParams(
    screenId: String,
    colorStyles: Map<String, ColorStyle> = emptyMap(),
    sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER,
    startWithNetwork: Boolean = true,
    domain: String = ""
) : ScreenFragmentParams.Simple(screenId, colorStyles, sourceInitiation, startWithNetwork, domain)
