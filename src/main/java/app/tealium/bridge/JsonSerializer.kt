package app.tealium.bridge

import com.tealium.prism.core.api.data.b_2
import com.tealium.prism.core.api.data.e_2
import com.tealium.prism.core.api.data.f_2
import org.json.JSONException
import org.json.JSONStringer

/**
 * Writes this item to the provided [JSONStringer]; the null item is written as `null`.
 */
@Throws(JSONException::class)
fun b_2.writeValue(stringer: JSONStringer) {
    // Checked before l() so that b_2.h is always written as JSON null.
    if (this == b_2.h) {
        stringer.value(null)
        return
    }

    // Arrays and objects recurse, so the nesting depth follows the data with no limit.
    when (val value = l()) {
        is e_2 -> value.writeArray(stringer)
        is f_2 -> value.writeObject(stringer)
        else -> stringer.value(value)
    }
}

/**
 * Writes the [b_2]s of this list to the provided [JSONStringer] as an array.
 */
fun e_2.writeArray(stringer: JSONStringer) {
    // Every array() needs its matching endArray(), or the stringer is left in an unclosed state.
    stringer.array()
    for (dataItem in this) {
        dataItem.writeValue(stringer)
    }
    stringer.endArray()
}

/**
 * Writes the entries of this object to the provided [JSONStringer] as an object.
 */
fun f_2.writeObject(stringer: JSONStringer) {
    stringer.`object`()
    // Keys are written in o() iteration order.
    for ((key, value) in o()) {
        stringer.key(key)
        value.writeValue(stringer)
    }
    stringer.endObject()
}
