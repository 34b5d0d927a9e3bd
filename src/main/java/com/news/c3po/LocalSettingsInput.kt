/*
 * Holds a postcode and suburb; toString renders them as quoted name-value pairs.
 */
package com.news.c3po

data class LocalSettingsInput(val postcode: String, val suburb: String) {
    override fun toString(): String = "suburb: \"$suburb\", postcode: \"$postcode\""
}
