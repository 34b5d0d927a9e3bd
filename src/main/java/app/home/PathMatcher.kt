@file:JvmName("PathMatcher")

package app.home

import kotlin.text.Regex

private fun Regex.matchesInput(input: CharSequence): Boolean = matches(input)

// Checks whether the path has the keywords segment after one to five leading segments.
fun String.matchesKeyword(keywords: String): Boolean {
    val regex1 = "/.*/.*/.*/.*/.*/$keywords/.*"
    val regex2 = "/.*/.*/.*/.*/$keywords/.*"
    val regex3 = "/.*/.*/.*/$keywords/.*"
    val regex4 = "/.*/.*/$keywords/.*"
    val regex5 = "/.*/$keywords/.*"
    // The || chain stops at the first matching pattern, trying five leading segments first.
    return Regex(regex1).matchesInput(this) ||
            Regex(regex2).matchesInput(this) ||
            Regex(regex3).matchesInput(this) ||
            Regex(regex4).matchesInput(this) ||
            Regex(regex5).matchesInput(this)
}
