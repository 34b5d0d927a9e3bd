/*
 * Serializable theater fragment inputs, each carrying color styles keyed by string; Simple adds
 * optional theater id, screen id list and target screen id.
 */
package com.news.screens.ui.theater.fragment

import com.news.screens.models.styles.ColorStyle

import java.io.Serializable

sealed class TheaterFragmentParams(
    val colorStyles: Map<String, ColorStyle> = mapOf()
) : Serializable {

    open class Simple(
        val theaterId: String? = null,
        val screenIds: ArrayList<String>? = null,
        val targetScreenId: String? = null,
        colorStyles: Map<String, ColorStyle> = mapOf()
    ) : TheaterFragmentParams(colorStyles)

}
