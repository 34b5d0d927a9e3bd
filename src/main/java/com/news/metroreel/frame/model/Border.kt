/*
 * Pairs a Side with a Style as one serializable border value; empty() builds a new one with zero
 * on every side.
 */
package com.news.metroreel.frame.model

import java.io.Serializable

data class Border(
    val side: Side,
    val style: Style
): Serializable {
    companion object {
        fun empty() = Border(
            side = Side(
                top = 0,
                right = 0,
                bottom = 0,
                left = 0),
            style = Style("#FFFFFF")
        )
    }
}
