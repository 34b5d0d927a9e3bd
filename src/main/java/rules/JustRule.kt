package rules

import com.tealium.prism.core.api.data.DataItem

/**
 * A single leaf rule that carries its expected value, along with a [converter]
 * to ultimately convert to a [DataItem] when serialized.
 */
internal data class JustRule(
    val expected: Any?,
    val converter: (Any?) -> DataItem
) : Rule()
