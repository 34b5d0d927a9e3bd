package com.news.screens.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.news.screens.R
import com.news.screens.util.extensions.isInPortraitOrientation

/**
 * The class to work with device information.
 */
object DeviceUtils {
    /**
     * Available device types.
     *
     * @param deviceName The device name text representation.
     */
    enum class DeviceType(private val deviceName: String) {
        /**
         * toString returns these texts, and they go out as the Device-Type header, so renaming one
         * changes what servers receive.
         */
        DEVICE_TYPE_UNKNOWN("Unknown"), DEVICE_TYPE_PHONE("phone"), DEVICE_TYPE_TABLET("tablet"), DEVICE_TYPE_TV("tv"), DEVICE_TYPE_WATCH("watch");

        override fun toString(): String {
            return deviceName
        }
    }

    /**
     * Checks whether the device is a tablet.
     *
     * @return True if device is a tablet, otherwise false.
     */
    fun checkIsTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)

    /**
     * Returns the current device type.
     *
     * @return The device type value.
     */
    fun getDeviceType(context: Context): DeviceType {
        // A missing or unexpected service gives UNKNOWN instead of throwing.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            ?: return DeviceType.DEVICE_TYPE_UNKNOWN

        // Watch and TV modes take priority over the tablet resource flag. Every other mode,
        // including car and desk, falls back to that flag.
        return when (uiModeManager.currentModeType) {
            Configuration.UI_MODE_TYPE_WATCH -> DeviceType.DEVICE_TYPE_WATCH
            Configuration.UI_MODE_TYPE_TELEVISION -> DeviceType.DEVICE_TYPE_TV
            else -> if (checkIsTablet(context)) DeviceType.DEVICE_TYPE_TABLET else DeviceType.DEVICE_TYPE_PHONE
        }
    }

    /**
     * Check the current device orientation.
     *
     * @return The state of the device orientation.
     */
    @Deprecated(
        "Use extension Context.isInPortraitOrientation instead",
        ReplaceWith("Context.isInPortraitOrientation()", "com.news.screens.util.extensions.isInPortraitOrientation")
    )
    /**
     * This only delegates to the extension, so both always agree.
     */
    fun isInPortraitOrientation(context: Context): Boolean = context.isInPortraitOrientation()
}
