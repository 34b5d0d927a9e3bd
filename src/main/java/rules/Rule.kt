package rules

import com.tealium.prism.core.api.data.DataItem
import com.tealium.prism.core.api.data.b
import com.tealium.prism.core.api.data.e_2
import com.tealium.prism.core.api.data.f_2
import converters.DataItemConvertible
import converters.DataItemParser

/**
 * A [Rule] is a data structure that can be used to create a [Matcher2] using [toMatcher].
 *
 * This allows for complex compound rules to be constructed of [and], [or], [not], and [just] predicate types.
 */
sealed class Rule : DataItemConvertible {

    override fun asDataItem(): DataItem {
        return when(this) {
            is AndRule -> f_2.a_2().apply {
                h("operator", "and")
                i("children", rules.b())
            }.a().asDataItem()
            is OrRule -> f_2.a_2().apply {
                h("operator", "or")
                i("children", rules.b())
            }.a().asDataItem()
            is NotRule -> f_2.a_2().apply {
                h("operator", "not")
                // A NotRule still writes its one rule as a single-element children list, so the
                // parser reads every operator the same way.
                i("children", e_2.a_2().apply {
                    d(rule)
                }.e())
            }.a().asDataItem()
            is JustRule -> converter(expected)
        }
    }

    /**
     * Returns a new [Matcher2] implementation of the tree defined by this [Rule] and its children.
     */
    fun toMatcher(
        converter: (Any?) -> Matcher2,
    ): Matcher2 {
        fun createMatcher(rule: Rule, converter: (Any?) -> Matcher2): Matcher2 {
            return when (rule) {
                is AndRule -> Matcher2 { input ->
                    rule.rules.map {
                        createMatcher(it, converter)
                    }.all { matcher ->
                        matcher.matches(input)
                    }
                }
                is OrRule -> Matcher2 { input ->
                    rule.rules.map {
                        createMatcher(it, converter)
                    }.any { matcher ->
                        matcher.matches(input)
                    }
                }
                is NotRule -> Matcher2 { input ->
                    !rule.rule.toMatcher(converter).matches(input)
                }
                is JustRule -> converter(rule.expected)
            }
        }

        return createMatcher(this, converter)
    }

    companion object {
        fun and(rules: List<Rule>): Rule = AndRule(rules)
        fun allOf(vararg rules: Rule): Rule = and(rules.toList())

        fun or(rules: List<Rule>): Rule = OrRule(rules)
        fun anyOf(vararg rules: Rule): Rule = or(rules.toList())

        fun just(expected: Any?): Rule = JustRule(expected, DataItem.Companion::convert)
        fun not(rule: Rule): Rule = NotRule(rule)
    }

    /**
     * Attempts to parse a [Rule] from a [DataItem], using the given [converter]
     * for a [JustRule].
     */
    class RuleConverter(
        private val converter: DataItemParser<*>,
    ) : DataItemParser<Rule> {
        override fun parse(dataItem: DataItem): Rule? {
            fun parseRule(dataItem: DataItem): Rule? {
                // The leaf parser runs first. Any item it accepts becomes a leaf, even a
                // dictionary that has an operator key.
                converter.parse(dataItem)?.let {
                    return Rule.just(it)
                }

                val dataDict = dataItem.f() ?: return null

                val operator = dataDict.getString("operator") ?: return null
                val children = dataDict.d("children") ?: return null

                // Operator names are case-insensitive.
                return when (operator.lowercase()) {
                    "and" -> children.mapNotNull(::parseRule).let {
                        Rule.allOf(*it.toTypedArray())
                    }
                    "or" -> children.mapNotNull(::parseRule).let {
                        Rule.anyOf(*it.toTypedArray())
                    }
                    "not" -> children.mapNotNull(::parseRule).let {
                        // Only the first parsed child is used. With no parsable child, no rule
                        // is returned.
                        Rule.not(it.firstOrNull() ?: return null)
                    }
                    else -> null
                }
            }

            return parseRule(dataItem)
        }
    }
}
