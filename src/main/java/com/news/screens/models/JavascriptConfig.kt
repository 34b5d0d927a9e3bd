package com.news.screens.models

import java.io.Serializable

open class JavascriptConfig : Serializable {

    constructor()

    private var script: String? = null


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires an exact class match, so a subclass instance never equals a plain
        // JavascriptConfig.
        if (javaClass != o?.javaClass) return false
        val that = o as JavascriptConfig
        return if (script != that.script) false else true
    }

    fun getScript(): String? {
        return script
    }

    override fun hashCode(): Int {
        // A null script hashes to 0, which matches equals treating two null scripts as equal.
        return if (script != null) script.hashCode() else 0
    }

    fun setScript(script: String?) {
        this.script = script
    }

    constructor(from: JavascriptConfig) {
        this.script = from.script
    }
}
