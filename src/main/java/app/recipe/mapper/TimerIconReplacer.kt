/*
 * Replacement callback that wraps each whole match in bold TimerIcon markup.
 */
package app.recipe.mapper

import kotlin.text.MatchResult

internal object TimerIconReplacer : (MatchResult) -> CharSequence {
    override fun invoke(m: MatchResult): CharSequence {
        return "<b> TimerIcon ${m.value}</b> "
    }
}
