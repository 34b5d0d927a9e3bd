package rules

/**
 * An inverting rule that matches when its [rule] does *not* match.
 */
internal data class NotRule(val rule: Rule) : Rule()
