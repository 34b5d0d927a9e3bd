package rules

/**
 * Converts this [Rule] to a [Matcher2] that tests its input with [matches].
 */
fun Rule.asMatcher(): Matcher2 = Matcher2 { matches(it) }

/**
 * Returns whether the tree of [rules][Rule] matches the given [predicate].
 *
 * @see Rule.asMatcher
 */
infix fun Rule.matches(predicate: Any?): Boolean = when (this) {
    is AndRule -> rules.all {
        // An empty AndRule matches and an empty OrRule does not.
        it.matches(predicate)
    }
    is OrRule -> rules.any {
        it.matches(predicate)
    }
    is NotRule -> !rule.matches(predicate)
    is JustRule -> (expected as Matcher2).matches(predicate)
}
