/*
 * Serializable so it can be put in fragment arguments; the private constructor limits subclasses
 * to nested ones. Simple identifies a screen by id with loading options.
 */
package com.news.screens.ui.screen.fragment

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.styles.ColorStyle
import java.io.Serializable

/**
 * Arguments for the ScreenFragment for bundling params.
 */
abstract class ScreenFragmentParams private constructor(val colorStyles: Map<String, ColorStyle> = emptyMap()) :
    Serializable {
    open class Simple(
        val screenId: String,
        colorStyles: Map<String, ColorStyle> = emptyMap(),
        val sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER,
        val startWithNetwork: Boolean = true,
        val domain: String = ""
    ) : ScreenFragmentParams(colorStyles)

    /**
     * A Simple whose screenId is empty.
     */
    class Empty : Simple(screenId = "")
}
