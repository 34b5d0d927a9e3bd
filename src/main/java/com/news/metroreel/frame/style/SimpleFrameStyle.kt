/*
 * Holds a frame's identifier, optional background colour string and margins, with value-based
 * equality over all three so that equal styles compare and hash alike; it is serializable and
 * implements the screens repository's Verifiable contract.
 */
package com.news.metroreel.frame.style

import com.news.screens.models.styles.Margin
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

open class SimpleFrameStyle : Serializable, Verifiable {
    /**
     * Must be assigned before equals or hashCode runs, since reading an unset lateinit property
     * throws.
     */
    lateinit var identifier: String
    @ColorString
    var backgroundColor: String? = null
    var margins: Margin = Margin()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SimpleFrameStyle) {
            return false
        }

        if (identifier != other.identifier) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (margins != other.margins) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + margins.hashCode()
        return result
    }
}
