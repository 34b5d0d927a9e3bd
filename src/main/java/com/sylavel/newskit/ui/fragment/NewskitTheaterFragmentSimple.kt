package com.sylavel.newskit.ui.fragment

import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

/**
 * The params of a theater that TheaterFragmentActivity opens in a fragment; NewsKit's fragments
 * module gives them NewskitSimpleTheaterViewModel.
 */
open class NewskitTheaterFragmentSimple(
    theaterId: String? = null,
    screenIds: ArrayList<String>? = null,
    targetScreenId: String? = null,
    colorStyles: Map<String, ColorStyle> = mapOf()
) : TheaterFragmentParams.Simple(theaterId, screenIds, targetScreenId, colorStyles)
