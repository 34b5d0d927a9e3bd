/*
 * Regex replacement callback that returns a match's first capture group, trimmed.
 */
package app.recipe.mapper

import kotlin.text.MatchResult

internal object MatchTrimmer : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val (key, _) = match.destructured
        return key.trim()
    }
}
