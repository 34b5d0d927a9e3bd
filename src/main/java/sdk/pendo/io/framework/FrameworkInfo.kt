package sdk.pendo.io.framework

import sdk.pendo.io.Pendo

/**
 * The framework the host app is built with, reported with device info. A native app sets
 * nothing, so the framework stays NATIVE and the optional values stay null.
 */
object FrameworkInfo {
    private const val SDK_VERSION = "1.0"

    @JvmStatic
    fun getSdkVersion(): String = SDK_VERSION

    @JvmStatic
    fun getFramework(): Pendo.PendoOptions.Framework = Pendo.PendoOptions.Framework.NATIVE

    @JvmStatic
    fun getFrameworkType(): String? = null

    @JvmStatic
    fun getFrameworkVersion(): String? = null

    @JvmStatic
    fun getPluginVersion(): String? = null
}
