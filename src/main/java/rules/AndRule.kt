package rules

/**
 * A grouping rule that matches only when all child [rules] match.
 */
internal data class AndRule(val rules: List<Rule>) : Rule()
