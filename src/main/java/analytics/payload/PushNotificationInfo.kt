/*
 * Wraps a push message id as the analytics entry "messageId", omitted when null.
 */
package analytics.payload

import analytics.MapConvertible
import java.util.HashMap

data class PushNotificationInfo(var messageId: String?) : MapConvertible {
    override fun toMap() = HashMap<String, Any>().apply {
        messageId?.also { put("messageId", it) }
    }
}
