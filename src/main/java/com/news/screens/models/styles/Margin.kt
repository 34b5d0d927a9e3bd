/*
 * Mutable spacing on four sides with value equality; the copy constructor gives callers a copy
 * they can change without touching the source.
 */
package com.news.screens.models.styles

import java.io.Serializable

/**
 * Space around a frame or container, in dp.
 */
open class Margin : Serializable {
    var left: Int = 0
    var top: Int = 0
    var right: Int = 0
    var bottom: Int = 0

    constructor()

    constructor(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    constructor(from: Margin) : this(from.left, from.top, from.right, from.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A Padding with the same sides is never equal to a Margin, because this type test fails.
        if (other !is Margin) return false
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
    }

    /**
     * For example, Margin(1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810; very large sides wrap
     * silently on Int overflow.
     */
    override fun hashCode(): Int = ((left * 31 + top) * 31 + right) * 31 + bottom
}
