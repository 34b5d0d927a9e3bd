/*
 * Caches the device-info JSON, building it once on first call.
 */
package sdk.pendo.io.net

internal fun getDeviceInfo(): String = deviceInfoLazy.value

private val deviceInfoLazy = lazy(DeviceInfoProvider)
