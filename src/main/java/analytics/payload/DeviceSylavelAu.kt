package analytics.payload

import analytics.MapConvertible

/**
 * Nested device data that Device places under "_newscorpau". Only a non-null id and status are
 * kept.
 */
data class DeviceSylavelAu(
    private val id: String? = null,

    private var status: String? = null,

    ) : MapConvertible {

    /**
     * Converts the DeviceSylavelAu data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the DeviceSylavelAu data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        id?.let { map["id"] = it }
        status?.let { map["status"] = it }

        return map
    }
}
