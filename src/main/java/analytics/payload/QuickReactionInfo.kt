/*
 * Stores the emoji type under "reactionEmojiType", empty when null; SylaVelAu nests this object
 * under "reactionInfo".
 */
package analytics.payload

import analytics.MapConvertible
import java.util.HashMap

data class QuickReactionInfo (val reactionEmojiType: String?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = HashMap<String, Any>()
        reactionEmojiType?.let { data["reactionEmojiType"] = it }

        return data

    }
}
