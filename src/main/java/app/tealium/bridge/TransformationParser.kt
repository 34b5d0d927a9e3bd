/*
 * Builds a Transformation2 from a data item, returning null unless both ids and the scopes list
 * are present.
 */
package app.tealium.bridge

import app.conditions.ConditionParser
import app.parsing.DataItemParser
import app.scopes.TransformationTypes
import app.transform.Transformation2
import com.tealium.prism.core.api.data.b_2
import com.tealium.prism.core.api.data.f_2

object TransformationParser : DataItemParser {

    override fun parse(dataItem: b_2): Transformation2? {
        // If f() returns null the item cannot describe a transformation.
        val obj = dataItem.f() ?: return null

        val id = obj.getString("transformation_id")
        val transformerId = obj.getString("transformer_id")
        // Entries for which k() returns null are skipped; each remaining name goes through
        // TransformationTypes.fromString.
        val scopes = obj.d("scopes")?.mapNotNull { it.k() }?.map {
            TransformationTypes.fromString(it)
        }

        return if (id != null && transformerId != null && scopes != null) {
            // configuration defaults to an empty object when absent.
            val configuration = obj.i("configuration") ?: f_2.h
            // Conditions are read with a fresh ConditionParser from ConditionParser.create().
            val conditions = obj.k("conditions", ConditionParser.create())

            // scopes becomes a Set, so a scope listed twice appears once.
            Transformation2(id, transformerId, scopes.toSet(), configuration, conditions)
        } else {
            null
        }
    }
}
