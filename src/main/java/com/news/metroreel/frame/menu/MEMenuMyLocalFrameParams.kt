/*
 * Holds the three texts a my-local menu frame shows. Each lateinit text must be assigned before
 * equals, hashCode or the copy constructor reads it, or Kotlin throws an uninitialised-property
 * exception.
 */
package com.news.metroreel.frame.menu

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

class MEMenuMyLocalFrameParams : FrameParams {
    lateinit var title: Text
    lateinit var location: Text
    lateinit var edit: Text

    constructor() {}
    /**
     * Shares the source's Text objects rather than copying them.
     */
    constructor(params: MEMenuMyLocalFrameParams) : super(params) {
        title = params.title
        location = params.location
        edit = params.edit
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MEMenuMyLocalFrameParams) {
            return false
        } else if (this.title != other.title) {
            return false
        } else if (location != other.location) {
            return false
        } else if (edit != other.edit) {
            return false
        }
        // Base equality decides only once all three texts match.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(title, location, edit)
    }
}
