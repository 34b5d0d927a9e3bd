/*
 * Condition2 checks one value taken from its input with an Operator and an optional filter, and
 * turns an operator failure into a ConditionEvaluationException that carries this condition.
 * asDataItem writes a dictionary under the keys "variable", "operator" and "filter", and
 * ConditionConverter reads the same keys back, finding the operator by its id.
 */
package rules

import com.tealium.prism.core.api.data.DataItem
import com.tealium.prism.core.api.data.f_2
import com.tealium.prism.core.api.data.i_2
import com.tealium.prism.core.api.data.j_2
import com.tealium.prism.core.api.rules.ConditionEvaluationException
import com.tealium.prism.core.api.rules.OperatorFailedException
import converters.DataItemConvertible
import converters.DataItemParser
import operators.Operators

data class Condition2(
    val variable: i_2,
    val operator: Operator,
    val filter: j_2?,
) : DataItemConvertible, Matcher2 {

    override fun matches(input: Any?): Boolean {
        // An input of any other type, or null, makes this cast throw before evaluation.
        return evaluate(input as f_2)
    }

    override fun asDataItem(): DataItem {
        return f_2.a_2().apply {
            i("variable", variable)
            i("operator", operator)

            // The "filter" key is written only when a filter is set, so parsing the result gives a
            // null filter.
            filter?.let {
                i("filter", it)
            }
        }.a().asDataItem()
    }

    fun evaluate(input: f_2): Boolean {
        val value = input.c(variable.c())

        return try {
            operator.evaluate(value = value, filter = filter)
        } catch (operatorFailed: OperatorFailedException) {
            // The cause is kept, and this condition is attached so the caller can see which
            // condition failed.
            throw ConditionEvaluationException(this, operatorFailed)
        }
    }

    override fun toString(): String =
        "Condition(variable=$variable, operator=$operator, filter=$filter)"

    interface Operator: DataItemConvertible {
        fun evaluate(value: DataItem, filter: j_2?): Boolean

        val id: String

        /**
         * An operator is serialized as its id string alone, the same form OperatorConverter passes
         * to Operators.fromId.
         */
        override fun asDataItem(): DataItem = DataItem.m(id)

        object OperatorConverter: DataItemParser<Operator> {
            override fun parse(dataItem: DataItem): Operator? {
                return dataItem.k()?.let {
                    Operators.fromId(it)
                }
            }
        }
    }

    object ConditionConverter: DataItemParser<Condition2> {
        override fun parse(dataItem: DataItem): Condition2? {
            val dataDict = dataItem.f() ?: return null

            val variable: i_2? = dataDict.k("variable", i_2.b_2)
            val operator: Operator? = dataDict.k("operator", Operator.OperatorConverter)
            // The variable and the operator are both required, so a missing or unparsable one
            // yields no condition, while the filter is optional.
            if (variable == null || operator == null) return null
            val filter: j_2? = dataDict.k("filter", j_2.a_2)

            return Condition2(
                variable = variable,
                operator = operator,
                filter = filter,
            )
        }
    }

    companion object
}
