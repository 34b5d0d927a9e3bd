package sdk.pendo.io.accessibility

import s1.q_2
import s1.u

object SemanticsPredicates {
    /**
     * The flags accumulate across entries, so key order does not matter. An empty entry list
     * yields false.
     */
    fun isSlider(node: q_2): Boolean {
        var hasState = false
        var hasSliderRole = false
        var hasSetProgress = false

        node.n().forEach { entry ->
            when (entry.key.a()) {
                // The state key name is read from u.a_5.B() and matched before the literal keys.
                u.a_5.B().a() -> hasState = true
                "Role" -> if ("${entry.value}" == "Slider") hasSliderRole = true
                "SetProgress" -> hasSetProgress = true
            }
            // A slider needs the state key together with a Slider role or a SetProgress action
            if (hasState && (hasSliderRole || hasSetProgress)) return true
        }
        return false
    }

    /**
     * Uses the same key lookup as isSlider.
     */
    fun hasStateKey(node: q_2): Boolean =
        node.n().any { it.key.a() == u.a_5.B().a() }
}
