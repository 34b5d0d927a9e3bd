package rules

/**
 * A grouping rule that matches when at least one child [rules] match.
 */
internal data class OrRule(val rules: List<Rule>) : Rule()
