/*
 * Builds a JSON object string that describes the device and SDK runtime by serializing a string
 * map with Gson. Because it is a () -> String object, it can be passed to lazy as its initializer.
 */
package sdk.pendo.io.net

import android.os.Build

import external.sdk.pendo.io.gson.Gson

import sdk.pendo.io.a6.AppInfo
import sdk.pendo.io.l7.FrameworkInfo

internal object DeviceInfoProvider : () -> String {
    override fun invoke(): String {
        val gson = Gson()
        val deviceInfo = buildMap<String, String> {
            put("manufacturer", Build.MANUFACTURER)
            put("model", Build.MODEL)
            put("os", "Android")
            // SDK_INT is written as text, so API level 33 becomes "33".
            put("osVersion", "${Build.VERSION.SDK_INT}")
            put("brand", Build.BRAND)
            put("board", Build.BOARD)

            val frameworkInfo = FrameworkInfo
            put("sdkVersion", frameworkInfo.getSdkVersion())
            put("type", AppInfo.getInstance().getType())
            put("framework", frameworkInfo.getFramework().toString())
            // The framework type, framework version and plugin version keys appear only when their
            // values are non-null.
            frameworkInfo.getFrameworkType()?.let { type ->
                put("frameworkType", type.toString())
            }
            frameworkInfo.getFrameworkVersion()?.let { frameworkVersion ->
                put("frameworkVersion", frameworkVersion)
            }
            frameworkInfo.getPluginVersion()?.let { pluginVersion ->
                put("pluginVersion", pluginVersion)
            }
        }
        return gson.toJson(deviceInfo)
    }

}
