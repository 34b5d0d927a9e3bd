@file:JvmName("PathMatcher")

package app.home

import kotlin.text.Regex as k_2

private fun k_2.g(input: CharSequence): Boolean = matches(input)

// Checks whether the path has the keywords segment after one to five leading segments.
fun String.matchesKeyword(keywords: String): Boolean {
    val regex1 = "/.*/.*/.*/.*/.*/$keywords/.*"
    val regex2 = "/.*/.*/.*/.*/$keywords/.*"
    val regex3 = "/.*/.*/.*/$keywords/.*"
    val regex4 = "/.*/.*/$keywords/.*"
    val regex5 = "/.*/$keywords/.*"
    // The || chain stops at the first matching pattern, trying five leading segments first.
    return k_2(regex1).g(this) ||
            k_2(regex2).g(this) ||
            k_2(regex3).g(this) ||
            k_2(regex4).g(this) ||
            k_2(regex5).g(this)
}
