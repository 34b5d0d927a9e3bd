package analytics.payload

import app.analytics.payload.ContentTypeResolver
import analytics.MapConvertible

data class Device(
    /**
     * The name of the device that generated the event.
     */
    private val deviceName: String? = null,

    /**
     * The screen orientation for the device.
     */
    private var screenOrientation: String? = null,

    private val deviceSylavelAu: DeviceSylavelAu? = null,
) : MapConvertible {

    /**
     * Converts the Device data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the Device data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        // The device name is emitted under the key "type", not "deviceName". Renaming it would
        // change the payload key.
        deviceName?.let { map["type"] = it }
        screenOrientation?.let { map["screenOrientation"] = it }
        // The nested map is added under "_newscorpau" only when the resolver returns one. A null
        // result omits the key.
        deviceSylavelAu?.let {
            ContentTypeResolver.toMapOrNull(it)
                ?.let { nestedMap -> map["_newscorpau"] = nestedMap }
        }

        return map
    }
}
