/*
 * Lets a Rect's edges be stored as a Serializable value. from(null) returns null. toRect builds a
 * new Rect from the stored edges each time it is called.
 */
package com.news.screens.ui.misc

import android.graphics.Rect
import java.io.Serializable

/**
 * A [Rect]'s four edges in a Serializable form.
 */
data class SerializableRect(val left: Int, val top: Int, val right: Int, val bottom: Int) : Serializable {
    fun toRect(): Rect = Rect(left, top, right, bottom)

    companion object {
        // Example: Rect(0, 0, 100, 50) becomes SerializableRect(0, 0, 100, 50).
        @JvmStatic
        fun from(rect: Rect?): SerializableRect? = rect?.let { SerializableRect(it.left, it.top, it.right, it.bottom) }
    }
}
