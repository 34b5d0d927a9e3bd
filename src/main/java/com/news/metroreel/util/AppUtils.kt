package com.news.metroreel.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.DrawableRes
import com.news.metroreel.R
import com.news.metroreel.pref.AppPreferences

object AppUtils {

    /**
     * The installed version name, or null when the package manager does not know this package.
     */
    fun getAppVersion(context: Context): String? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /**
     * True once per app version: the first call after the version changes records it, so "what's
     * new" is shown a single time for each update.
     */
    fun checkWhatsNewUpdate(context: Context): Boolean {
        val version = getAppVersion(context) ?: return false
        if (version == AppPreferences.getWhatsNewVersion()) {
            return false
        }
        AppPreferences.setWhatsNewVersion(version)
        return true
    }

    /**
     * The logo drawn for a light background when onLightBackground, else the one for a dark one.
     */
    @DrawableRes
    fun getAppLogo(onLightBackground: Boolean): Int =
        if (onLightBackground) R.drawable.me_app_logo_light_bg else R.drawable.me_app_logo_dark_bg
}
