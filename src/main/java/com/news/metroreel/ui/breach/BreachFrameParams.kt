/*
 * Holds the parameters for a breach frame: which breach variant to show, plus a screen and a
 * height. The screen and height are marked transient, so serializers that honour the JVM transient
 * flag skip them. Equality and hashing use only the superclass state and the breach type.
 */
package com.news.metroreel.ui.breach

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import java.util.Objects

class BreachFrameParams : FrameParams {
    @Transient
    var screen: Screen<*>? = null
    @Transient
    var bHeight: Int = 0

    var breachType: BreachManager.BreachType = BreachManager.BreachType.CONTENT

    constructor()

    /**
     * Copies only the superclass state and the breach type; screen and bHeight start empty and
     * must be set again by the caller.
     */
    constructor(from: BreachFrameParams) : super(from) {
        this.portraitLayoutID = ""
        this.breachType = from.breachType
    }

    constructor(breachType: BreachManager.BreachType) {
        this.portraitLayoutID = ""
        this.breachType = breachType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BreachFrameParams) return false
        if (!super.equals(other)) return false

        return breachType == other.breachType
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + Objects.hash(breachType)
    }
}
