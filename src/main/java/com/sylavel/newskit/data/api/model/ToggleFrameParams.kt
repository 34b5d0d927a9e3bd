/*
 * Configures a toggle frame with a label, a key, a starting on/off state and optional tint colour
 * IDs for the on and off states. The copy constructor rebuilds the label and copies the other
 * fields. Equality and hashing cover every field on top of the base FrameParams.
 */
package com.sylavel.newskit.data.api.model

import android.annotation.SuppressLint
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

open class ToggleFrameParams : FrameParams {

    lateinit var label: Text
    lateinit var key: String
    var initialState: Boolean = false
    var onTintColorID: String? = null
    var offTintColorID: String? = null


    @SuppressLint("VisibleForTests")
    constructor()

    @SuppressLint("VisibleForTests")
    constructor(from: ToggleFrameParams) : super(from) {
        // label and key are lateinit, so copying a source whose label or key was never assigned
        // throws UninitializedPropertyAccessException.
        label = Text(from.label)
        key = from.key
        initialState = from.initialState
        onTintColorID = from.onTintColorID
        offTintColorID = from.offTintColorID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleFrameParams) return false
        if (!super.equals(other)) return false

        if (label != other.label) return false
        if (key != other.key) return false
        if (initialState != other.initialState) return false
        if (onTintColorID != other.onTintColorID) return false
        if (offTintColorID != other.offTintColorID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The combined hash uses the same five fields that equals checks, so equal params always
        // hash equally.
        result = 31 * result + Objects.hash(label, key, initialState, onTintColorID, offTintColorID)
        return result
    }
}
