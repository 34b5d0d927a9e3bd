/*
 * Holds one optional script string, with value equality and a copy constructor.
 */
package com.news.screens.models

import java.io.Serializable

open class JavascriptConfig : Serializable {

    constructor()

    var script: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Uses an exact class match, so an instance of a subclass never equals a base
        // JavascriptConfig, even when the scripts match.
        if (javaClass != o?.javaClass) return false
        val that = o as JavascriptConfig
        return if (script != that.script) false else true
    }

    override fun hashCode(): Int {
        // A null script hashes to 0.
        return script?.hashCode() ?: 0
    }

    constructor(from: JavascriptConfig) {
        this.script = from.script
    }
}
